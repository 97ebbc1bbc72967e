// Stand-in for Play's Task (R8 name): b queues listeners, b() runs them once c() has set the result.
package m7;

import java.util.ArrayList;
import java.util.function.Consumer;

public class m_2<T> {
    public final Queue<T> b = new Queue<>();
    public boolean done;
    public T result;

    /**
     * Unlike Play services' Task, this runs no listeners; call b() after.
     */
    public void c(T value) {
        result = value;
        done = true;
    }

    public void b() {
        while (done && !b.isEmpty()) {
            b.remove(0).accept(this);
        }
    }

    public static final class Queue<T> extends ArrayList<Consumer<m_2<T>>> {
        public void a(Consumer<m_2<T>> listener) {
            add(listener);
        }
    }
}
