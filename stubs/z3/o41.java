package z3;

/**
 * Stand-in for the ads SDK's unseekable seek map: duration (a) and start position (b).
 */
public class o41 {
    public final long a;
    public final long b;

    public o41(long a, long b) {
        this.a = a;
        this.b = b;
    }
}
