package holders;

/**
 * Stand-in for Kotlin's Ref.BooleanRef (a final class) under the name BannerSizeListener uses: a
 * boolean that a listener and its creator share.
 */
public final class BooleanHolder {
    public boolean value;
}
