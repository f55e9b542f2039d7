/*
 * Mirrors connectivity into two Compose states: an available network sets hasInternet and hides
 * the offline popup, and a lost network does the reverse.
 */
package com.zalroro.hariommjewellerscustomer

import android.net.ConnectivityManager
import android.net.Network
import androidx.compose.runtime.MutableState

class NetworkStateCallback(
    private val hasInternet: MutableState<Boolean>,
    private val showOfflinePopup: MutableState<Boolean>
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        hasInternet.value = true
        showOfflinePopup.value = false
    }

    override fun onLost(network: Network) {
        hasInternet.value = false
        showOfflinePopup.value = true
    }
}
