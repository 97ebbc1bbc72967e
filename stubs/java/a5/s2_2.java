// Stand-in for a shape's corner treatment base (R8 name).
package a5;

public abstract class s2_2 {
}
