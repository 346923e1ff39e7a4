package z3;

/**
 * Stand-in for the ads SDK's media format: codecs (c), container mime (e), sample mime (f).
 */
public class r6_2 {
    public final String c;
    public final String e;
    public final String f;

    public r6_2(String c, String e, String f) {
        this.c = c;
        this.e = e;
        this.f = f;
    }
}
