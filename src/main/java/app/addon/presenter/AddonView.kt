package app.addon.presenter

import base.HostView
import base.NavigationView
import model.FavoriteAddon

/**
 * Screen contract for an addon page, combining host access and navigation.
 */
interface AddonView : HostView, NavigationView {

    fun showAddon(childAddon: FavoriteAddon)

    fun showLoading()

    fun showPlayButton()

    fun showInstallProgress()

    fun hideLoading()

    fun showOpenButton()

    fun showProgress(progress: Int)
}
