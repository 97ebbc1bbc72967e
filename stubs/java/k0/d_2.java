// Stand-in for a simple object pool (R8 name) of a fixed size.
package k0;

public final class d_2<T> {
    private final Object[] pool;

    public d_2(int maxPoolSize) {
        pool = new Object[maxPoolSize];
    }
}
