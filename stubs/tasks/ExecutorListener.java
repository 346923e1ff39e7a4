package tasks;

import java.util.concurrent.Executor;

/**
 * Stand-in for Play Core's listener entry: runs the listener on its executor.
 */
public final class ExecutorListener<T> {
    private final Executor executor;
    private final OnCompleteListener<T> listener;

    public ExecutorListener(Executor executor, OnCompleteListener<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void onComplete(PendingTask<T> task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
