package v2;

/**
 * Stand-in for Google Mobile Ads' FullScreenContentCallback: a when the ad is dismissed, b when it
 * fails to show, c when it is shown.
 */
public abstract class h_2 {
    /**
     * These are abstract here, so every subclass must override all three; the public callback's
     * methods do nothing by default.
     */
    public abstract void a();

    public abstract void b(com.google.android.gms.ads.a_2 adError);

    public abstract void c();
}
