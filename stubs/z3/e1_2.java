package z3;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Stand-in for the ads SDK's media player: its playback state, and the calls made to update it
 * (recorded in calls).
 */
public class e1_2 {
    /** A media period: its id, whether it plays an ad (a()), and where it starts in its window. */
    public static final class Period {
        public final Object id;
        public final boolean ad;
        public long positionInWindowUs;

        public Period(Object id, boolean ad) {
            this.id = id;
            this.ad = ad;
        }

        public boolean a() {
            return ad;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Period && ((Period) other).ad == ad && Objects.equals(((Period) other).id, id);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id, ad);
        }
    }

    /** Playback info: timeline (a), period (b), requested position (d), position (s). */
    public static final class Info {
        public final d3_2 a;
        public final Period b;
        public final long d;
        public final long s;

        public Info(d3_2 a, Period b, long d, long s) {
            this.a = a;
            this.b = b;
            this.d = d;
            this.s = s;
        }
    }

    /** A media source and its current timeline (b). */
    public static final class Holder {
        public d3_2 b;
    }

    public int s;
    public int t;
    public boolean u;
    public int v;
    public Info y;
    public int z;
    public long A;
    public final List<Holder> l = new ArrayList<>();
    public final List<String> calls = new ArrayList<>();

    public e1_2(Info y) {
        this.y = y;
    }

    /** Turns a position in the period into one in its window. */
    public long x(d3_2 timeline, Period period, long positionUs) {
        calls.add("x " + positionUs);
        return positionUs + period.positionInWindowUs;
    }

    /** Takes the new playback info. */
    public void t(Info info, int timelineChangeReason, int playWhenReadyChangeReason, boolean seekProcessed,
            boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionUs, int transitionReason) {
        y = info;
        calls.add("t " + positionDiscontinuity + " " + discontinuityReason + " " + discontinuityPositionUs);
    }
}
