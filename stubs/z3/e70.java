package z3;

/**
 * Stand-in for a Google Mobile Ads internal value that f60 takes.
 */
public class e70 {
}
