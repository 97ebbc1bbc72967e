// Stand-in for Google Mobile Ads' AdRequest (R8 name), built from its Builder a_2.
package o3;

public final class e_2 {
    /**
     * Ignores the builder, whose settings a real AdRequest keeps.
     */
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
