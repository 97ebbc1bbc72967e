// Stand-in for GooglePlayServicesNotAvailableException (R8 name).
package n4;

public final class g_2 extends Exception {
}
