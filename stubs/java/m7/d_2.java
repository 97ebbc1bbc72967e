// Stand-in for Play's TaskExecutors (R8 name).
package m7;

public final class d_2 {
    public static final l_2 a = new l_2();
}
