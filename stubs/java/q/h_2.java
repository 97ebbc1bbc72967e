// Stand-in for a simple array map (R8 name); a HashMap does its work.
package q;

public final class h_2<K, V> extends java.util.HashMap<K, V> {
}
