// Stand-in for Play services' on-success-task listener (R8 name): runs the continuation on the result, then completes its task.
package s5;

import java.util.function.Consumer;

import m7.m_2;

public final class s_2<T> implements Consumer<m_2<T>> {
    private final w_2 executor;
    private final Consumer<T> continuation;
    private final x<Object> result;

    public s_2(w_2 executor, Consumer<T> continuation, x<Object> result) {
        this.executor = executor;
        this.continuation = continuation;
        this.result = result;
    }

    @Override
    public void accept(m_2<T> task) {
        executor.execute(() -> {
            continuation.accept(task.result);
            result.c(null);
        });
    }
}
