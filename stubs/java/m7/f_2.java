// Stand-in for Play's OnSuccessListener (R8 name).
package m7;

public interface f_2<T> {
    void a(T result);
}
