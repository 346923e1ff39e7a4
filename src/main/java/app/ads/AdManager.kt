/*
 * Keeps one cached interstitial and one cached app open ad in a process-wide singleton, loads them
 * on demand and shows them, reporting each outcome through a Boolean callback. The load methods
 * report true at once when a usable ad is cached; otherwise the SDK callbacks store or clear the
 * ad. The show methods run only while isShowingAd is false. After a dismissal or a failure they
 * drop the shown ad and start loading its replacement. consentGiven gates the banner and the
 * first-start interstitial, and showStartAppAd is the fallback when an interstitial cannot be
 * shown.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.os.RemoteException
import android.widget.FrameLayout

import com.google.android.gms.internal.ads.ja
import com.google.android.gms.internal.ads.r5_2
import com.startapp.sdk.adsbase.StartAppAd

import d3.h0_2

import java.util.Date

import kotlin.jvm.internal.Ref

import ru.craftica.girl.skins.R

import z3.mc
import z3.mf
import z3.nf
import z3.sf
import z3.vf
import z3.xf

object AdManager {
    private var interstitialAd: e3.a_2? = null
    private var appOpenAd: x2.a_2? = null
    private var appOpenLoadTime: Long = 0L
    private var isShowingAd = false
    /**
     * Null means consent is not yet decided, and the splash polls until it is set; only true
     * enables the banner and first-start ads.
     */
    var consentGiven: Boolean? = null
    /**
     * Flips on every call of showInterstitialOnFirstStart that has consent, so an ad is attempted
     * on the first, third and fifth such calls.
     */
    private var shownOnce = false

    /**
     * One request is built once and reused for every interstitial and app open load.
     */
    @JvmField val adRequest = v2.d_2(v2.d_2.a_2())

    // An app open ad is only used within 4 hours after loading
    val isAppOpenAdAvailable: Boolean
        get() = appOpenAd != null && (Date().time - appOpenLoadTime) < 4 * 60 * 60 * 1000L

    /**
     * Does nothing unless consent is exactly true. The banner is added to the container first. The
     * listener then receives the banner, the activity, the container and a fresh laidOut flag
     * shared with it.
     */
    fun showBanner(container: FrameLayout, activity: Activity) {
        if (consentGiven == true) {
            val laidOut = Ref.BooleanRef()
            val adView = adkit.BannerView(activity).apply {
                container.addView(this)
            }
            container.viewTreeObserver.addOnGlobalLayoutListener(BannerSizeListener(laidOut, adView, activity, container))
        }
    }

    /**
     * A cached interstitial short-circuits to true, so repeated calls do not replace it; a failed
     * load clears the cache and reports false.
     */
    fun  loadInterstitial(context: Context, adLoaded: (Boolean) -> Unit) {
        if (interstitialAd != null) {
            adLoaded(true)
            return
        }
        e3.a_2.a(context, context.getString(R.string.ads_inter), adRequest, object : e3.b_2() {
            override fun a(adError: com.google.android.gms.ads.e_2) {
                interstitialAd = null
                adLoaded(false)
            }

            override fun b(ad: e3.a_2) {
                interstitialAd = ad
                adLoaded(true)
            }
        })
    }

    /**
     * Follows the same caching rule as loadInterstitial, but a cached ad counts only while
     * isAppOpenAdAvailable holds, so an ad loaded 14,400,000 ms (four hours) ago or earlier is
     * loaded again.
     */
    fun loadAppOpenAd(context: Context, adLoaded: (Boolean) -> Unit) {
        if (isAppOpenAdAvailable) {
            adLoaded(true)
            return
        }
        val adUnitId = context.getString(R.string.ads_open)
        val request = adRequest
        val callback = object : x2.a_2.a_3() {
            override fun a(adError: com.google.android.gms.ads.e_2) {
                appOpenAd = null
                appOpenLoadTime = 0L
                adLoaded(false)
            }

            override fun b(ad: x2.a_2) {
                appOpenAd = ad
                appOpenLoadTime = Date().time
                adLoaded(true)
            }
        }
        com.google.android.gms.common.internal.h_2.f(context, "Context cannot be null.")
        com.google.android.gms.common.internal.h_2.f(adUnitId, "adUnitId cannot be null.")
        com.google.android.gms.common.internal.h_2.f(request, "AdRequest cannot be null.")
        val requestData = request.a
        val adapterCreator = ja()
        val requestMapper = mf.a
        try {
            val sizeInfo = nf.g()
            val clientFactory = xf.f.b
            val loader = vf(clientFactory, context, sizeInfo, adUnitId, adapterCreator, 1).d(context, false) as r5_2?
            // 1 = portrait orientation
            val orientationInfo = sf(1)
            // When the cast yields null, the three loader calls are skipped and no result reaches
            // adLoaded.
            if (loader != null) {
                loader.r0(orientationInfo)
                loader.P3(mc(callback, adUnitId))
                loader.n3(requestMapper.a(context, requestData))
            }
        } catch (e: RemoteException) {
            // A RemoteException is only logged here, so adLoaded is not called on this path
            // either.
            h0_2.l("#007 Could not call remote method.", e)
        }
    }

    /**
     * Returns without calling callback while another ad is showing. With nothing cached, it starts
     * a background load and reports false at once, so the caller can fall back.
     */
    fun showInterstitial(activity: Activity, callback: (Boolean) -> Unit) {
        if (isShowingAd) return
        val ad = interstitialAd
        if (ad == null) {
            loadInterstitial(activity, EmptyBooleanCallback)
            callback(false)
            return
        }
        // The handlers are registered before the ad is shown so that c() can raise isShowingAd and
        // a() or b() can clear the cache.
        ad.b(object : v2.h_2() {
            // Dismissal path: the ad is cleared, the flag is reset, a replacement load starts, and
            // true is reported.
            override fun a() {
                interstitialAd = null
                isShowingAd = false
                loadInterstitial(activity, EmptyBooleanCallback)
                callback(true)
            }
            override fun b(adError: com.google.android.gms.ads.a_2) {
                // The failed ad is dropped and a new one loads; isShowingAd stays unchanged here, so
                // it stays true if the failure follows c().
                interstitialAd = null
                loadInterstitial(activity, EmptyBooleanCallback)
                callback(false)
            }
            override fun c() {
                isShowingAd = true
            }
        })
        interstitialAd!!.d(activity)
    }

    /**
     * With consent true, the first call tries an interstitial and the second does nothing, and
     * this repeats. A false result, whether from no cached ad or from a show failure, shows the
     * StartApp ad instead.
     */
    fun showInterstitialOnFirstStart(activity: Activity) {
        if (consentGiven == true) {
            shownOnce = !shownOnce
            if (shownOnce) {
                showInterstitial(activity) { success ->
                    if (!success) {
                        showStartAppAd(activity)
                    }
                }
            }
        }
    }

    /**
     * The availability check comes before the isShowingAd check. A missing or expired ad therefore
     * reports false and starts a reload even while another ad is on screen. With a usable ad and
     * another ad showing, the method returns without calling callback.
     */
    fun showAppOpenAd(activity: Activity, callback: (Boolean) -> Unit) {
        if (!isAppOpenAdAvailable) {
            callback(false)
            loadAppOpenAd(activity, IgnoreResultCallback)
            return
        }

        if (isShowingAd) return
        appOpenAd!!.a(object : v2.h_2() {
            override fun a() {
                appOpenAd = null
                isShowingAd = false
                loadAppOpenAd(activity, IgnoreResultCallback)
                callback(true)
            }
            override fun b(adError: com.google.android.gms.ads.a_2) {
                appOpenAd = null
                loadAppOpenAd(activity, IgnoreResultCallback)
                callback(false)
            }
            override fun c() {
                isShowingAd = true
            }
        })
        appOpenAd!!.b(activity)
    }

    /**
     * Clears isShowingAd whatever its previous value, right after asking StartApp to show its ad.
     */
    fun showStartAppAd(context: Context) {
        StartAppAd.showAd(context)
        isShowingAd = false
    }
}
