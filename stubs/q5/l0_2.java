package q5;

/**
 * Stand-in for Play Core's asset-pack extraction task: the session it belongs to (a).
 */
public class l0_2 {
    public final int a;

    public l0_2(int a) {
        this.a = a;
    }
}
