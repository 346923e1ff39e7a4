package z3;

/**
 * Stand-in for a Google Mobile Ads internal ad event.
 */
public class cf {
}
