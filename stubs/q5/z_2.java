package q5;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import assetpacks.PackLogger;

/**
 * Stand-in for Play Core's asset-pack extractor loop: the step for each task kind, the service
 * told of failures (g), the task source (h), the looping flag (i) and its logger (j). Failed
 * sessions are recorded in failures.
 */
public class z_2 {
    /** Runs one task of a kind. */
    public interface Step<T> {
        void a(T task);
    }

    /** Runs a merge task. */
    public interface Merge {
        void b(p0_2 task);
    }

    /** Gives the next value; the task source gives null when there are no more tasks. */
    public interface Source<T> {
        T a();
    }

    /** The service side: a(sessionId) tells it that the session failed. */
    public interface Service {
        void a(int sessionId);
    }

    public static final PackLogger j = new PackLogger("ExtractorLooper");

    public final Step<? super v_2> b;
    public final Step<? super a1_2> c;
    public final Merge d;
    public final Step<? super s0_2> e;
    public final Step<? super w0_2> f;
    public final Source<Service> g;
    public final Source<l0_2> h;
    public final AtomicBoolean i = new AtomicBoolean(false);
    public final Map<Integer, Exception> failures = new LinkedHashMap<>();

    public z_2(Step<? super v_2> b, Step<? super a1_2> c, Merge d, Step<? super s0_2> e, Step<? super w0_2> f,
            Source<Service> g, Source<l0_2> h) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    /** Marks the session failed. */
    public void a(int sessionId, Exception error) {
        failures.put(sessionId, error);
    }
}
