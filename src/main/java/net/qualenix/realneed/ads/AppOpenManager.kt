/*
 * Keeps track of the foreground activity. Each time the app as a whole comes to the foreground, it
 * waits for the ad consent decision and then starts a fallback chain: first an app-open ad, then
 * an interstitial through AdLoadedHandler, and then a StartApp ad through AdDismissedHandler, each
 * step running only if the one before reported no ad shown.
 */
package net.qualenix.realneed.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.ads.AdManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.qualenix.realneed.App

class AppOpenManager(
    app: App
) : LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Tracks the latest started or resumed activity; cleared when that activity is destroyed, so it
     * can be null.
     */
    var currentActivity: Activity? = null

    init {
        app.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    /**
     * ProcessLifecycleOwner sends ON_START when the app's first activity starts, not for every
     * activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {

        // Each ON_START gets its own new scope, and the polling runs on the IO dispatcher every
        // 120 ms.
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch(Dispatchers.IO) {
            // Poll until the ad consent state is known
            while (AdManager.consentGiven == null) {
                delay(120)
            }
            // If the decision is false, the coroutine ends with no ad.
            if (AdManager.consentGiven == true) AdManager.showAppOpenAd(
                currentActivity!!,
                AdLoadedHandler(this@AppOpenManager)
            )
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The activities are compared by identity, so destroying an older activity after a newer
        // one has started keeps the newer reference.
        if (currentActivity === activity) currentActivity = null
    }
}
