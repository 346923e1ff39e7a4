package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding of fragment_main: the root, the bottom navigation bar and the inner nav host.
 */
public final class FragmentMainBinding {
    /**
     * No inflate here: whoever builds it passes the three views already found in fragment_main,
     * and none are checked.
     */
    public final ConstraintLayout root;
    public final BottomNavigationView bottomNavigationView;
    public final FragmentContainerView navMainFragment;

    public FragmentMainBinding(ConstraintLayout root, BottomNavigationView bottomNavigationView, FragmentContainerView navMainFragment) {
        this.root = root;
        this.bottomNavigationView = bottomNavigationView;
        this.navMainFragment = navMainFragment;
    }
}
