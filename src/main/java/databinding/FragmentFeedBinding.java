/*
 * Inflates fragment_feed and keeps its root, loading spinner and addon list as fields, each looked
 * up once so callers need no repeated findViewById. getRoot returns the ConstraintLayout for code
 * that wants the top view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.craftica.girl.skins.R;

/**
 * The view binding of fragment_feed.
 */
public final class FragmentFeedBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ProgressBar progressBarAddonsFeed;

  public final RecyclerView recyclerViewAddonsFeed;

  private FragmentFeedBinding(ConstraintLayout rootView, ProgressBar progressBarAddonsFeed,
      RecyclerView recyclerViewAddonsFeed) {
    this.rootView = rootView;
    this.progressBarAddonsFeed = progressBarAddonsFeed;
    this.recyclerViewAddonsFeed = recyclerViewAddonsFeed;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentFeedBinding inflate(LayoutInflater inflater) {
    // A null parent means the root gets its layout params from whatever later attaches it. The
    // cast needs the layout's top element to be a ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_feed, null, false);
    return new FragmentFeedBinding((ConstraintLayout) root,
        root.findViewById(R.id.progressBarAddonsFeed),
        root.findViewById(R.id.recyclerViewAddonsFeed));
  }
}
