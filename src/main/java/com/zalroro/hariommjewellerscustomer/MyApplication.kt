/*
 * Runs at process start before any other component: it initializes Firebase, ignoring any
 * exception, then calls InquiryMessagingService.createNotificationChannel.
 */
package com.zalroro.hariommjewellerscustomer

import android.app.Application
import com.google.firebase.FirebaseApp

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Initialize Firebase App explicitly; failures are ignored
        try {
            FirebaseApp.initializeApp(this)
        } catch (e: Exception) {
        }
        
        // Set up the notification channel
        InquiryMessagingService.createNotificationChannel(this)
    }
}
