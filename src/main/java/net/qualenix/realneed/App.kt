/*
 * Builds the Dagger component when the instance is constructed. In onCreate it activates
 * AppMetrica analytics in every process, but sets up ads only in the process named after the
 * package: Google Mobile Ads, the AppOpenManager chain and the StartApp settings.
 */
package net.qualenix.realneed

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import android.util.Log
import com.google.android.gms.ads.MobileAds
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import di.AppComponent
import di.DaggerAppComponent
import net.qualenix.realneed.ads.AppOpenManager
import ru.craftica.girl.skins.R

class App : Application() {

    val appComponent: AppComponent

    init {
        // The component is built in init, before onCreate runs, so it exists as soon as the
        // Application object does.
        appComponent = DaggerAppComponent.builder().context(this).build()
    }

    override fun onCreate() {
        super.onCreate()

        val config = YandexMetricaConfig.newConfigBuilder(
            applicationContext.getString(R.string.app_metrica_key)
        ).build()

// Инициализация AppMetrica SDK.
        YandexMetrica.activate(applicationContext, config)
// Отслеживание активности пользователей.
        YandexMetrica.enableActivityAutoTracking(this)

        val packageName = packageName
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val myPid = Process.myPid()
        var runningProcessName: String? = null

        for (processInfo in activityManager.runningAppProcesses)
            if (processInfo.pid == myPid) {
                runningProcessName = processInfo.processName
                break
            }

        // The name comes from the running process whose pid matches ours. A secondary process has
        // another name, and if no pid matches the name stays null, so in both cases the ad setup
        // is skipped.
        if (packageName == runningProcessName) {
            MobileAds.initialize(this) { initializationStatus ->
                initializationStatus.adapterStatusMap.forEach {
                    Log.d("MyTag", it.key + " = " + it.value.latency)
                }
            }

            // The manager isn't stored here, because its init registers it with the application
            // and the process lifecycle.
            AppOpenManager(this)
            StartAppAd.disableSplash()
            StartAppSDK.setTestAdsEnabled(false)
        }
    }

    companion object {
        const val startupMode = 0
    }
}
