/*
 * Screen contract driven by AddonPresenter and AddonClickListener: addon details, favourite state,
 * install progress, go button and rating dialog.
 */
package app.addon.presenter

import base.HostView
import base.NavigationView
import model.FavoriteAddon

interface AddonView : HostView, NavigationView {

    fun showAddon(childAddon: FavoriteAddon)

    fun showGoButton()

    fun showNotFavorite()

    fun showInstallProgress()

    fun showRatingDialog()

    fun showFavorite()

    fun showProgress(progress: Int)
}
