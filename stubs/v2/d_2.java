package v2;

/**
 * Stand-in for Google Mobile Ads' AdRequest, built from its Builder (a_2); a is the request data.
 */
public final class d_2 {
    public final a_2 a;

    public d_2(a_2 builder) {
        this.a = builder;
    }

    /** Stand-in for AdRequest.Builder: the stand-in's requests carry no options. */
    public static final class a_2 {
    }
}
