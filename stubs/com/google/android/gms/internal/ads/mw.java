package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's progressive media period: the state set when its timeline is known.
 */
public class mw {
    /** Gets the source info: duration, seekable, live. */
    public interface Listener {
        void t(long durationUs, boolean seekable, boolean live);
    }

    public Object o;
    public Object v;
    public long w;
    public long C = -1;
    public boolean x;
    public int y;
    public boolean s;
    public final Listener f;
    public int prepareCalls;

    public mw(Listener f) {
        this.f = f;
    }

    /** Finishes preparing; counted. */
    public void t() {
        prepareCalls++;
    }
}
