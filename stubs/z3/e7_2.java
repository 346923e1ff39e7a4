package z3;

/**
 * Stand-in for a Google Mobile Ads internal component base type.
 */
public class e7_2 {
}
