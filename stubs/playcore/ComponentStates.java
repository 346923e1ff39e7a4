package playcore;

import android.content.ComponentName;
import android.content.pm.PackageManager;

/**
 * Stand-in for Play Core's helper that sets the enabled state of one of its own components.
 */
public final class ComponentStates {
    private ComponentStates() {
    }

    public static void setComponentState(PackageManager packageManager, ComponentName component, int state) {
        if (packageManager.getComponentEnabledSetting(component) != state) {
            packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
        }
    }
}
