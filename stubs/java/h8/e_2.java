// Stand-in for the component DelayedTask's other kind switches off (R8 name): b() sets its flag.
package h8;

public final class e_2 {
    public boolean a;

    public void b(boolean value) {
        a = value;
    }
}
