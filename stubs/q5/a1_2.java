package q5;

/**
 * Stand-in for Play Core's asset-pack extraction task of one kind: the slice extraction step.
 */
public class a1_2 extends l0_2 {
    public a1_2(int sessionId) {
        super(sessionId);
    }
}
