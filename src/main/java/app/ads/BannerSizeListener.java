/*
 * Sizes and loads a banner ad once the layout first reports its geometry. The layout listener
 * reads the container width (or the screen width if it is still zero), converts it to
 * density-independent units, and picks a banner height capped by the screen height. It then
 * anchors the size, applies it and the ad unit id to the view, and makes a request. A shared
 * boolean flag makes every later layout pass do nothing.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import ru.craftica.girl.skins.R;

import adkit.BannerSize;
import adkit.BannerView;

import kotlin.jvm.internal.Ref;

public final class BannerSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Shared flag, false until the first handled pass; setting it true first keeps repeated
     * global-layout callbacks from configuring and requesting the ad again.
     */
    public final Ref.BooleanRef state;
    public final BannerView adView;
    public final Activity activity;
    public final FrameLayout bannerLayout;


    public BannerSizeListener(Ref.BooleanRef state, BannerView adView, Activity activity, FrameLayout bannerLayout) {
        this.state = state;
        this.adView = adView;
        this.activity = activity;
        this.bannerLayout = bannerLayout;
    }

    // On the first layout pass, sizes the banner to the layout width and loads it.
    @Override
    public final void onGlobalLayout() {
        Context context = activity;

        if (!state.element) {
            state.element = true;
            adView.setAdUnitId(activity.getString(R.string.ads_banner));
            Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);

            // Before the container has been measured its width is 0, so the full display width in
            // pixels is used instead.
            float f = bannerLayout.getWidth();
            if (f == 0.0f) {
                f = (float) displayMetrics.widthPixels;
            }

            // Width in dp, truncated; for example 1080 px at density 3.0 gives 360.
            int i = (int) (f / displayMetrics.density);
            BannerSize adSize = BannerSize.STANDARD;
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                context = applicationContext;
            }

            Resources resources = context.getResources();
            int round = -1;
            if (resources != null) {
                DisplayMetrics displayMetrics2 = resources.getDisplayMetrics();
                if (!(displayMetrics2 == null || resources.getConfiguration() == null)) {
                    // Screen height in dp, rounded; it stays -1 when resources, metrics or
                    // configuration are missing, which selects the INVALID size below.
                    round = Math.round(((float) displayMetrics2.heightPixels) / displayMetrics2.density);
                }
            }

            if (round == -1) {
                adSize =  BannerSize.INVALID;
            } else {
                // Height cap is 15% of screen height but never above 90; a 640 dp screen gives
                // round(96) capped to 90.
                int min = Math.min(90, Math.round(((float) round) * 0.15f));
                // Height scales with width by band; for 360 dp the chain reaches round(360 / 320 *
                // 50) = 56. Widths above 655 use the 728x90 ratio, 633 to 655 give 81, 527 to 632
                // use 468x60, and 433 to 526 give 68.
                int round2 = i <= 655 ? i > 632 ? 81 : i <= 526 ? i > 432 ? 68 : Math.round((((float) i) / 320.0f) * 50.0f) : Math.round((((float) i) / 468.0f) * 60.0f) : Math.round((((float) i) / 728.0f) * 90.0f);
                // The chosen height is clamped to the screen cap and then raised to at least 50,
                // so 360 dp on a 640 dp screen yields 360x56.
                adSize = new BannerSize(i, Math.max(Math.min(round2, min), 50));
            }

            adSize.anchored = true;
            adView.setAdSize(adSize);
            adView.a(AdManager.adRequest);
        }
    }
}
