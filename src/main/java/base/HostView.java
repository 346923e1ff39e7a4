package base;

import android.content.Context;

import screens.ScreenView;

/**
 * A screen that hands out its host activity and context.
 */
public interface HostView extends ScreenView {
    /**
     * Callers that need a Context take the host's from here.
     */
    Context getHostContext();
}
