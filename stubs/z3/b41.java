package z3;

/**
 * Stand-in for a Google Mobile Ads internal receiver of a string value.
 */
public interface b41 {
    void Q(String value);
}
