package androidx.appcompat.widget;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

/**
 * Stand-in for Play Core's review manager (an obfuscated name): holds the review client in a and
 * launches a review flow through the dialog wrapper activity.
 */
public final class c0_2 {
    public final Object a;

    public c0_2(Object a) {
        this.a = a;
    }

    public void launchReviewFlow(Activity activity, PendingIntent reviewFlow) {
        Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
        intent.putExtra("confirmation_intent", reviewFlow);
        activity.startActivity(intent);
    }
}
