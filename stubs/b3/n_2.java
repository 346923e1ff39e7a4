package b3;

import com.google.android.gms.internal.ads.fe;

/**
 * Stand-in for Google Mobile Ads' internal singleton (B): its request gate (m, unset until given)
 * and app state (g).
 */
public class n_2 {
    /** b() tells whether a request may run now; c() puts it off. */
    public interface Gate {
        boolean b(Object a, Object d, Object e);

        void c(Object a, Object d, Object e);
    }

    public static final n_2 B = new n_2();

    public Gate m;
    public final fe g = new fe();
}
