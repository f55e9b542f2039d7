/*
 * The customer's stored session and this install's device id, kept in SharedPreferences, and the
 * connectivity check that the auth form and the start-up session check use.
 */
package com.zalroro.hariommjewellerscustomer

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.util.UUID

data class StoredCustomerSession(
    val isLoggedIn: Boolean,
    val phone: String,
    val name: String,
    val address: String,
    val city: String
)

private fun prefs(context: Context) = context.getSharedPreferences("customer_session", Context.MODE_PRIVATE)

fun getStoredCustomerSession(context: Context): StoredCustomerSession {
    val p = prefs(context)
    return StoredCustomerSession(
        isLoggedIn = p.getBoolean("isLoggedIn", false),
        phone = p.getString("phone", "").orEmpty(),
        name = p.getString("name", "").orEmpty(),
        address = p.getString("address", "").orEmpty(),
        city = p.getString("city", "").orEmpty()
    )
}

fun saveCustomerSession(context: Context, name: String, phone: String, address: String, city: String, isLoggedIn: Boolean) {
    prefs(context).edit()
        .putString("name", name)
        .putString("phone", phone)
        .putString("address", address)
        .putString("city", city)
        .putBoolean("isLoggedIn", isLoggedIn)
        .apply()
}

// The phone stays, so the next start opens the login tab for it.
fun logoutCustomerSession(context: Context) {
    prefs(context).edit().putBoolean("isLoggedIn", false).apply()
}

fun getOrCreateDeviceId(context: Context): String {
    val p = prefs(context)
    return p.getString("deviceId", null) ?: UUID.randomUUID().toString().also {
        p.edit().putString("deviceId", it).apply()
    }
}

fun isInternetAvailable(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}
