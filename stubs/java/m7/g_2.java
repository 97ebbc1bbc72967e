// Stand-in for Play's on-success completion listener (R8 name): hands the result to the listener on the executor.
package m7;

import java.util.function.Consumer;

public final class g_2<T> implements Consumer<m_2<T>> {
    private final l_2 executor;
    private final f_2<T> listener;

    public g_2(l_2 executor, f_2<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void accept(m_2<T> task) {
        executor.execute(() -> listener.a(task.result));
    }
}
