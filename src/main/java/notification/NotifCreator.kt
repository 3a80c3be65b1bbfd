package notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.lanrovo.jalvomex.R

/**
 * Builds the notification that PushNotifFCMService posts for a push message.
 */
class NotifCreator {

    /**
     * The app's name over the message on the service's "chanal_id" channel, with the notification
     * sound; a tap opens [pendingIntent] and dismisses the notification.
     */
    fun notifCreator(context: Context, soundUri: Uri, pendingIntent: PendingIntent, message: String): Notification =
        NotificationCompat.Builder(context, "chanal_id")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(message)
            .setSound(soundUri)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .build()
}
