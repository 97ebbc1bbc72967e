// Stand-in for a rounded corner treatment (R8 name).
package u6;

public final class h_2 extends a5.s2_2 {
}
