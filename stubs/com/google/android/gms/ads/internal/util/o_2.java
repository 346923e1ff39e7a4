package com.google.android.gms.ads.internal.util;

/**
 * Stand-in for Google Mobile Ads' user-agent cache: its lock (d) and value (e); K() gives the
 * system's default user agent.
 */
public class o_2 {
    public final Object d = new Object();
    public String e;

    public static String K() {
        return System.getProperty("http.agent");
    }
}
