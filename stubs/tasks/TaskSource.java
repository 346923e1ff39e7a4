package tasks;

/**
 * Stand-in for Play Core's task completion source: the task and the calls that complete it.
 */
public final class TaskSource<T> {
    public final PendingTask<T> task = new PendingTask<>();

    public void setResult(T result) {
        task.complete(result, null);
    }

    public void setException(Exception exception) {
        task.complete(null, exception);
    }
}
