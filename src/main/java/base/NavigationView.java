package base;

import androidx.navigation.NavController;

/**
 * A screen that hands out the navigation controller it moves with.
 */
public interface NavigationView {
    /**
     * This is for navigation only. A NavigationView need not supply a Context.
     */
    NavController getNavController();
}
