package z3;

/**
 * Stand-in for the ads SDK's playlist timeline: one child timeline per media source (h).
 */
public class p2_2 extends d3_2 {
    public final d3_2[] h;

    public p2_2(d3_2... h) {
        super(h.length);
        this.h = h;
    }
}
