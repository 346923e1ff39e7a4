/*
 * Posts a high-priority reminder notification when the scheduled broadcast arrives, unless
 * MainActivity's active flag is set; tapping the notification opens MainActivity. On Android O and
 * later it registers the notification channel before posting.
 */
package net.qualenix.realneed.pushups

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import net.qualenix.realneed.ui.MainActivity
import ru.craftica.girl.skins.R

class PushupsBroadcastReceiver : BroadcastReceiver() {
    /**
     * The builder and the channel created on Android O and later share this id, and they must
     * match for the notification to reach that channel.
     */
    val channelID = "test_id"

    override fun onReceive(context: Context?, intent: Intent?) {
        // No reminder while the app is open
        if (MainActivity.active) return
        if (context == null) return

        val mBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(context.applicationContext, channelID).apply {
                setContentIntent(PendingIntent.getActivity(context, 0, Intent(context.applicationContext, MainActivity::class.java), 0))
                setSmallIcon(R.mipmap.ic_launcher_round)
                setContentTitle(context.getString(R.string.app_name))
                setContentText(context.getString(R.string.notification_text))
                priority = NotificationCompat.PRIORITY_MAX
            }
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists makes no second channel, so repeating
            // this on every broadcast leaves one channel.
            val channel = NotificationChannel(channelID, "Name", NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(channel)
            mBuilder.setChannelId(channelID)
        }
        val notification = mBuilder.build()
        // The fixed id 0 makes each new reminder replace the one still showing instead of
        // stacking.
        notificationManager.notify(0, notification)
    }
}
