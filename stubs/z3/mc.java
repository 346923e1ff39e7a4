package z3;

/**
 * Stand-in for Google Mobile Ads' app-open load listener: hands a load's result to the app's
 * x2.a_2.a_3 callback.
 */
public final class mc {
    private final x2.a_2.a_3 callback;

    public mc(x2.a_2.a_3 callback, String adUnitId) {
        this.callback = callback;
    }

    public void a(com.google.android.gms.ads.e_2 adError) {
        callback.a(adError);
    }

    public void b(x2.a_2 ad) {
        callback.b(ad);
    }
}
