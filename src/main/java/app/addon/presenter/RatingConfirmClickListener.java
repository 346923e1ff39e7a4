/*
 * Handles the confirm button of a rating dialog shown over an AddonFragment. It calls
 * showInterstitialOnFirstStart on AdManager, sets FeatureFlags.rated and saves it as "rating" in
 * the host activity's preferences, then cancels the dialog.
 */
package app.addon.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;

import app.ads.AdManager;

import kotlin.jvm.internal.Intrinsics;

import net.qualenix.realneed.ui.addon.AddonFragment;

import tools.FeatureFlags;

public final class RatingConfirmClickListener implements View.OnClickListener {
    public final AddonFragment fragment;
    public final AlertDialog dialog;
    
    public RatingConfirmClickListener(final AddonFragment fragment, final AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(final View view) {
        // The same host activity is used for the interstitial and for the preferences it writes.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AdManager.INSTANCE.showInterstitialOnFirstStart(fragment.requireActivity());
        final Activity hostActivity = fragment.requireActivity();
        Intrinsics.checkNotNullParameter(hostActivity, "activity");
        // Store the rating flag in the activity's preferences
        FeatureFlags.rated = true;
        // Mode 0 is MODE_PRIVATE; apply() saves asynchronously. The flag is set in memory first,
        // so it reads true at once.
        final SharedPreferences.Editor edit = hostActivity.getPreferences(0).edit();
        edit.putBoolean("rating", FeatureFlags.rated);
        edit.apply();
        // cancel() rather than dismiss() also fires any cancel listener set on the dialog.
        dialog.cancel();
    }
}
