/*
 * Turns each incoming Firebase Cloud Messaging message into a high-priority notification.
 * onMessageReceived chooses a title and body. showNotification then ensures, through the
 * companion's createNotificationChannel (also called by MyApplication at start), that the
 * "customer_inquiries" channel exists and builds a tap action. That action reopens MainActivity
 * with the open_inquiries extra set to true. The notification is then posted. If posting is
 * refused, the message is dropped and only a stack trace is printed.
 */
package com.zalroro.hariommjewellerscustomer

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class InquiryMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // Prefer the data payload, then the notification payload, then a default text
        val title = message.data["title"] 
            ?: message.notification?.title 
            ?: "New Customer Inquiry"
        val body = message.data["body"] 
            ?: message.notification?.body 
            ?: "आपके पास नई Customer Inquiry आई है।"

        showNotification(title, body)
    }

    companion object {
        // 1. Create notification channel for Android O and above
        fun createNotificationChannel(context: Context) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    "customer_inquiries",
                    "Customer Inquiries",
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    description = "New jewellery customer inquiries"
                }
                notificationManager.createNotificationChannel(channel)
            }
        }
    }

    private fun showNotification(title: String, body: String) {
        val channelId = "customer_inquiries"
        createNotificationChannel(this)

        // 2. Open MainActivity with the inquiries flag set
        val intent = Intent(this, MainActivity::class.java).apply {
            // Together these flags reuse an existing MainActivity and drop activities above it, so
            // the extra may arrive through onNewIntent rather than onCreate.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("open_inquiries", true)
        }
        // The fixed request code 1001 and FLAG_UPDATE_CURRENT make every notification share one
        // PendingIntent, whose extras are replaced by the latest. FLAG_IMMUTABLE is mandatory from
        // API 31.
        val pendingIntent = PendingIntent.getActivity(
            this,
            1001,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // 3. Construct notification
        val notification = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(android.R.drawable.ic_menu_send)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()

        // 4. Notify
        try {
            // Using the current milliseconds truncated to Int gives each notification its own ID,
            // so a new notification does not replace an earlier one. A SecurityException is thrown
            // when the notification permission is missing.
            NotificationManagerCompat.from(this).notify(System.currentTimeMillis().toInt(), notification)
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }
}
