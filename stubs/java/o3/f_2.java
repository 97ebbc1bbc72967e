// Stand-in for Google Mobile Ads' AdSize (R8 name): i is the standard banner, 50dp high.
package o3;

public final class f_2 {
    /**
     * Keeps only the height; the Mobile Ads banner is also 320dp wide.
     */
    public static final f_2 i = new f_2(50);
    final int height;

    f_2(int height) {
        this.height = height;
    }
}
