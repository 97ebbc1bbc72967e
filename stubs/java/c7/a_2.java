// Stand-in for Play's AppUpdateInfo (R8 name): a is the availability (1 none, 2 available), b whether a flexible update is allowed.
package c7;

public final class a_2 {
    public final int a;
    public final boolean b;

    public a_2(int a, boolean b) {
        this.a = a;
        this.b = b;
    }
}
