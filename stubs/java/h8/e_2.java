// Stand-in for the component DelayedTask's other kind switches off (R8 name): m is its lock, b() sets its flag.
package h8;

public final class e_2 {
    public static final Object m = new Object();
    public boolean a;

    public void b(boolean value) {
        a = value;
    }
}
