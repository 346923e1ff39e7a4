package z3;

/**
 * Stand-in for the ads SDK's playback-info update: the new info (b), acknowledged operations (c),
 * a discontinuity (d, reason e) and a play-when-ready change (f, reason g).
 */
public class k1_2 {
    public final e1_2.Info b;
    public final int c;
    public final boolean d;
    public final int e;
    public final boolean f;
    public final int g;

    public k1_2(e1_2.Info b, int c, boolean d, int e, boolean f, int g) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
