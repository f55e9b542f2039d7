package com.zalroro.hariommjewellerscustomer

import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.test.ComposeUiTest
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class AppJobsTest {
    private val db get() = FirebaseFirestore.getInstance()

    private fun online() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    private fun runApp(block: ComposeUiTest.(MainActivity) -> Unit) = runComposeUiTest {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        setContent { CompositionLocalProvider(LocalContext provides activity) { activity.content!!() } }
        waitForIdle()
        block(activity)
    }

    @Test
    fun startShowsAuthScreenAndCreatesChannel() {
        online()
        runApp { activity ->
            onNodeWithText("Full Name").assertExists()
            val nm = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            assertNotNull(nm.getNotificationChannel("customer_inquiries"))
        }
    }

    @Test
    fun loginWithApprovedCustomerReachesHome() {
        online()
        runBlocking {
            db.collection("companies").document("c1").set(mapOf("name" to "Shop")).await()
            db.collection("companies").document("c1").collection("users").document("9876543210")
                .set(mapOf("role" to "CUSTOMER", "name" to "Asha", "password" to "Gold@1234")).await()
        }
        runApp {
            onAllNodesWithText("Login")[0].performClick()
            onNodeWithText("Mobile / WhatsApp Number").performTextInput("9876543210")
            onNodeWithText("Password").performTextInput("Wrong@1234")
            onAllNodesWithText("Login")[1].performClick()
            waitUntil(timeoutMillis = 5000) { onAllNodesWithText("Galat Password. Kripya sahi Password darj karein.").fetchSemanticsNodes().isNotEmpty() }
            onNodeWithText("Password").performTextClearance()
            onNodeWithText("Password").performTextInput("Gold@1234")
            onAllNodesWithText("Login")[1].performClick()
            waitUntil(timeoutMillis = 5000) { onAllNodesWithText("Namaste, Asha").fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
