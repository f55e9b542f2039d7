/*
 * The customer's account on Firebase: anonymous sign-in, the FCM token on customers/{phone}, the
 * password hash, and the login over companies/{companyId}/users/{phone}.
 */
package com.zalroro.hariommjewellerscustomer

import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import com.zalroro.hariommjewellerscustomer.model.CustomerShopConfig
import com.zalroro.hariommjewellerscustomer.model.CustomerUser
import kotlinx.coroutines.tasks.await
import java.security.MessageDigest

suspend fun ensureAnonymousSignedIn() {
    val auth = FirebaseAuth.getInstance()
    if (auth.currentUser == null) {
        auth.signInAnonymously().await()
    }
}

// A failure only means no push messages for this install, so it is logged and ignored.
suspend fun registerFcmTokenForCustomer(db: FirebaseFirestore, phone: String) {
    try {
        val token = FirebaseMessaging.getInstance().token.await()
        db.collection("customers").document(phone).update(mapOf("fcmToken" to token)).await()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun hashCustomerPassword(phone: String, password: String): String =
    MessageDigest.getInstance("SHA-256").digest("$phone:$password".toByteArray())
        .joinToString("") { "%02x".format(it) }

// Looks in every company for the user document of this phone with this role; a wrong password
// there is reported as such, a missing user or another role as not found.
suspend fun authenticateCustomer(
    context: Context,
    phone: String,
    password: String,
    role: String
): Result<Pair<CustomerUser, CustomerShopConfig>> {
    val db = FirebaseFirestore.getInstance()
    var failure = "Account nahi mila ya approval pending hai."
    return try {
        for (company in db.collection("companies").get().await()) {
            val userDoc = company.reference.collection("users").document(phone).get().await()
            if (!userDoc.exists()) continue
            if (userDoc.getString("password") != password) {
                failure = "Galat Password. Kripya sahi Password darj karein."
                continue
            }
            if (userDoc.getString("role") != role) continue
            val user = CustomerUser(
                name = userDoc.getString("name").orEmpty(),
                role = role,
                isDeleted = userDoc.getBoolean("isDeleted") == true
            )
            saveCustomerSession(
                context, user.name, phone,
                userDoc.getString("address").orEmpty(), userDoc.getString("city").orEmpty(), true
            )
            return Result.success(user to CustomerShopConfig(company.id, phone))
        }
        Result.failure(Exception(failure))
    } catch (e: Exception) {
        Result.failure(e)
    }
}
