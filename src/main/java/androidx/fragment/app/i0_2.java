package androidx.fragment.app;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of fragment_main: the root, the bottom navigation bar (c) and the inner nav host.
 */
public final class i0_2 {
    public final ConstraintLayout a;
    public final View c;
    public final FragmentContainerView d;

    public i0_2(ConstraintLayout root, View bottomNavigationView, FragmentContainerView navMainFragment) {
        this.a = root;
        this.c = bottomNavigationView;
        this.d = navMainFragment;
    }
}
