package z3;

/**
 * Stand-in for Google Mobile Ads' ad size parcel; g() is the app-open size.
 */
public final class nf {
    public static nf g() {
        return new nf();
    }
}
