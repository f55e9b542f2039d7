/*
 * Decides at startup whether a saved customer session may stay signed in, and writes the outcome
 * into the caller's Compose states. When offline, a stored login is restored as is. When online,
 * it is checked against the customers document keyed by its phone. A missing document, a block
 * flag, another active device or mismatched details each log the session out. Success claims this
 * device on the server, saves the session again and registers the FCM token. Without a stored
 * login, the tab and notice depend only on whether a phone was kept.
 */
package com.zalroro.hariommjewellerscustomer

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await

suspend fun checkCustomerAuth(
    context: Context,
    db: FirebaseFirestore,
    isAuthenticated: MutableState<Boolean>,
    initialAuthTab: MutableIntState,
    authNoticeMessage: MutableState<String>,
    isAuthChecking: MutableState<Boolean>,
    customerName: MutableState<String>,
    customerPhone: MutableState<String>,
    isUserBlocked: MutableState<Boolean>,
    blockReasonText: MutableState<String>
) {
    val stored = getStoredCustomerSession(context)
    val localDeviceId = getOrCreateDeviceId(context)

    // Only a stored login whose phone is exactly 10 characters is verified; anything else falls
    // through to the signed-out path at the end.
    if (stored.isLoggedIn && stored.phone.length == 10) {
        // Offline: restore the stored session without validating it against the server.
        if (!isInternetAvailable(context)) {
            customerName.value = stored.name
            customerPhone.value = stored.phone
            isAuthenticated.value = true
            isAuthChecking.value = false
            return
        }

        try {
            ensureAnonymousSignedIn()

            // Non-digits are stripped before taking the last ten, so "98765-4321" becomes the
            // document id "987654321".
            val cleanPhone = stored.phone.filter { it.isDigit() }.takeLast(10)
            val doc = db.collection("customers")
                .document(cleanPhone)
                .get()
                .await()

            if (!doc.exists()) {
                logoutCustomerSession(context)
                isAuthenticated.value = false
                initialAuthTab.intValue = 1
                authNoticeMessage.value = "Mobile number not found in records. Please sign in or sign up."
                return
            }

            // Either field name counts, and only an explicit true blocks; a missing field reads as
            // null.
            val isAccountBlocked = doc.getBoolean("isBlocked") == true || doc.getBoolean("blocked") == true
            if (isAccountBlocked) {
                customerPhone.value = cleanPhone
                isUserBlocked.value = true
                val adminReason = doc.getString("blockReason")?.trim().orEmpty()
                // A blank or absent admin reason falls back to the fixed message.
                blockReasonText.value = adminReason.ifBlank {
                    "Aapka account/mobile number block kar diya gaya hai. Kripya Sample Gold Store se sampark karein."
                }
                logoutCustomerSession(context)
                isAuthenticated.value = false
                isAuthChecking.value = false
                return
            }

            val serverLoggedInDevice = doc.getBoolean("isLoggedInDevice") == true
            val serverActiveDeviceId = doc.getString("activeDeviceId").orEmpty()
            // Another device holds the login only if the flag is true and a non-blank id differs
            // from this one, so a false flag or blank id lets this device take over.
            if (serverLoggedInDevice && serverActiveDeviceId.isNotBlank() && serverActiveDeviceId != localDeviceId) {
                logoutCustomerSession(context)
                isAuthenticated.value = false
                initialAuthTab.intValue = 1
                authNoticeMessage.value = "Yeh Mobile Number pehle se kisi doosre device par logged in hai."
                isAuthChecking.value = false
                return
            }

            val serverPhone = doc.getString("phone")?.filter { it.isDigit() }?.takeLast(10).orEmpty()
            val serverName = doc.getString("name")?.trim().orEmpty()
            val resolvedName = serverName.ifBlank { stored.name }
            val serverAddressText = doc.getString("address")?.trim().orEmpty()
            val serverCityText = doc.getString("city")?.trim().orEmpty()

            // The server phone, normalised the same way, must equal the document id, and a name
            // must come from the server or else from the stored session.
            if (serverPhone != cleanPhone || resolvedName.isBlank()) {
                logoutCustomerSession(context)
                isAuthenticated.value = false
                initialAuthTab.intValue = 1
                authNoticeMessage.value = "Account details did not match. Please sign in."
                return
            }

            // The device is claimed before any local state is set, so a failed write lands in the
            // catch and logs out instead of authenticating.
            db.collection("customers")
                .document(cleanPhone)
                .update(
                    mapOf(
                        "isLoggedInDevice" to true,
                        "activeDeviceId" to localDeviceId
                    )
                )
                .await()

            customerName.value = resolvedName
            customerPhone.value = serverPhone
            isUserBlocked.value = false
            saveCustomerSession(context, resolvedName, serverPhone, serverAddressText, serverCityText, true)
            isAuthenticated.value = true
            authNoticeMessage.value = ""
            registerFcmTokenForCustomer(db, serverPhone)
        } catch (e: Exception) {
            e.printStackTrace()
            logoutCustomerSession(context)
            isAuthenticated.value = false
            initialAuthTab.intValue = 1
            authNoticeMessage.value = "Could not verify your account. Please sign in."
        } finally {
            isAuthChecking.value = false
        }
        return
    }

    try {
        ensureAnonymousSignedIn()
    } catch (e: Exception) {
        // A failed anonymous sign-in is ignored here.
    }

    isAuthenticated.value = false
    // Tab 1 with a notice when a phone is still stored, otherwise tab 0 and no message.
    initialAuthTab.intValue = if (stored.phone.isNotBlank()) 1 else 0
    authNoticeMessage.value = if (stored.phone.isNotBlank()) "Please sign in to access the app." else ""
    isAuthChecking.value = false
}
