/*
 * Inflates the main screen by hand and finds the bottom navigation bar and the nested fragment
 * container. It wraps them in a FragmentMainBinding that the other methods read, so binding must
 * be set in onCreateView before onViewCreated or showNavigation runs. Once the view exists, it
 * shows the bar at once if TaskQueueState.queue already has entries. Otherwise it parks a
 * PendingTaskCallback holding this fragment in PendingTaskHolder. It then selects the feed item
 * and routes later selections to NavigationItemListener.
 */
package net.qualenix.realneed.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import callbacks.PendingTaskCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import databinding.FragmentMainBinding
import listeners.NavigationItemListener
import ru.craftica.girl.skins.R
import tools.PendingTaskHolder
import tools.TaskQueueState
import androidx.viewbinding.ViewBindings

class MainFragment: Fragment() {
  lateinit var binding: FragmentMainBinding

  companion object {
    const val initialIndex = 0
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflated with no parent and not attached, so the root is handed back for the fragment
    // manager to attach.
    val view = inflater.inflate(R.layout.fragment_main, null, false)
    // Records which lookup is in progress, so the exception below names the first required child
    // that was not found.
    var missingId = R.id.bottomNavigationView
    val bottomNavigationView =
      ViewBindings.findChildViewById(view, R.id.bottomNavigationView) as BottomNavigationView?
    if (bottomNavigationView != null) {
      missingId = R.id.navMainFragment
      val navMainFragment =
        ViewBindings.findChildViewById(view, R.id.navMainFragment) as FragmentContainerView?
      if (navMainFragment != null) {
        val root = view as ConstraintLayout
        binding = FragmentMainBinding(root, bottomNavigationView, navMainFragment)
        return root
      }
    }
    // Reached only when a lookup returned null; for example, a found bar but a missing container
    // leaves missingId at navMainFragment.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Until the addons are loaded the navigation bar is shown by the pending callback
    if (TaskQueueState.queue.isEmpty()) {
      PendingTaskHolder.pendingTasks.add(PendingTaskCallback(this))
    } else {
      showNavigation()
    }

    // The feed item is selected before the listener is installed, so this initial selection does
    // not reach NavigationItemListener.
    binding.bottomNavigationView.setSelectedItemId(R.id.feed)
    binding.bottomNavigationView.setOnItemSelectedListener(NavigationItemListener(this))
  }

  fun showNavigation() {
    binding.bottomNavigationView.setVisibility(View.VISIBLE)
  }
}
