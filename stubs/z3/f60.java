package z3;

/**
 * Stand-in for a Google Mobile Ads internal receiver of e70 values.
 */
public interface f60 {
    void f(e70 value);
}
