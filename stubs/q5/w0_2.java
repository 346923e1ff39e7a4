package q5;

/**
 * Stand-in for Play Core's asset-pack extraction task of one kind: the move-to-pack step.
 */
public class w0_2 extends l0_2 {
    public w0_2(int sessionId) {
        super(sessionId);
    }
}
