/*
 * Handles a tap on an addon. It may show a first-start interstitial, stores the addon as the
 * shared selection, and then opens the addon screen.
 */
package addons

import app.ads.AdManager
import model.FavoriteAddon
import ru.craftica.girl.skins.R
import tools.TaskQueueState

class AddonSelectedLambda(private val holder: AddonsContext) : (FavoriteAddon) -> Unit {

    override fun invoke(addon: FavoriteAddon) {
        AdManager.showInterstitialOnFirstStart(holder.view.hostActivity)
        TaskQueueState.selectedAddon = addon
        holder.view.navController.navigate(R.id.addonFragment)
    }
}
