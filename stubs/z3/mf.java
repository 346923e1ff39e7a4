package z3;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' request mapper (mf.a): turns request data into what a loader
 * takes; the stand-in's requests carry no options, so the data goes on as it is.
 */
public final class mf {
    public static final mf a = new mf();

    public v2.d_2.a_2 a(Context context, v2.d_2.a_2 requestData) {
        return requestData;
    }
}
