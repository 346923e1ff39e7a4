package playcore;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

import review.ReviewClient;
import tasks.TaskSource;

/**
 * Stand-in for Play Core's in-app review request, which asks the Play Store for a review flow. Here
 * the flow is the Play Store's page of the app: it is there when the Play Store is installed, and
 * the request fails otherwise.
 */
public final class RequestReviewTask implements Runnable {
    private static final String STORE_PACKAGE = "com.android.vending";
    private final ReviewClient client;
    private final TaskSource<?> errorSource;
    private final TaskSource<PendingIntent> resultSource;

    public RequestReviewTask(ReviewClient client, TaskSource<?> errorSource, TaskSource<PendingIntent> resultSource) {
        this.client = client;
        this.errorSource = errorSource;
        this.resultSource = resultSource;
    }

    @Override
    public void run() {
        try {
            client.context.getPackageManager().getPackageInfo(STORE_PACKAGE, 0);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + client.packageName))
                    .setPackage(STORE_PACKAGE);
            resultSource.setResult(PendingIntent.getActivity(client.context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        } catch (Exception e) {
            errorSource.setException(e);
        }
    }
}
