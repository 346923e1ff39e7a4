package z3;

/**
 * Stand-in for a Google Mobile Ads internal receiver of dd values.
 */
public interface e80 {
    void o(dd value);
}
