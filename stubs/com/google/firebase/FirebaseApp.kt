/*
 * Stand-in for Firebase App and its Timestamp. Initializing the app (at each start of MyApplication)
 * reopens the Firestore stand-in's store from its data file, or empty when no file is set.
 */
package com.google.firebase

import android.content.Context
import com.google.firebase.firestore.FirebaseFirestore

class FirebaseApp private constructor() {
    companion object {
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp {
            FirebaseFirestore.getInstance().load()
            return FirebaseApp()
        }
    }
}

data class Timestamp(val seconds: Long, val nanoseconds: Int) {
    companion object {
        @JvmStatic
        fun now(): Timestamp {
            val millis = System.currentTimeMillis()
            return Timestamp(millis / 1000, (millis % 1000).toInt() * 1_000_000)
        }
    }
}
