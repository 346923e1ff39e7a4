/*
 * Shows one addon's detail screen and acts as the view that AddonPresenter drives. onCreate takes
 * a component builder from the App's appComponent. onCreateView builds the component, creates the
 * presenter with a SelmeViaManager and a ProgressBarLoader, and inflates the layout. onViewCreated
 * wires the click listeners and the banner, then asks the presenter to show the addon. The
 * presenter then calls back into showAddon, the progress and favorite methods and the rating
 * dialog. Because binding and presenter are lateinit, onCreateView must finish before any of these
 * callbacks run.
 */
package net.qualenix.realneed.ui.addon

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.d_2
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.achievements.adapter.AchievementAdapter
import app.addon.presenter.AddonClickListener
import app.addon.presenter.AddonComponentBuilder
import app.addon.presenter.AddonPresenter
import app.addon.presenter.AddonView
import app.addon.presenter.PurchaseClickListener
import app.addon.presenter.RatingConfirmClickListener
import app.addon.presenter.ReviewClickListener
import app.ads.AdManager
import coil.load
import data.AddonDataSource
import databinding.AddonBinding
import databinding.DialogRateUsBinding
import model.FavoriteAddon
import model.PlayState
import net.qualenix.realneed.App
import repository.AddonRepository
import ru.craftica.girl.skins.R
import storage.AddonStorage
import tools.BackgroundTaskExecutor
import tools.ProgressBarLoader
import selmevia.SelmeViaManager
import products.ProductAdapter

class AddonFragment : Fragment(), AddonView {

    /**
     * Assigned only in onCreateView. A callback that reads it earlier throws
     * UninitializedPropertyAccessException, unless that callback catches the error.
     */
    lateinit var binding: AddonBinding
    /**
     * Set in onCreate, so onCreateView depends on onCreate having already run.
     */
    lateinit var addonComponentBuilder: AddonComponentBuilder
    lateinit var presenter: AddonPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addonComponentBuilder = (requireActivity().application as App).appComponent.addonComponentBuilder()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inside run, the built component's members take precedence, so fragment is read from the
        // component. The lambda's last value is the new binding, and its root is the returned
        // view.
        return addonComponentBuilder.fragment(this).inflater(inflater).build().run {
            // The repository and the manager each get their own newly constructed AddonStorage and
            // AddonDataSource objects. They are built with the same arguments but are separate
            // instances.
            presenter = AddonPresenter(
                view = fragment,
                manager = SelmeViaManager(
                    context,
                    BackgroundTaskExecutor(),
                    AddonRepository(context, AddonStorage(context, 1), AddonDataSource(context, 0), AddonDataSource(context, 1)),
                    AddonStorage(context, 1),
                    AddonDataSource(context, 0),
                    AddonDataSource(context, 1)
                ),
                progressBarLoader = ProgressBarLoader()
            )
            // also stores the binding in the field before run returns it.
            AddonBinding.inflate(inflater).also {
                binding = it
            }
        }.root
    }

    override fun showProgress(progress: Int) {
        // Any failure while setting the progress, including a binding that is not yet set, is
        // handed to d_2.c instead of propagating.
        try {
            binding.progressbarAddon.progress = progress
        } catch (e: Throwable) {
            d_2.c(e)
        }
    }

    override fun showInstallProgress() {
        // isInvisible keeps the button's layout space while the progress bar takes its place.
        // showGoButton reverses this.
        binding.buttonAddonPlay.isInvisible = true
        binding.progressbarAddon.isVisible = true
    }

    override fun showAddon(task: FavoriteAddon) {
        with (binding) {
            with(task) {
                textViewAddonTitle.text = title
                textViewAddonAuthor.text = author
                textViewAddonDescription.text = description
                // Only the first image is loaded. With no images, the placeholder colour is loaded
                // as the picture itself.
                if (images.isNotEmpty()) {
                    imageViewAddonPicture.load(images[0]) {
                        placeholder(R.color.grey_100)
                    }
                } else imageViewAddonPicture.load(R.color.grey_100)
                // ONLINE fills the stats and gives each list an adapter, or hides the empty list
                // together with its title. BROKEN hides the stats card and both sections. Other
                // states leave these views unchanged. Nothing here makes a hidden section visible
                // again.
                if (playState == PlayState.ONLINE) {
                    textViewAddonOnline.text = online
                    textViewAddonVisits.text = visits
                    textViewAddonCreated.text = created
                    textViewServerSize.text = serverSize
                    if (products.isNotEmpty()) {
                        recyclerViewProducts.adapter = ProductAdapter(products)
                    } else {
                        recyclerViewProducts.isGone = true
                        linearLayoutStoreTitle.isGone = true
                    }
                    if (achievements.isNotEmpty()) {
                        recyclerViewAchievements.adapter = AchievementAdapter(achievements)
                    } else {
                        recyclerViewAchievements.isGone = true
                        linearLayoutAchievementsTitle.isGone = true
                    }
                } else if (playState == PlayState.BROKEN) {
                        cardViewAddonStats.isGone = true
                        recyclerViewProducts.isGone = true
                        linearLayoutStoreTitle.isGone = true
                        recyclerViewAchievements.isGone = true
                        linearLayoutAchievementsTitle.isGone = true
                }
                with(buttonAddonPlay) {
                    // Only premium addons restyle the button. Other addons keep the layout's own
                    // colour, icon and text.
                    if (premium) {
                        background.setTint(ContextCompat.getColor(requireContext(), R.color.purple))
                        icon = ContextCompat.getDrawable(requireContext(), R.drawable.picture_sub)
                        text = requireContext().getString(R.string.premium)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The two AddonClickListener instances differ only in their flag: 1 for the favorite icon
        // and DEFAULT_FLAG for the play button.
        binding.imageViewAddonBack.setOnClickListener(PurchaseClickListener(this))
        binding.imageViewAddonFavorite.setOnClickListener(AddonClickListener(this, 1))
        binding.buttonAddonPlay.setOnClickListener(AddonClickListener(this, DEFAULT_FLAG))
        AdManager.showBanner(binding.frameLayoutBanner, requireActivity())
        // Called last, so the listeners and the banner are in place before the presenter starts
        // calling back.
        presenter.showAddon()
    }

    override fun showNotFavorite() {
        binding.imageViewAddonFavorite.setImageResource(R.drawable.icon_favorite_addon)
    }
    override fun showFavorite() {
        binding.imageViewAddonFavorite.setImageResource(R.drawable.icon_favorite_addon_active)
    }

    override fun showGoButton() {
        // getString needs an attached context, so a detached fragment throws here, and the error
        // goes to d_2.c.
        try {
            binding.progressbarAddon.isInvisible = true
            with(binding.buttonAddonPlay) {
                text = getString(R.string.go)
                isVisible = true
            }
        } catch (e: Throwable) {
            d_2.c(e)
        }
    }

    override fun showRatingDialog() {
        // This local binding shadows the field and belongs only to the dialog. Both listeners
        // receive the dialog so they can act on it.
        val binding = DialogRateUsBinding.inflate(layoutInflater)
        val alert = AlertDialog.Builder(requireContext())
        alert.setView(binding.root)
        val dialog = alert.create()
        // The transparent window background lets the custom layout's own background show instead
        // of the default dialog frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding.send.setOnClickListener(ReviewClickListener(binding, dialog, this))
        binding.hide.setOnClickListener(RatingConfirmClickListener(this, dialog))
        dialog.show()
    }

    companion object {
        /**
         * Flag passed to the play button's AddonClickListener.
         */
        const val DEFAULT_FLAG = 0
    }

    /**
     * Exposes navigation to callers of the AddonView interface. findNavController throws if this
     * fragment is not inside a navigation host.
     */
    override fun getNavController(): NavController {
        return findNavController()
    }

    override fun getHostActivity(): Activity {
        // requireActivity throws IllegalStateException when the fragment is not attached, and
        // requireContext below does the same.
        return requireActivity()
    }

    override fun getHostContext(): Context {
        return requireContext()
    }
}
