/*
 * Robolectric tests of AdManager's banner, interstitial and app-open paths. Each test fills the
 * served lists of the ad classes to control which ads are available, calls AdManager and checks
 * the callbacks' results or the views it adds. AdManager is a singleton object, so reset clears
 * its mutable fields and every served list before each test. The 640 by 640 dp mdpi screen makes
 * one pixel equal one dp, which the banner size check relies on.
 */
package app.ads

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import adkit.BannerView
import com.startapp.sdk.adsbase.StartAppAd
import java.lang.reflect.Modifier
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.craftica.girl.skins.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w640dp-h640dp-mdpi")
class AdManagerTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own resumed activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Before
    fun reset() {
        // AdManager is an object: its state outlives a test.
        AdManager::class.java.declaredFields.filter { !Modifier.isFinal(it.modifiers) }.forEach {
            it.isAccessible = true
            // An object's backing fields are static, so null is the receiver. Booleans go to
            // false, Longs to 0 and everything else to null; final fields such as the instance
            // itself are skipped.
            it.set(null, when (it.type) { Boolean::class.java -> false; Long::class.java -> 0L; else -> null })
        }
        // Without these clears, an ad added in one test would still be available in the next.
        e3.a_2.served.clear()
        x2.a_2.served.clear()
        StartAppAd.served.clear()
    }

    @Test
    fun bannerIsAddedAndSizedFromFrameWidthOnFirstLayoutOnlyWithConsent() {
        val frame = FrameLayout(activity)
        // The frame is 480 px wide, which is 480 dp at mdpi.
        activity.setContentView(frame, ViewGroup.LayoutParams(480, ViewGroup.LayoutParams.MATCH_PARENT))
        AdManager.showBanner(frame, activity)
        AdManager.consentGiven = false
        AdManager.showBanner(frame, activity)
        // Both calls above ran without consent, since reset leaves it false, and neither added a
        // view.
        assertEquals(0, frame.childCount)

        AdManager.consentGiven = true
        AdManager.showBanner(frame, activity)
        // Runs queued main-thread work, so the frame is laid out and the banner is added on that
        // first layout.
        shadowOf(Looper.getMainLooper()).idle()
        // A later layout leaves the banner alone (the ad view takes its unit id and size once).
        frame.viewTreeObserver.dispatchOnGlobalLayout()
        // The cast fails the test if the frame's first child is not a BannerView.
        val banner = frame.getChildAt(0) as BannerView
        assertEquals(activity.getString(R.string.ads_banner), banner.adUnitId)
        // 480 dp wide falls in the 433..526 band: 68 high, under the cap of 15% of 640 dp.
        assertEquals(listOf(480, 68, 1), listOf(banner.adSize.width, banner.adSize.height, frame.childCount))
    }

    @Test
    fun withNoAdServedEveryShowAndLoadReportsFalse() {
        val results = mutableListOf<Boolean>()
        // The results are read right after these calls, so each callback must run synchronously
        // when nothing is served.
        AdManager.showInterstitial(activity) { results += it }
        AdManager.showAppOpenAd(activity) { results += it }
        AdManager.loadAppOpenAd(activity) { results += it }
        assertEquals(listOf(false, false, false), results)
    }

    @Test
    fun firstStartTriesInterstitialOnFirstCallAndEverySecondCallAfterFallingBackToStartApp() {
        AdManager.consentGiven = true
        // Three ads are ready in StartAppAd's served list.
        repeat(3) { StartAppAd.served.add(StartAppAd()) }
        val left = (1..4).map {
            AdManager.showInterstitialOnFirstStart(activity)
            StartAppAd.served.size
        }
        // Trace: call 1 takes one ad (3 to 2), call 2 takes none, call 3 takes one (2 to 1), call
        // 4 takes none.
        assertEquals(listOf(2, 2, 1, 1), left)
    }

    @Test
    fun servedAdsAreShownOnceAndDismissedThenNeedANewLoad() {
        val results = mutableListOf<Boolean>()
        // One interstitial is ready for the load below.
        e3.a_2.served.add(e3.a_2())
        AdManager.loadInterstitial(activity) { results += it }
        AdManager.showInterstitial(activity) { results += it }
        AdManager.showInterstitial(activity) { results += it }
        // The load and the first show succeed. The second show finds nothing loaded, because the
        // shown ad is not kept.
        assertEquals(listOf(true, true, false), results)

        x2.a_2.served.add(x2.a_2())
        // App-open ads follow the same rule: availability is true after a load and false after the
        // one ad is shown.
        AdManager.loadAppOpenAd(activity) { assertTrue(it) }
        assertTrue(AdManager.isAppOpenAdAvailable)
        AdManager.showAppOpenAd(activity) { assertTrue(it) }
        assertFalse(AdManager.isAppOpenAdAvailable)
    }
}
