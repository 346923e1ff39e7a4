package z3;

/**
 * Stand-in for Google Mobile Ads' app-open orientation parcel (1 = portrait).
 */
public final class sf {
    public final int orientation;

    public sf(int orientation) {
        this.orientation = orientation;
    }
}
