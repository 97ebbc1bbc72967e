// Stand-in for Play's in-app update component holder (R8 name).
package c7;

public final class q_2 {
    public static r_2 p;
}
