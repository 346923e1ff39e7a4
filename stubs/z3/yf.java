package z3;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Mobile Ads' internal settings (d): its flag values (c).
 */
public class yf {
    /** Flag values: a set value, else the flag's default. */
    public static final class Flags {
        public final Map<fh, Boolean> values = new HashMap<>();

        public Boolean a(fh flag) {
            Boolean value = values.get(flag);
            return value != null ? value : flag.a;
        }
    }

    public static final yf d = new yf();

    public final Flags c = new Flags();
}
