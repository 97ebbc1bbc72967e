// Stand-in for a lock object (R8 name).
package a5;

public final class in0 {
}
