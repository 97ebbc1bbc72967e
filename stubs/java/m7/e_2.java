// Stand-in for Play's on-complete completion listener (R8 name): hands the task to the listener on the executor.
package m7;

import java.util.function.Consumer;

public final class e_2<T> implements Consumer<m_2<T>> {
    private final l_2 executor;
    private final c_2<T> listener;

    public e_2(l_2 executor, c_2<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void accept(m_2<T> task) {
        executor.execute(() -> listener.a(task));
    }
}
