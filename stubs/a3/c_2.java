package a3;

/**
 * Stand-in for a Google Mobile Ads internal receiver of one value.
 */
public interface c_2 {
    void a(Object value);
}
