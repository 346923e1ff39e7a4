package w;

/**
 * Stand-in for a Google Mobile Ads internal type that TaskRunner takes for kind 17 and does not keep.
 */
public class g_2 {
}
