/*
 * Stand-in for androidx.core's NotificationCompat and NotificationManagerCompat: the members that
 * InquiryMessagingService calls, handed on to android.app.Notification.Builder and NotificationManager.
 */
package androidx.core.app

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context

object NotificationCompat {
    const val PRIORITY_HIGH = Notification.PRIORITY_HIGH

    class Builder(context: Context, channelId: String) {
        /**
         * Builds on Notification.Builder(context, channelId), which exists only from API 26. The
         * androidx NotificationCompat.Builder also builds notifications on older Android versions.
         */
        private val builder = Notification.Builder(context, channelId)

        fun setSmallIcon(icon: Int) = apply { builder.setSmallIcon(icon) }
        fun setContentTitle(title: CharSequence) = apply { builder.setContentTitle(title) }
        fun setContentText(text: CharSequence) = apply { builder.setContentText(text) }
        fun setStyle(style: BigTextStyle) = apply { builder.setStyle(style.style) }
        fun setPriority(priority: Int) = apply { builder.setPriority(priority) }
        fun setAutoCancel(autoCancel: Boolean) = apply { builder.setAutoCancel(autoCancel) }
        fun setContentIntent(intent: PendingIntent) = apply { builder.setContentIntent(intent) }
        fun build(): Notification = builder.build()
    }

    class BigTextStyle {
        internal val style = Notification.BigTextStyle()

        fun bigText(text: CharSequence) = apply { style.bigText(text) }
    }
}

class NotificationManagerCompat private constructor(private val context: Context) {
    fun notify(id: Int, notification: Notification) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(id, notification)
    }

    companion object {
        @JvmStatic
        fun from(context: Context) = NotificationManagerCompat(context)
    }
}
