/*
 * Handles the submit button of a rate-us dialog over an AddonFragment, acting on the star value in
 * the bound rating bar. Any rating above zero dismisses the dialog and saves FeatureFlags.rated as
 * "rating" in the host activity's private preferences. A rating of four or more also builds two
 * store intents and requests an in-app review through ReviewClient. It registers a
 * ReviewFlowListener that gets both intents, on the review task.
 */
package app.addon.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.c0_2;

import databinding.DialogRateUsBinding;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import net.qualenix.realneed.ui.addon.AddonFragment;

import playcore.ComponentStates;
import playcore.RequestReviewTask;

import review.ReviewClient;

import tasks.DefaultExecutors;
import tasks.ExecutorListener;
import tasks.PendingTask;
import tasks.TaskSource;

import tools.FeatureFlags;

public final class ReviewClickListener implements View.OnClickListener {
    public final AddonFragment fragment;
    public final AlertDialog dialog;
    public final DialogRateUsBinding rateUsBinding;
    
    public ReviewClickListener(final DialogRateUsBinding rateUsBinding, final AlertDialog dialog, final AddonFragment fragment) {
        this.rateUsBinding = rateUsBinding;
        this.dialog = dialog;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        Intrinsics.checkNotNullParameter(rateUsBinding, "$rateUsBinding");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The two rating checks are independent. Example: 0 does nothing and leaves the dialog
        // open; 3 dismisses and saves the flag; 4.5 does both and also starts the review request.
        if (rateUsBinding.ratingBar.getRating() > 0.0f) {
            dialog.dismiss();
            final Activity hostActivity = fragment.requireActivity();
            Intrinsics.checkNotNullParameter(hostActivity, "activity");
            // Store the rating flag in the activity's preferences
            FeatureFlags.rated = true;
            final SharedPreferences.Editor edit = hostActivity.getPreferences(0).edit();
            edit.putBoolean("rating", FeatureFlags.rated);
            edit.apply();
        }
        if (rateUsBinding.ratingBar.getRating() >= 4.0f) {
            // intent uses the market: scheme and intent2 the https store page; both carry the host
            // package name and are handed to ReviewFlowListener, and neither is started here.
            final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("market://details?id=", fragment.requireActivity().getPackageName())));
            final Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", fragment.requireActivity().getPackageName())));
            final Context hostContext = fragment.requireContext();
            // Passes state 1 for the dialog wrapper activity in the host's own package, before the
            // review request is posted.
            ComponentStates.setComponentState(hostContext.getPackageManager(),
                    new ComponentName(hostContext.getPackageName(),
                    "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), 1);
            final Context applicationContext = hostContext.getApplicationContext();
            // The application context is preferred, with the host context as a fallback when it is
            // null.
            final Context reviewContext = applicationContext != null ? applicationContext : hostContext;
            // Request the in-app review flow and hand the result to the flow listener
            final c0_2 reviewManager = new c0_2(new ReviewClient(reviewContext));
            final ReviewClient reviewClient = (ReviewClient)reviewManager.a;
            ReviewClient.LOGGER.log(4, "requestInAppReview (%s)", new Object[]{reviewClient.packageName});
            final TaskSource taskSource = new TaskSource();
            // The same TaskSource is passed twice to RequestReviewTask, and its task is the one
            // the listener is added to.
            reviewClient.connection.post(new RequestReviewTask(reviewClient, taskSource, taskSource));
            final PendingTask reviewTask = taskSource.task;
            Intrinsics.checkNotNullExpressionValue(reviewTask, "reviewManagerFactory.requestReviewFlow()");
            final ReviewFlowListener flowListener = new ReviewFlowListener(reviewManager, fragment, intent, intent2);
            final Executor executor = DefaultExecutors.DEFAULT;
            // The listener goes on the task through an ExecutorListener with
            // DefaultExecutors.DEFAULT. notifyListeners is called only after it is in the list.
            reviewTask.listeners.add(new ExecutorListener<>(executor, flowListener));
            reviewTask.notifyListeners();
        }
    }
}
