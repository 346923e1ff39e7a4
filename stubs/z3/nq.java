package z3;

/**
 * Stand-in for a Google Mobile Ads internal holder of a receiver (c).
 */
public class nq {
    public final Object c;

    public nq(Object c) {
        this.c = c;
    }
}
