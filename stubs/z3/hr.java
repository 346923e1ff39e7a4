package z3;

/**
 * Stand-in for the Google Mobile Ads internal ad view's event sink.
 */
public interface hr extends sl {
}
