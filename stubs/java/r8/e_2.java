// Stand-in for Kotlin's Unit under its R8 name: the one value a function returns when it has none.
package r8;

public final class e_2 {
    public static final e_2 a = new e_2();

    private e_2() {
    }
}
