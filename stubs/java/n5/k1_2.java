// Stand-in for a value supplier (R8 name).
package n5;

public interface k1_2 {
    Object a_6();
}
