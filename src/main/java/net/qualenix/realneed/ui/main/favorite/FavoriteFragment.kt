/*
 * Lists the user's favourite addons through a presenter that talks back via the FavoritesView
 * methods. onCreate takes a FavoriteComponentBuilder from the App's appComponent. onCreateView
 * builds it with this fragment and the inflater, and the component injects binding and presenter.
 * onViewCreated asks the presenter to load addons, and the results come back through showAddons.
 * getHostActivity and getNavController let the presenter reach the activity and the activity's
 * navigation controller.
 */
package net.qualenix.realneed.ui.main.favorite

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.ads.AdManager
import databinding.FragmentFavoriteBinding
import app.addon.favorite.FavoriteAddonAdapter
import favorites.FavoriteComponentBuilder
import favorites.FavoritesPresenter
import favorites.FavoritesView
import javax.inject.Inject
import model.FavoriteAddon
import net.qualenix.realneed.App
import ru.craftica.girl.skins.R
import tools.TaskQueueState

class FavoriteFragment: Fragment(), FavoritesView {
  lateinit var favoriteComponentBuilder: FavoriteComponentBuilder
  @Inject lateinit var binding: FragmentFavoriteBinding
  @Inject lateinit var presenter: FavoritesPresenter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    (requireActivity().application as App).appComponent.also {
      favoriteComponentBuilder = it.favoriteComponentBuilder()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Must run before binding.root is read below, since both lateinit fields are filled only by
    // this injection.
    favoriteComponentBuilder
      .view(this@FavoriteFragment)
      .inflater(inflater)
      .build()
      .inject(this@FavoriteFragment)

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    presenter.loadPartAddons()
  }

  override fun showAddons(addons: List<FavoriteAddon>) {
    // A new adapter is built on each call, so a later call replaces the whole list rather than
    // appending to it.
    binding.recyclerViewAddonsFavorite.adapter = FavoriteAddonAdapter(addons) { addon ->
      AdManager.showInterstitialOnFirstStart(presenter.view.getHostActivity())
      // The chosen addon is passed through shared TaskQueueState rather than as a navigation
      // argument.
      TaskQueueState.selectedAddon = addon
      presenter.view.getNavController().navigate(R.id.addonFragment)
    }

    // The progress bar is hidden only once an adapter with data is attached.
    binding.progressBarAddonsFavorite.visibility = View.INVISIBLE
    binding.recyclerViewAddonsFavorite.visibility = View.VISIBLE
  }

  override fun getHostActivity(): Activity {
    return requireActivity()
  }

  override fun getNavController(): NavController {
    // Looks up the controller by the activity's navHostFragment view, not this fragment's own
    // parent.
    return Navigation.findNavController(requireActivity(), R.id.navHostFragment)
  }
}
