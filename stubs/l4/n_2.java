package l4;

/**
 * Stand-in for a Google Play services completion-listener slot: its lock (b) and listener (c).
 */
public class n_2 {
    /** Told when a task completes. */
    public interface Listener {
        void t(g_2 task);
    }

    public final Object b = new Object();
    public Listener c;
}
