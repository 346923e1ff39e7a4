package x5;

/**
 * Stand-in for Play Core's success-listener slot: its lock (c) and listener (d, a b_2).
 */
public class f_2 {
    public final Object c = new Object();
    public Object d;
}
