package tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Core's task: a result or an exception, set once, and the listeners that run
 * once it is set.
 */
public final class PendingTask<T> {
    public final List<ExecutorListener<T>> listeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * Gives null before completion or after a failure, unlike Play Core's task, which throws.
     */
    public synchronized T getResult() {
        return result;
    }

    void complete(T result, Exception exception) {
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            this.result = result;
            this.exception = exception;
        }
        notifyListeners();
    }

    /** Runs, once each, the listeners added so far if the task is complete. */
    public void notifyListeners() {
        List<ExecutorListener<T>> ready;
        synchronized (this) {
            if (!complete) {
                return;
            }
            ready = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (ExecutorListener<T> listener : ready) {
            listener.onComplete(this);
        }
    }
}
