/*
 * Main screen that loads the saved rating flag, schedules a daily reminder broadcast and, unless
 * billing is blocked, opens a fresh billing connection. The companion's active flag is true
 * between onCreate and onDestroy, and PushupsBroadcastReceiver reads it to skip reminders.
 */
package net.qualenix.realneed.ui

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import billing.BillingFlags
import billing.BillingSetupListener
import billing.BillingState
import billing.PurchaseListener
import com.android.billingclient.api.BillingClient
import net.qualenix.realneed.pushups.PushupsBroadcastReceiver
import ru.craftica.girl.skins.R
import tools.FeatureFlags
import java.util.Calendar

class MainActivity : AppCompatActivity() {

    override fun onDestroy() {
        active = false
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        active = true
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Mode 0 reads preferences private to this activity, and a missing key reads as false.
        FeatureFlags.rated = getPreferences(0).getBoolean("rating", false)
        // Daily reminder at the time of day the app was first installed
        val calendar = Calendar.getInstance()
        // The install time's hour and minute in the local time zone.
        val installed = Calendar.getInstance().apply { timeInMillis = packageManager.getPackageInfo(packageName, 0).firstInstallTime }
        // Only hour and minute are copied, so the date and seconds stay current. Example:
        // installed at 08:30 and opened at 14:00 gives a trigger of today at 08:30, which has
        // already passed.
        calendar[Calendar.HOUR_OF_DAY] = installed[Calendar.HOUR_OF_DAY]
        calendar[Calendar.MINUTE] = installed[Calendar.MINUTE]
        val alarmIntent = Intent(applicationContext, PushupsBroadcastReceiver::class.java)
        // The same request code and FLAG_UPDATE_CURRENT on every onCreate reuse one PendingIntent,
        // so setRepeating replaces the earlier alarm instead of adding another.
        val pending = PendingIntent.getBroadcast(applicationContext,101, alarmIntent,PendingIntent.FLAG_UPDATE_CURRENT)
        (getSystemService(Context.ALARM_SERVICE) as AlarmManager).setRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, AlarmManager.INTERVAL_DAY, pending)

        if (BillingFlags.blockUser != true) {
            // A recreated activity ends the connection its predecessor opened.
            BillingState.client?.endConnection()
            val client = BillingClient.newBuilder(this).setListener(PurchaseListener).enablePendingPurchases().build()
            BillingState.client = client
            client.startConnection(BillingSetupListener())
        }
    }

    companion object {
        var active = false
    }

}
