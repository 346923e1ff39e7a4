package x5;

/**
 * Stand-in for Play Core's completed task: d() gives its result.
 */
public class j_2 {
    private final Object result;

    public j_2(Object result) {
        this.result = result;
    }

    public Object d() {
        return result;
    }
}
