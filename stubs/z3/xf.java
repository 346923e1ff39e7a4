package z3;

/**
 * Stand-in for Google Mobile Ads' client holder: f.b is the client factory an app-open load is
 * made through. The stand-in reaches no client, so vf builds its loader itself.
 */
public final class xf {
    public static final xf f = new xf();

    public final Object b = new Object();
}
