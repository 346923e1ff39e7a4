package app.addon.presenter

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import app.ads.AdManager
import net.qualenix.realneed.ui.addon.AddonFragment
import ru.craftica.girl.skins.R
import tools.FeatureFlags
import tools.TaskQueueState

class AddonClickListener(
    val fragment: AddonFragment, val mode: Int
) : View.OnClickListener {

    /**
     * Mode 0 dispatches on the tapped button's label, so v must be a Button; any other mode
     * toggles whether the selected addon is saved.
     */
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val presenter = fragment.presenter
                val hostView = presenter.view
                val text = (v as Button).text.toString()
                // Labels are compared against localized strings, so the branch chosen follows the
                // current locale's resources.
                if (text == hostView.hostContext.getString(R.string.play)) {

                    AdManager.showInterstitialOnFirstStart(hostView.hostActivity)

                    // Until the app is rated, no install progress runs and the rating dialog
                    // shows instead.
                    if (FeatureFlags.rated) {
                        hostView.showInstallProgress()
                        presenter.progressBarLoader.loadProgressBar(
                            onProgress = { presenter.view.showProgress(it) },
                            onComplete = { presenter.view.showGoButton() }
                        )
                    } else {
                        hostView.showRatingDialog()
                    }
                } else if (text == hostView.hostContext.getString(R.string.go)) {
                    val currentTask = TaskQueueState.selectedAddon
                    // With no selected addon, tapping "go" does nothing.
                    if (currentTask != null) {
                        val intent =
                            Intent(Intent.ACTION_VIEW, Uri.parse(currentTask.url))
                        hostView.hostContext.startActivity(intent)
                    }
                } else if (text == hostView.hostContext.getString(R.string.premium)) {
                    hostView.navController.navigate(R.id.subFragment)
                }
            }
            else -> {
                val presenter = fragment.presenter
                val task = TaskQueueState.selectedAddon
                // Without a selected addon the save toggle is skipped and the button state stays
                // unchanged.
                if (task != null) {
                    // Toggles the stored state of the addon depending on whether it is already saved
                    presenter.manager.checkExists(task) { exists ->
                        if (exists) {
                            // After deleting, the view shows the addon as not a favourite; after
                            // saving, as a favourite.
                            presenter.manager.deleteAddon(task) { presenter.view.showNotFavorite() }
                        } else {
                            presenter.manager.saveAddon(task) { presenter.view.showFavorite() }
                        }
                    }
                }
            }
        }
    }
}
