// Stand-in for GooglePlayServicesRepairableException (R8 name).
package n4;

public final class h_2 extends Exception {
}
