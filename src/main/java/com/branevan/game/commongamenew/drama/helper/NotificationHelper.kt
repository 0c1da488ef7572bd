/*
 * Builds and posts the app's single ongoing notification, which opens MainActivity when tapped,
 * and can report to observers whether notifications are enabled. Posting under one fixed id
 * replaces any earlier copy instead of adding another.
 */
package com.branevan.game.commongamenew.drama.helper

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.branevan.game.base.observer.GameObserverManager
import com.branevan.game.commongamenew.R
import com.branevan.game.commongamenew.activity.MainActivity
import org.json.JSONObject
import unnamed.StringDecoder

object NotificationHelper {

    /**
     * Creating the channel again with this id on later calls keeps the existing channel's
     * settings.
     */
    private const val CHANNEL_ID = "ongoing"
    private const val NOTIFICATION_ID = 1001

    /**
     * Posts the ongoing notification; with [notifyResult], then tells the observers of the
     * notified type whether notifications are enabled.
     */
    fun sendOngoingNotification(context: Context, notifyResult: Boolean) {
        val manager = NotificationManagerCompat.from(context.applicationContext)
        // Channels exist only from API 26; on older systems NotificationCompat ignores the channel
        // id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.app_name)
            // Low importance shows the notification without sound.
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW))
        }
        val intent = Intent(context, MainActivity::class.java)
        // The fixed request code and FLAG_UPDATE_CURRENT make every call reuse one PendingIntent;
        // API 31 and later require a mutability flag, given here as FLAG_IMMUTABLE.
        val pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentIntent(pendingIntent)
            .setOngoing(true)
            .build()
        // The same id every time, so repeated calls update one notification.
        manager.notify(NOTIFICATION_ID, notification)
        // notify does not fail when the user has turned notifications off, so
        // areNotificationsEnabled is what tells observers whether the notification can appear.
        if (notifyResult) {
            val data = JSONObject().put(StringDecoder.decode(""), manager.areNotificationsEnabled())
            // Sent with the notified type code, so observers can tell it from widget events.
            GameObserverManager.notified(GameObserverManager.getNotifiedType(), data)
        }
    }
}
