/*
 * Tests the app's rules without its screens: the price comparators, how product and banner
 * documents become lists, the start-up session check and the inquiry phone check. The sync and
 * session functions are called with bare Compose state holders, and the test reads those holders
 * right after the call returns. Firestore data is seeded with blocking writes, and the network
 * state is set on Robolectric's ConnectivityManager shadow.
 */
package com.zalroro.hariommjewellerscustomer

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class RulesTest {
    private val db get() = FirebaseFirestore.getInstance()
    private val app get() = RuntimeEnvironment.getApplication()

    private fun put(collection: String, id: String, data: Map<String, Any?>) =
        runBlocking { db.collection(collection).document(id).set(data).await() }

    /**
     * With internet false the active network gets no capabilities, so isInternetAvailable returns
     * false.
     */
    private fun network(internet: Boolean) {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (internet) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    @Test
    fun priceComparatorsReadDigitsAcrossCommasAndCountNoDigitsAsZero() {
        val products = listOf("Rs 1,200", "On request", "Rs 950").map { Product(title = it, price = it) }
        assertEquals(listOf("On request", "Rs 950", "Rs 1,200"), products.sortedWith(AscendingPriceComparator()).map { it.price })
        assertEquals(listOf("Rs 1,200", "Rs 950", "On request"), products.sortedWith(DescendingPriceComparator()).map { it.price })
    }

    @Test
    fun productMappingFallsBackThroughImageFieldsAndDefaults() {
        // p1's first image URL is blank, so the next non-blank one is used. p2's only imageUrls
        // entry is blank, and its imageUrl wins over images. p3 has only images. p4 has no image
        // at all and gives null.
        put("products", "p1", mapOf("imageUrls" to listOf("", "https://a/1.png"), "images" to listOf("https://b/1.png"), "timestamp" to 4L))
        put("products", "p2", mapOf("imageUrls" to listOf(" "), "images" to listOf("https://b/2.png"), "imageUrl" to "https://c/2.png", "timestamp" to 3L))
        put("products", "p3", mapOf("images" to listOf("https://b/3.png"), "timestamp" to 2L))
        // The document's own id field must replace the Firestore id. The category and purity are
        // left unset so that the defaults apply.
        put("products", "p4", mapOf("id" to "own-id", "timestamp" to 1L))
        val products = mutableStateListOf<Product>()
        val isLoading = mutableStateOf(true)
        syncProducts(db, products, isLoading, mutableStateOf(""), mutableLongStateOf(0L), mutableStateOf(null), mutableStateOf(null), mutableStateOf(null))
        assertFalse(isLoading.value)
        // The list follows timestamp from newest (4) to oldest (1), so p1 comes first and p4 last.
        assertEquals(listOf("https://a/1.png", "https://c/2.png", "https://b/3.png", null), products.map { it.imageUri })
        val bare = products.last()
        assertEquals("own-id", bare.id)
        assertEquals("Gold Earrings", bare.category)
        assertEquals("22K Gold", bare.purity)
    }

    @Test
    fun bannersWithTheSameOrderIndexShowNewestFirst() {
        // Sorted by ascending orderIndex, and newest timestamp first within a tie: C (0, 9), then
        // A (0, 5), then B (1, 9).
        put("banners", "a", mapOf("title" to "A", "imageUrl" to "https://a", "orderIndex" to 0, "timestamp" to 5L))
        put("banners", "b", mapOf("title" to "B", "imageUrl" to "https://b", "orderIndex" to 1, "timestamp" to 9L))
        put("banners", "c", mapOf("title" to "C", "imageUrl" to "https://c", "orderIndex" to 0, "timestamp" to 9L))
        val banners = mutableStateListOf<HomeBanner>()
        syncBanners(db, banners)
        assertEquals(listOf("C", "A", "B"), banners.map { it.title })
    }

    @Test
    fun sessionCheckLogsOutOnMissingBlockedOrMismatchedAccountAndKeepsItOffline() {
        val phone = "9123456780"
        // Saves the logged-in session again on each call, because a failed check logs it out. It
        // returns the state holders' values and the stored flag after one checkCustomerAuth run.
        fun check(): Map<String, Any> {
            saveCustomerSession(app, "Ravi", phone, "", "", true)
            val authenticated = mutableStateOf(false)
            val tab = mutableIntStateOf(0)
            val notice = mutableStateOf("")
            val blocked = mutableStateOf(false)
            val reason = mutableStateOf("")
            runBlocking {
                checkCustomerAuth(app, db, authenticated, tab, notice, mutableStateOf(true), mutableStateOf(""), mutableStateOf(""), blocked, reason)
            }
            return mapOf("authenticated" to authenticated.value, "tab" to tab.intValue, "notice" to notice.value,
                "blocked" to blocked.value, "reason" to reason.value, "loggedIn" to getStoredCustomerSession(app).isLoggedIn)
        }
        network(internet = false)
        // Offline, the stored session is accepted as it is and nothing is read from Firestore.
        assertEquals(true, check()["authenticated"])

        network(internet = true)
        val missing = check()
        assertEquals(1, missing["tab"])
        assertEquals("Mobile number not found in records. Please sign in or sign up.", missing["notice"])
        assertEquals(false, missing["loggedIn"])

        // A blank blockReason must give the default message, and the stored session must be logged
        // out.
        put("customers", phone, mapOf("phone" to phone, "name" to "Ravi", "blocked" to true, "blockReason" to " "))
        val blocked = check()
        assertEquals(true, blocked["blocked"])
        assertTrue((blocked["reason"] as String).startsWith("Aapka account/mobile number block kar diya gaya hai."))
        assertEquals(false, blocked["loggedIn"])

        // The stored phone's last digit differs from the document's phone, so the check refuses
        // the account and does not claim the device for it.
        put("customers", phone, mapOf("phone" to "+91 9123456781", "name" to "Ravi"))
        val mismatched = check()
        assertEquals("Account details did not match. Please sign in.", mismatched["notice"])
        assertEquals(false, mismatched["authenticated"])
        assertNull(runBlocking { db.collection("customers").document(phone).get().await() }.getString("activeDeviceId"))
    }

    @Test
    fun inquiryRefusesAPhoneThatIsNotTenDigitsAndWritesNothing() {
        val error = runCatching {
            // This number has more than ten digits, so submitInquiry throws
            // IllegalArgumentException and no document is written.
            runBlocking { InquiryManager.submitInquiry(app, "Ravi", "+91 98765-43210", "", "p1", "Ring", "") }
        }.exceptionOrNull()
        assertEquals("सही 10 अंकों का मोबाइल नंबर भरें।", (error as IllegalArgumentException).message)
        assertTrue(runBlocking { db.collection("inquiries").get().await() }.documents.isEmpty())
    }
}
