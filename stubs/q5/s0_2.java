package q5;

/**
 * Stand-in for Play Core's asset-pack extraction task of one kind: the patch step.
 */
public class s0_2 extends l0_2 {
    public s0_2(int sessionId) {
        super(sessionId);
    }
}
