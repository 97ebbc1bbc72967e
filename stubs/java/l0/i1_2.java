// Stand-in for a view property animator (R8 name).
package l0;

public final class i1_2 {
}
