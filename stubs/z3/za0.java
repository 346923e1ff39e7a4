package z3;

/**
 * Stand-in for a Google Mobile Ads internal source of one wrapped value (b()).
 */
public interface za0 {
    Object b();
}
