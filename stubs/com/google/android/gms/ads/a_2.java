package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdError: a code and a message.
 */
public class a_2 {
    public final int code;
    public final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Unlike Google Mobile Ads, whose AdError gives JSON here, this gives "code: message".
     */
    @Override
    public String toString() {
        return code + ": " + message;
    }
}
