// Stand-in for a flag holder (R8 name): q.a_8() gives the flags, a() one value.
package i5;

public final class jb {
    public static final jb q = new jb();

    private final Flags flags = new Flags();

    public Flags a_8() {
        return flags;
    }

    public static final class Flags {
        public Object a() {
            return Boolean.FALSE;
        }
    }
}
