// Stand-in for a tracker listener (R8 name): told the new state.
package s1;

public interface a_2 {
    void a(Object state);
}
