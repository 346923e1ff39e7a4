package app.addon.presenter

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.appcompat.widget.c0_2
import net.qualenix.realneed.ui.addon.AddonFragment
import tasks.OnCompleteListener
import tasks.PendingTask

/**
 * Takes the in-app review request's result: launches the review flow when one came back, else
 * opens the store page, else the web page.
 */
class ReviewFlowListener(
    val reviewManager: c0_2,
    val fragment: AddonFragment,
    val storeIntent: Intent,
    val webIntent: Intent
) : OnCompleteListener<PendingIntent> {

    override fun onComplete(task: PendingTask<PendingIntent>) {
        // The result is read only on success, so a failed task never launches the review flow.
        if (task.isSuccessful) {
            reviewManager.launchReviewFlow(fragment.requireActivity(), task.result)
        } else {
            // The web intent is tried only when no activity takes the store intent. A failure from
            // the web intent itself is not caught.
            try {
                fragment.startActivity(storeIntent)
            } catch (e: ActivityNotFoundException) {
                fragment.startActivity(webIntent)
            }
        }
    }
}
