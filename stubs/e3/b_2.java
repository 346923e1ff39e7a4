package e3;

/**
 * Stand-in for Google Mobile Ads' InterstitialAdLoadCallback: a on failure, b with the loaded ad.
 */
public abstract class b_2 {
    public abstract void a(com.google.android.gms.ads.e_2 adError);

    public abstract void b(a_2 ad);
}
