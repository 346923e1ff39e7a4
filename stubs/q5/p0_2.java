package q5;

/**
 * Stand-in for Play Core's asset-pack extraction task of one kind: the merge step.
 */
public class p0_2 extends l0_2 {
    public p0_2(int sessionId) {
        super(sessionId);
    }
}
