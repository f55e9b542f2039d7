/*
 * Re-reads the customer document keyed by the cleaned phone number. If it exists and no block flag
 * is set, it clears the blocked state, switches the auth tab to 1 and posts a notice.
 */
package com.zalroro.hariommjewellerscustomer

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await

internal suspend fun unblockCheck(
    db: FirebaseFirestore,
    cleanPhone: String,
    isUserBlocked: MutableState<Boolean>,
    initialAuthTab: MutableIntState,
    authNoticeMessage: MutableState<String>
) {
    try {
        ensureAnonymousSignedIn()
        val customerDoc = db.collection("customers")
            .document(cleanPhone)
            .get()
            .await()
        // Either field name blocks the user; a missing field reads as null and does not count.
        val stillBlocked = customerDoc.getBoolean("isBlocked") == true ||
            customerDoc.getBoolean("blocked") == true
        // A missing document leaves the user marked as blocked.
        if (customerDoc.exists() && !stillBlocked) {
            isUserBlocked.value = false
            initialAuthTab.intValue = 1
            authNoticeMessage.value = "Aapka account unblock ho gaya hai. Kripya Sign In karein."
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
