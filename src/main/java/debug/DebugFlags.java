package debug;

/**
 * Log level the billing helpers read.
 */
public final class DebugFlags {
    public static int level;
}
