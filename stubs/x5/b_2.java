package x5;

/**
 * Stand-in for Play Core's task success listener.
 */
public interface b_2 {
    void a(Object result);
}
