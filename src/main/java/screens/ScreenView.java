package screens;

import android.app.Activity;

/**
 * A screen that hands out the activity hosting it.
 */
public interface ScreenView {
    /**
     * Returns the activity this screen runs in, for calls that need one.
     */
    Activity getHostActivity();
}
