// Stand-in for Play services' Task (R8 name): like m7.m_2, s() runs the queued listeners once complete.
package s5;

public final class x<T> extends m7.m_2<T> {
    public void s() {
        b();
    }
}
