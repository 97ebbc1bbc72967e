// Stand-in for a cut corner treatment (R8 name).
package u6;

public final class d_2 extends a5.s2_2 {
}
