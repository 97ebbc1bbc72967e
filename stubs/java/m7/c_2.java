// Stand-in for Play's OnCompleteListener (R8 name).
package m7;

public interface c_2<T> {
    void a(m_2<T> task);
}
