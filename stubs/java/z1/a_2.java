// Stand-in for a task executor type (R8 name).
package z1;

public interface a_2 {
}
