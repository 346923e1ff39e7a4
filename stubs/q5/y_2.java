package q5;

/**
 * Stand-in for Play Core's asset-pack extraction error: the session it belongs to (a), negative
 * when none.
 */
public class y_2 extends RuntimeException {
    public final int a;

    public y_2(String message, int a) {
        super(message);
        this.a = a;
    }
}
