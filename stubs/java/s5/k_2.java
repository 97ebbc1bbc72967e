// Stand-in for Play services' TaskExecutors (R8 name).
package s5;

public final class k_2 {
    public static final w_2 a = new w_2();
}
