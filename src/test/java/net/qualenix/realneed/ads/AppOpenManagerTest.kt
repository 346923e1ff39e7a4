/*
 * Checks that AppOpenManager tracks the activity on show, even after an earlier one is destroyed.
 * It also checks that after onStart, with consent given, the one StartAppAd placed in
 * StartAppAd.served is taken within five seconds.
 */
package net.qualenix.realneed.ads

import android.app.Activity
import app.ads.AdManager
import com.startapp.sdk.adsbase.StartAppAd
import net.qualenix.realneed.App
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AppOpenManagerTest {
    @Test
    fun withNoAdServedAppOpenFallsBackToInterstitialThenStartApp() {
        val manager = AppOpenManager(RuntimeEnvironment.getApplication() as App)
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        assertEquals(first.get(), manager.currentActivity)
        // The shown activity stays current when one behind it is destroyed.
        val shown = Robolectric.buildActivity(Activity::class.java).setup().get()
        first.pause().stop().destroy()
        assertEquals(shown, manager.currentActivity)
        StartAppAd.served.add(StartAppAd())
        AdManager.consentGiven = true
        manager.onStart()
        val until = System.currentTimeMillis() + 5000
        // Nothing runs the main looper in this loop, so the queue must be emptied off the main
        // thread. The loop polls it every 20 ms until the deadline.
        while (StartAppAd.served.isNotEmpty() && System.currentTimeMillis() < until) Thread.sleep(20)
        assertEquals(0, StartAppAd.served.size)
    }
}
