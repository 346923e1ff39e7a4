/*
 * Shows the addon feed, following the same injection order as the favourites screen. onCreate
 * takes a FeedComponentBuilder from appComponent, and onCreateView injects binding, the
 * AddonsContext presenter and a FeedAdapter. onViewCreated attaches that single adapter and asks
 * the presenter for addons. Each showAddons call appends to the adapter's list instead of
 * replacing it. showMessage reports presenter messages in a short Snackbar.
 */
package net.qualenix.realneed.ui.main.feed

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import addons.AddonsContext
import addons.AddonsView
import addons.FeedComponentBuilder
import com.google.android.material.snackbar.Snackbar
import databinding.FragmentFeedBinding
import feedlist.FeedAdapter
import javax.inject.Inject
import model.FavoriteAddon
import net.qualenix.realneed.App
import ru.craftica.girl.skins.R

class FeedFragment: Fragment(), AddonsView {
  lateinit var feedComponentBuilder: FeedComponentBuilder
  @Inject lateinit var binding: FragmentFeedBinding
  @Inject lateinit var presenter: AddonsContext
  @Inject lateinit var adapter: FeedAdapter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    (requireActivity().application as App).appComponent.also {
      feedComponentBuilder = it.feedComponentBuilder()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    feedComponentBuilder
      .inflater(inflater)
      .view(this@FeedFragment)
      .build()
      .inject(this@FeedFragment)

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The adapter is attached before the request, so results from getAddonsList land in a list
    // that is already on screen.
    binding.recyclerViewAddonsFeed.adapter = adapter
    presenter.getAddonsList()
  }

  override fun showAddons(addons: List<FavoriteAddon>) {
    // The start index is computed after addAll; with 10 rows shown and 5 arriving, and itemCount
    // counting adapter.addons, the range starts at 15 - 5 = 10 and covers 5 rows.
    adapter.addons.addAll(addons)
    // Signals the added rows, however many there are.
    adapter.notifyItemRangeInserted(adapter.itemCount - addons.size, addons.size)

    binding.progressBarAddonsFeed.visibility = View.INVISIBLE
    binding.recyclerViewAddonsFeed.visibility = View.VISIBLE
  }

  override fun getHostActivity(): Activity {
    return requireActivity()
  }

  override fun getNavController(): NavController {
    return Navigation.findNavController(requireActivity(), R.id.navHostFragment)
  }

  override fun showMessage(message: String?) {
    // A null message is shown as an empty Snackbar rather than skipped.
    Snackbar.make(binding.root, message ?: "", Snackbar.LENGTH_SHORT).show()
  }
}
