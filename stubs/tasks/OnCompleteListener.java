package tasks;

/**
 * Stand-in for Play Core's task listener: told once the task has a result or an exception.
 */
public interface OnCompleteListener<T> {
    void onComplete(PendingTask<T> task);
}
