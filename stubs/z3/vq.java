package z3;

import com.google.android.gms.internal.ads.ne;

/**
 * Stand-in for Google Mobile Ads' internal video view: its event sink (c), last bitrate (r) and
 * callback (p).
 */
public class vq {
    public sl c;
    public Integer r;
    public ne p;
}
