package z3;

/**
 * Stand-in for the ads SDK's media timeline: k() tells whether it has no windows.
 */
public class d3_2 {
    public final int windowCount;

    public d3_2(int windowCount) {
        this.windowCount = windowCount;
    }

    public boolean k() {
        return windowCount == 0;
    }
}
