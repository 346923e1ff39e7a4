package q5;

/**
 * Stand-in for Play Core's asset-pack extraction task of one kind: the verification step.
 */
public class v_2 extends l0_2 {
    public v_2(int sessionId) {
        super(sessionId);
    }
}
