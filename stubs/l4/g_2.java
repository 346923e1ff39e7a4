package l4;

/**
 * Stand-in for a Google Play services task that a listener slot is told of.
 */
public class g_2 {
}
