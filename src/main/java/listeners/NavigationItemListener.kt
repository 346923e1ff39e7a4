package listeners

import android.view.MenuItem
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView
import net.qualenix.realneed.ui.main.MainFragment
import ru.craftica.girl.skins.R

/**
 * Switches the main screen's inner nav host to the tapped tab (feed, favorites or guide); the menu
 * items share the destinations' ids.
 */
class NavigationItemListener(private val fragment: MainFragment) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Throws ClassCastException if navMainFragment does not hold a NavHostFragment.
        val host = fragment.childFragmentManager.findFragmentById(R.id.navMainFragment) as NavHostFragment
        // Returns false if the item matches no destination, so the bar does not select it.
        return NavigationUI.onNavDestinationSelected(item, host.navController)
    }
}
