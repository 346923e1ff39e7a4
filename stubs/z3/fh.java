package z3;

/**
 * Stand-in for Google Mobile Ads' internal flags: each flag has a default value (a).
 */
public class fh {
    /** Media metadata events; off unless set. */
    public static final fh f1 = new fh(Boolean.FALSE);

    public final Boolean a;

    public fh(Boolean a) {
        this.a = a;
    }
}
