package z3;

/**
 * Stand-in for a Google Mobile Ads internal value that e80 takes.
 */
public class dd {
}
