package tasks;

/**
 * A task whose failure stays inside it: run() calls runSafely() and lets no Throwable escape.
 */
public abstract class SafeRunnable implements Runnable {

    public abstract void runSafely() throws Throwable;

    @Override
    public void run() {
        try {
            // Any Throwable, Errors included, is swallowed here, so callers never see a failure.
            runSafely();
        } catch (Throwable ignored) {
            // kept from the thread that runs the task
        }
    }
}
