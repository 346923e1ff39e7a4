package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Mobile Ads' internal error reporter: d() gives the shared reporter, a()
 * records each report as "label: message".
 */
public class nc {
    private static nc shared;

    public final List<String> reports = new ArrayList<>();

    public static synchronized nc d(Object context, Object versionInfo) {
        if (shared == null) {
            shared = new nc();
        }
        return shared;
    }

    public void a(Throwable error, String label) {
        reports.add(label + ": " + error.getMessage());
    }
}
