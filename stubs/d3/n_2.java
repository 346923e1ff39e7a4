package d3;

/**
 * Stand-in for a Google Mobile Ads internal request: its three keys (a, d, e) and how often it
 * ran (runs).
 */
public class n_2 {
    public final Object a;
    public final Object d;
    public final Object e;
    public int runs;

    public n_2(Object a, Object d, Object e) {
        this.a = a;
        this.d = d;
        this.e = e;
    }
}
