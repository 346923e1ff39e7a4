package z3;

/**
 * Stand-in for the ads SDK's seek map: its duration (k(), or C.TIME_UNSET) and whether it
 * is seekable (h()).
 */
public class v41 {
    private final long durationUs;
    private final boolean seekable;

    public v41(long durationUs, boolean seekable) {
        this.durationUs = durationUs;
        this.seekable = seekable;
    }

    public long k() {
        return durationUs;
    }

    public boolean h() {
        return seekable;
    }
}
