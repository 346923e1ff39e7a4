package com.google.android.play.core.assetpacks;

/**
 * Stand-in for Play Core's asset-pack status rules. Statuses: 1 pending, 2 downloading,
 * 3 transferring, 4 completed, 5 failed, 6 canceled, 7 waiting for wifi, 8 not installed.
 */
public final class i_2 {
    private i_2() {
    }

    /** True when an update to status {@code update} comes after the session already went past it. */
    public static boolean b(int current, int update) {
        switch (current) {
            case 4:
                return update != 4;
            case 5:
                return update != 5;
            case 6:
                return update != 6 && update != 5;
            case 3:
                return update == 1 || update == 2 || update == 7 || update == 8;
            case 2:
                return update == 1 || update == 8;
            default:
                return false;
        }
    }

    /** True for the statuses that end a session without an installed pack. */
    public static boolean d(int status) {
        return status == 5 || status == 6;
    }
}
