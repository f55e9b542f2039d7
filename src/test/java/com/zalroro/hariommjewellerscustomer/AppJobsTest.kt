/*
 * Drives the whole app under Robolectric: each test seeds Firestore and the stored session, starts
 * MainActivity, composes its content and then clicks and types through the screens. It checks both
 * what appears on screen and what ends up in Firestore, the notification manager or the started
 * intents. Every network-dependent test first calls online(), because the auth form and the
 * session check read the active network's INTERNET capability through isInternetAvailable. Helpers
 * that wait on text time out after 5 s instead of hanging.
 */
package com.zalroro.hariommjewellerscustomer

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runComposeUiTest
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File

private const val PHONE = "9123456780"
/**
 * A file URI for an image on disk, used as a banner imageUrl so that the banner has an image that
 * actually loads.
 */
private val image = File("stubs/com/zalroro/hariommjewellerscustomer/phone/necklace.png").toURI().toString()
/**
 * One day in milliseconds (86,400,000), used to build timestamps that fall outside today for
 * isUploadedToday.
 */
private const val DAY = 24 * 60 * 60 * 1000L

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class AppJobsTest {
    /**
     * Getters rather than stored values, so each use asks for the current Firestore instance,
     * application and ConnectivityManager.
     */
    private val db get() = FirebaseFirestore.getInstance()
    private val app get() = RuntimeEnvironment.getApplication()
    private val cm get() = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Gives the active network the INTERNET capability, the only one isInternetAvailable checks,
     * so the app treats the device as online.
     */
    private fun online() {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    /**
     * Each Firestore helper blocks on the task, so the write or read has finished before the test
     * goes on. set replaces the whole document.
     */
    private fun put(collection: String, id: String, data: Map<String, Any?>) =
        runBlocking { db.collection(collection).document(id).set(data).await() }

    private fun read(collection: String, id: String) = runBlocking { db.collection(collection).document(id).get().await() }

    private fun count(collection: String) = runBlocking { db.collection(collection).get().await().documents.size }

    // A stored login whose customers document is fine, so the start goes straight to home.
    private fun signedIn() {
        online()
        saveCustomerSession(app, "Ravi", PHONE, "", "", true)
        put("customers", PHONE, mapOf("phone" to PHONE, "name" to "Ravi"))
    }

    private fun product(id: String, title: String, category: String, price: String, timestamp: Long) =
        put("products", id, mapOf("title" to title, "category" to category, "price" to price, "timestamp" to timestamp))

    /**
     * Runs block with the composed MainActivity as its receiver's argument, after the first
     * composition has settled.
     */
    private fun runApp(block: ComposeUiTest.(MainActivity) -> Unit) = runComposeUiTest {
        // setup() takes the activity through create, start and resume, so onCreate has run and has
        // handed the screen's composable to setContent.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // setContent here only keeps the composable in activity.content, so the test composes it
        // itself. It provides the activity as LocalContext, which the content and stringResource
        // read.
        setContent { CompositionLocalProvider(LocalContext provides activity) { activity.content!!() } }
        waitForIdle()
        block(activity)
    }

    // waitUntil of Compose Multiplatform 1.7.3 never times out, so the condition does.
    private fun ComposeUiTest.waitUntilOrFail(what: String, condition: () -> Boolean) {
        // 5_000_000_000 ns is 5 s. The check throws from inside the condition once the deadline
        // passes, and that failure carries the message naming what was awaited.
        val deadline = System.nanoTime() + 5_000_000_000
        waitUntil {
            check(System.nanoTime() < deadline) { "$what: not within 5 s" }
            condition()
        }
    }

    /**
     * Matches by substring, so a message is found even when it sits inside a longer text.
     */
    private fun ComposeUiTest.waitFor(text: String) =
        waitUntilOrFail("\"$text\" shown") { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    private fun ComposeUiTest.absent(text: String) = onAllNodesWithText(text, substring = true).assertCountEquals(0)

    /**
     * The top edge of the node in root coordinates, used to compare on-screen vertical order.
     */
    private fun ComposeUiTest.top(text: String) = onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    private fun ComposeUiTest.login(phone: String, password: String) {
        // Index 0 is taken to be the Login tab and index 1 the Login button of the form, by their
        // order in the semantics tree.
        onAllNodesWithText("Login")[0].performClick()
        onNodeWithText("Mobile / WhatsApp Number").performTextInput(phone)
        onNodeWithText("Password").performTextInput(password)
        onAllNodesWithText("Login")[1].performClick()
    }

    /**
     * No tab is clicked first, because the start screen already shows the sign-up form (see
     * startShowsAuthScreenAndCreatesChannel). Index 1 is the Sign Up button, not the tab.
     */
    private fun ComposeUiTest.signUp(password: String) {
        onNodeWithText("Full Name").performTextInput("Meena Shah")
        onNodeWithText("Mobile / WhatsApp Number").performTextInput(PHONE)
        onNodeWithText("Address").performTextInput("12 MG Road")
        onNodeWithText("City").performTextInput("Jaipur")
        onNodeWithText("Password").performTextInput(password)
        onAllNodesWithText("Sign Up")[1].performClick()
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
    fun storedSessionOpensHomeAndClaimsDevice() {
        signedIn()
        runApp {
            waitFor("Namaste, Ravi")
            val doc = read("customers", PHONE)
            assertEquals(true, doc.getBoolean("isLoggedInDevice"))
            assertEquals(getOrCreateDeviceId(app), doc.getString("activeDeviceId"))
            assertNotNull(doc.getString("fcmToken"))
        }
    }

    @Test
    fun storedSessionHeldByAnotherDeviceLandsOnLogin() {
        signedIn()
        // Overwrites the document from signedIn, so the account is marked as logged in on a device
        // whose id is not this one.
        put("customers", PHONE, mapOf("phone" to PHONE, "name" to "Ravi", "isLoggedInDevice" to true, "activeDeviceId" to "other"))
        runApp {
            waitFor("pehle se kisi doosre device par logged in hai")
            onNodeWithText("Forgot Password?").assertExists()
            // The stored session is switched to logged out, so the next start does not try again.
            assertEquals(false, getStoredCustomerSession(app).isLoggedIn)
        }
    }

    @Test
    fun signUpWritesPendingRequestAndRefusesShortPassword() {
        online()
        runApp {
            // "Ab1!" has 4 characters, so validatePassword stops at its length check. The form
            // then shows its overall message and submits nothing.
            signUp("Ab1!")
            waitFor("Password kam se kam 8 characters ka hona chahiye.")
            waitFor("Kripya sabhi fields mein sahi detail bharein.")
            assertEquals(0, count("signup_requests"))

            onNodeWithText("Password").performTextInput("Gold@1234")
            onAllNodesWithText("Sign Up")[1].performClick()
            waitFor("Registration Submitted!")
            onNodeWithText("Forgot Password?").assertExists()
            // single() also checks that the second attempt wrote exactly one request.
            val request = runBlocking { db.collection("signup_requests").get().await() }.documents.single()
            assertEquals("pending", request.getString("status"))
            assertEquals(PHONE, request.getString("phone"))
            assertEquals("Meena Shah", request.getString("full_name"))
        }
    }

    @Test
    fun signUpBlockedInACompanyShowsBlockedScreenAndWritesNothing() {
        online()
        put("companies", "c1", mapOf("name" to "Shop"))
        // Only a user record under some company, with isBlocked set, is needed to block the
        // sign-up. No company user is otherwise matched.
        put("companies/c1/users", PHONE, mapOf("isBlocked" to true))
        runApp {
            signUp("Gold@1234")
            waitFor("Account Blocked")
            // The user document carries no reason, yet the test expects this text on the blocked
            // screen.
            onNodeWithText("GDPR Compliance Policy Violation").assertExists()
            assertEquals(0, count("signup_requests"))
        }
    }

    @Test
    fun loginWithApprovedPurchaserReachesHomeAndClearsDeleted() {
        online()
        put("companies", "c1", mapOf("name" to "Shop"))
        // A company user with role PURCHASER, a stored password and isDeleted set to true.
        put("companies/c1/users", "9876543210",
            mapOf("role" to "PURCHASER", "name" to "Asha", "password" to "Gold@1234", "isDeleted" to true))
        runApp {
            login("9876543210", "Wrong@1234")
            waitFor("Galat Password. Kripya sahi Password darj karein.")
            // The field is cleared first so the right password is not appended to the wrong one.
            onNodeWithText("Password").performTextClearance()
            onNodeWithText("Password").performTextInput("Gold@1234")
            onAllNodesWithText("Login")[1].performClick()
            waitFor("Namaste, Asha")
            // A successful login must have written isDeleted back to false.
            assertEquals(false, read("companies/c1/users", "9876543210").getBoolean("isDeleted"))
        }
    }

    @Test
    fun forgotPasswordDialogOpensAndCloses() {
        online()
        runApp {
            onAllNodesWithText("Login")[0].performClick()
            onNodeWithText("Forgot Password?").performClick()
            waitFor("Naya Password paane ke liye")
            onNodeWithText("OK").performClick()
            waitForIdle()
            absent("Naya Password paane ke liye")
        }
    }

    @Test
    fun blockedAtLoginThenCheckAgainAfterUnblock() {
        online()
        // The phone is on the platform blocklist, and the reason is kept in a separate
        // user_audit_index document keyed by the same phone.
        put("platform_blocklist", PHONE, mapOf("blocked" to true))
        put("user_audit_index", PHONE, mapOf("reason" to "Fake orders"))
        runApp {
            login(PHONE, "Gold@1234")
            waitFor("Account Blocked")
            onNodeWithText("Fake orders").assertExists()
            // Written while the blocked screen is open. Check Again must read it and find the
            // account no longer blocked.
            put("customers", PHONE, mapOf("phone" to PHONE, "isBlocked" to false))
            onNodeWithText("Check Again").performClick()
            waitFor("Aapka account unblock ho gaya hai. Kripya Sign In karein.")
            onNodeWithText("Forgot Password?").assertExists()
        }
    }

    @Test
    fun homeShowsBannersInOrderAndOneTilePerCategory() {
        signedIn()
        // A banner with an empty imageUrl is not shown. With no banner to show, home falls back to
        // the festive collection text.
        put("banners", "b0", mapOf("title" to "No Image", "imageUrl" to ""))
        product("p1", "Ring A", "Rings", "", 1000L)
        product("p2", "Ring B", "Rings", "", 2000L)
        product("p3", "Bangle A", "Bangles", "", 3000L)
        runApp {
            waitFor("Namaste, Ravi")
            onNodeWithText("✨ Festive & Wedding Special Collection").assertExists()
            absent("No Image")
            // These banners are written after home is open, so home must pick up new banners while
            // it is showing. orderIndex 1 must come before 2, so Wedding ends up left of Diwali.
            put("banners", "b1", mapOf("title" to "Diwali", "imageUrl" to image, "orderIndex" to 2))
            put("banners", "b2", mapOf("title" to "Wedding", "imageUrl" to image, "orderIndex" to 1))
            waitFor("Diwali")
            absent("Festive & Wedding Special Collection")
            assertTrue(onNodeWithText("Wedding").fetchSemanticsNode().boundsInRoot.left < onNodeWithText("Diwali").fetchSemanticsNode().boundsInRoot.left)
            // Two Rings products still give one Rings tile.
            onAllNodesWithText("Rings").assertCountEquals(1)
            onAllNodesWithText("Bangles").assertCountEquals(1)
        }
    }

    @Test
    fun categoryProductsSortInEachOrder() {
        signedIn()
        // With no sort chosen the list is newest first: A (3000), B (2000), C (1000). By price,
        // 950 < 1,200 < 5,000 gives B, A, C ascending and C, A, B descending.
        product("a", "Chain A", "Chains", "Rs 1,200", 3000L)
        product("b", "Chain B", "Chains", "Rs 950", 2000L)
        product("c", "Chain C", "Chains", "Rs 5,000", 1000L)
        runApp {
            waitFor("Namaste, Ravi")
            onNodeWithText("Chains").performClick()
            waitFor("Chain A")
            // Sorting the titles by their on-screen top gives back the given list only when they
            // appear top to bottom in that order.
            fun assertOrder(vararg titles: String) = assertEquals(titles.toList(), titles.sortedBy { top(it) })
            assertOrder("Chain A", "Chain B", "Chain C")
            for ((option, order) in listOf(
                "Price: Low to High" to arrayOf("Chain B", "Chain A", "Chain C"),
                "Price: High to Low" to arrayOf("Chain C", "Chain A", "Chain B")
            )) {
                onNodeWithText("Sort:", substring = true).performClick()
                onNodeWithText(option).performClick()
                waitFor("Sort: $option")
                assertOrder(*order)
            }
        }
    }

    @Test
    fun newDesignAlertOnlyForTodayAndOnlyOnce() {
        signedIn()
        // Yesterday's product must not raise the alert at start.
        product("old", "Old Ring", "Rings", "", System.currentTimeMillis() - DAY)
        runApp {
            waitFor("Namaste, Ravi")
            absent("Naya Design Aaya Hai!")
            // A product stamped now counts as uploaded today, so the alert appears and names it.
            product("new", "New Ring", "Rings", "", System.currentTimeMillis())
            waitFor("Naya Design Aaya Hai!")
            onNodeWithText("New Ring", substring = true).assertExists()
            onNodeWithText("OK").performClick()
            waitForIdle()
            absent("Naya Design Aaya Hai!")
            // A product two days old must not raise the alert again after it was dismissed.
            product("old2", "Older Ring", "Rings", "", System.currentTimeMillis() - 2 * DAY)
            waitForIdle()
            absent("Naya Design Aaya Hai!")
        }
    }

    @Test
    fun inquiryRefusesBlankNameThenSavesAndOpensWhatsApp() {
        signedIn()
        product("r1", "Ruby Ring", "Rings", "", 1000L)
        runApp { activity ->
            waitFor("Namaste, Ravi")
            onNodeWithText("Rings").performClick()
            onNodeWithText("Inquiry").performClick()
            // The name field is cleared first, because the test expects it to hold text already.
            onNodeWithText("Your Name").performTextClearance()
            onNodeWithText("Send Inquiry on WhatsApp").performClick()
            waitFor("अपना नाम भरें।")
            assertEquals(0, count("inquiries"))

            onNodeWithText("Your Name").performTextInput("Ravi")
            onNodeWithText("Send Inquiry on WhatsApp").performClick()
            // The write happens after the click, so the test polls the collection count instead of
            // reading it at once.
            waitUntilOrFail("one inquiry written") { count("inquiries") == 1 }
            val inquiry = runBlocking { db.collection("inquiries").get().await() }.documents.single()
            assertEquals("Ruby Ring", inquiry.getString("productName"))
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals("wa.me", intent.data!!.host)
            // The WhatsApp message must carry the Firestore document id of the saved inquiry.
            assertTrue(intent.data!!.getQueryParameter("text")!!.contains("Inquiry ID: ${inquiry.id}"))
        }
    }

    @Test
    fun contactUsShowsShopDetails() {
        signedIn()
        // The shop's contact details are read from settings/shop and shown on Contact Us.
        put("settings", "shop", mapOf("address" to "5 Johari Bazaar", "phone" to "9000000001", "whatsapp" to "9000000002", "email" to "shop@example.in"))
        runApp {
            waitFor("Namaste, Ravi")
            onNodeWithText("Contact Us").performClick()
            waitFor("5 Johari Bazaar")
            onNodeWithText("Call: 9000000001").assertExists()
            onNodeWithText("WhatsApp: 9000000002").assertExists()
            onNodeWithText("shop@example.in").assertExists()
        }
    }

    @Test
    fun pushMessagePostsNotificationOpeningMainActivity() {
        // The messaging service is driven directly, with no activity running.
        val service = Robolectric.setupService(InquiryMessagingService::class.java)
        val nm = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        service.onMessageReceived(RemoteMessage(mapOf("title" to "Gold rate", "body" to "Rates changed")))
        val posted = nm.allNotifications.single()
        assertEquals("Gold rate", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Rates changed", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // savedIntent is the Intent wrapped by the notification's PendingIntent. It must open
        // MainActivity with open_inquiries set.
        val opened = shadowOf(posted.contentIntent).savedIntent
        assertEquals(ComponentName(app, MainActivity::class.java), opened.component)
        assertTrue(opened.getBooleanExtra("open_inquiries", false))

        // This pause makes the second notification get a different id, so it does not replace the
        // first one.
        Thread.sleep(2) // the notification id is the time in milliseconds
        // A message with no data must still post a notification, with the default title checked
        // below.
        service.onMessageReceived(RemoteMessage())
        assertTrue(nm.allNotifications.any { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() == "New Customer Inquiry" })
    }

    @Test
    fun offlineFormAsksForInternetAndLostNetworkShowsPopup() {
        // A network without the INTERNET capability, so isInternetAvailable returns false and the
        // form refuses to submit.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        runApp {
            login(PHONE, "Gold@1234")
            waitFor("Internet connection on karein.")
            // Robolectric keeps the callbacks the app registered. Calling onLost on each one acts
            // out a dropped connection.
            shadowOf(cm).networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
            waitFor("No Internet")
        }
    }
}
