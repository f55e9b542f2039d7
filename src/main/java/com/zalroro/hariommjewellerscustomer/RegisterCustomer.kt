/*
 * Registers a new customer in Firestore, using the cleaned phone number as the document ID, and
 * then posts an alert for admins. It first signs in anonymously and reads any existing document
 * for that number. It stops early if the number is blocked, passing the reason to a callback, or
 * if the number is already registered. Otherwise it writes the profile with a hashed password and
 * both block flags set to false, then adds the admin notification. All results reach the UI
 * through the shared Compose state holders.
 */
package com.zalroro.hariommjewellerscustomer

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await

private suspend fun registerCustomer(
    db: FirebaseFirestore,
    cleanPhone: String,
    onUserBlockedDetected: (String, String) -> Unit,
    isErrorMessage: MutableState<Boolean>,
    statusMessage: MutableState<String>,
    passwordInput: MutableState<String>,
    fullNameInput: MutableState<String>,
    addressInput: MutableState<String>,
    cityInput: MutableState<String>,
    selectedTab: MutableIntState,
    isSubmitting: MutableState<Boolean>
) {
    try {
        ensureAnonymousSignedIn()
        val existingDoc = db.collection("customers").document(cleanPhone).get().await()
        if (existingDoc.exists()) {
            // Either field name being true counts as blocked, while a missing field reads as null
            // and so counts as not blocked.
            val blocked = existingDoc.getBoolean("isBlocked") == true || existingDoc.getBoolean("blocked") == true
            if (blocked) {
                // A missing or whitespace-only reason falls back to the default message.
                val reason = existingDoc.getString("blockReason")?.trim()?.takeIf { it.isNotBlank() } ?: "Yeh mobile number block kar diya gaya hai."
                onUserBlockedDetected(cleanPhone, reason)
                return
            }
            // Already registered
            isErrorMessage.value = true
            statusMessage.value = "Yeh Mobile Number pehle se registered hai. Kripya Sign In karein."
            return
        }

        val now = System.currentTimeMillis()
        // The phone number is passed to the hash along with the password.
        val hashedPassword = hashCustomerPassword(cleanPhone, passwordInput.value)

        val customerData = hashMapOf(
            "phone" to cleanPhone,
            "name" to fullNameInput.value.trim(),
            "address" to addressInput.value.trim(),
            "city" to cityInput.value.trim(),
            "passwordHash" to hashedPassword,
            "isBlocked" to false,
            "blocked" to false,
            "isLoggedInDevice" to false,
            "activeDeviceId" to "",
            "createdAt" to now
        )

        // set replaces any document at this ID, so only the existence check above keeps an
        // existing profile from being overwritten.
        db.collection("customers").document(cleanPhone).set(customerData).await()

        // Notify admin panel: a new customer has registered.
        val adminAlert = hashMapOf<String, Any?>(
            "type" to "NEW_CUSTOMER_REGISTRATION",
            "title" to "New Customer Registered",
            "message" to "${fullNameInput.value.trim()} ($cleanPhone) ne app mein registration kiya hai.",
            "name" to fullNameInput.value.trim(),
            "phone" to cleanPhone,
            "address" to addressInput.value.trim(),
            "city" to cityInput.value.trim(),
            "isRead" to false,
            "createdAt" to now
        )
        // The profile above is already written, so a failure here is only logged.
        try {
            db.collection("admin_notifications").add(adminAlert).await()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        isErrorMessage.value = false
        statusMessage.value = "Registration safal raha! Ab apne Mobile Number aur Password se Sign In karein."

        // Clear the password and switch to tab 1
        passwordInput.value = ""
        selectedTab.intValue = 1
    } catch (e: Exception) {
        isErrorMessage.value = true
        // If the exception has no localized message, the generic retry text is shown instead.
        statusMessage.value = "Registration fail ho gaya: ${e.localizedMessage ?: "Dobara koshish karein"}"
    } finally {
        // This also runs on the blocked and already-registered early returns, so the submit state
        // is always cleared.
        isSubmitting.value = false
    }
}
