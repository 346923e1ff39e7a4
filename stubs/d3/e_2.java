package d3;

/**
 * Stand-in for a Google Mobile Ads internal runnable over a request; running it counts a run.
 */
public class e_2 implements Runnable {
    private final n_2 request;

    public e_2(n_2 request, int kind) {
        this.request = request;
    }

    @Override
    public void run() {
        request.runs++;
    }
}
