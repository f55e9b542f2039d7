/*
 * The app's only activity. It registers the network callback that drives the offline popup and
 * shows CustomerApp: a loading state while checkCustomerAuth decides on the stored session, then
 * the blocked screen, the Sign Up / Login screen, or the shop (home with banners and category
 * tiles, a category's sorted products, the inquiry form and Contact us). The class lives in a file
 * not named MainActivity.kt, whose composable lambdas would clash with the hand-written
 * ComposableSingletons$MainActivityKt.
 */
package com.zalroro.hariommjewellerscustomer

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Call
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * The two flags are plain fields, built with each activity instance, so a newly created activity
 * starts again at true and false. Both are handed to NetworkStateCallback, but only
 * showOfflinePopup is passed on to CustomerApp, which draws the No Internet dialog from it.
 */
class MainActivity : ComponentActivity() {
    private val hasInternet = mutableStateOf(true)
    private val showOfflinePopup = mutableStateOf(false)
    /**
     * A single callback instance is kept so that the very object registered in onCreate can be
     * given to unregisterNetworkCallback in onDestroy. ConnectivityManager removes only a callback
     * it was given, and it throws for one it never registered.
     */
    private val networkCallback = NetworkStateCallback(hasInternet, showOfflinePopup)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Firestore instance is fetched once here and passed down to every screen, so no
        // composable below looks it up itself.
        val db = FirebaseFirestore.getInstance()
        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).registerDefaultNetworkCallback(networkCallback)
        // The callback is registered before setContent, so it can already write showOfflinePopup
        // by the time the first frame reads it.
        setContent {
            MaterialTheme {
                CustomerApp(db, showOfflinePopup)
            }
        }
    }

    /**
     * Unregistering before super.onDestroy pairs with the single registration in onCreate. It
     * stops the callback from writing into this activity's state while the activity is torn down.
     */
    override fun onDestroy() {
        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(networkCallback)
        super.onDestroy()
    }
}

/**
 * This is the root of the UI. All session state is hoisted here as MutableState objects and handed
 * to checkCustomerAuth, the blocked screen and CustomerAuthScreen's callbacks. Whichever of them
 * writes a value decides which branch of the when below is drawn on the next recomposition.
 */
@Composable
private fun CustomerApp(db: FirebaseFirestore, showOfflinePopup: MutableState<Boolean>) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val isAuthenticated = remember { mutableStateOf(false) }
    val initialAuthTab = remember { mutableIntStateOf(0) }
    val authNoticeMessage = remember { mutableStateOf("") }
    // This starts true so the spinner shows first. In the code shown, only checkCustomerAuth is
    // given this state and could clear it to move the screen on.
    val isAuthChecking = remember { mutableStateOf(true) }
    val customerName = remember { mutableStateOf("") }
    val customerPhone = remember { mutableStateOf("") }
    val isUserBlocked = remember { mutableStateOf(false) }
    val blockReasonText = remember { mutableStateOf("") }

    // Keyed on Unit, the session check runs once when CustomerApp enters composition and is not
    // repeated on recomposition. It is cancelled if CustomerApp leaves composition.
    LaunchedEffect(Unit) {
        checkCustomerAuth(
            context, db, isAuthenticated, initialAuthTab, authNoticeMessage, isAuthChecking,
            customerName, customerPhone, isUserBlocked, blockReasonText
        )
    }

    Box(Modifier.fillMaxSize().background(surfaceElevated)) {
        // Branch order sets priority. While checking, nothing else shows. A blocked user sees the
        // blocked screen even if isAuthenticated is already true. Only an unblocked,
        // unauthenticated user reaches the auth screen.
        when {
            isAuthChecking.value -> CircularProgressIndicator(Modifier.align(Alignment.Center), color = goldPrimary)
            isUserBlocked.value -> Column(
                Modifier.fillMaxSize().padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(Icons.Default.Block, null, tint = MaterialTheme.colorScheme.error, modifier = Modifier.size(64.dp))
                Text("Account Blocked", fontSize = 20.sp, fontWeight = FontWeight.Bold, color = darkText)
                Text(blockReasonText.value, color = darkText, textAlign = TextAlign.Center)
                // Check Again relies on customerPhone being set beforehand, either by
                // onUserBlockedDetected below or through checkCustomerAuth, which also holds that
                // state. Each tap starts a fresh unblockCheck in the shared scope.
                Button(
                    onClick = { scope.launch { unblockCheck(db, customerPhone.value, isUserBlocked, initialAuthTab, authNoticeMessage) } },
                    colors = ButtonDefaults.buttonColors(containerColor = goldPrimary)
                ) { Text("Check Again") }
            }
            // onAuthSuccess uses only its third argument, the cleaned phone. The display name is
            // re-read from the stored session, so that session must already be saved when the
            // callback fires. The notice is cleared, and the FCM token is registered in the
            // background, where a failure is only logged.
            !isAuthenticated.value -> CustomerAuthScreen(
                db, scope, initialAuthTab, authNoticeMessage,
                onUserBlockedDetected = { phone, reason ->
                    customerPhone.value = phone
                    blockReasonText.value = reason
                    isUserBlocked.value = true
                },
                onAuthSuccess = { _, _, cleanPhone, _ ->
                    customerName.value = getStoredCustomerSession(context).name
                    customerPhone.value = cleanPhone
                    authNoticeMessage.value = ""
                    isAuthenticated.value = true
                    scope.launch { registerFcmTokenForCustomer(db, cleanPhone) }
                }
            )
            else -> ShopScreens(db, scope, customerName.value, customerPhone.value)
        }
    }

    // The dialog is drawn after the Box so it overlays whichever screen is showing. Both the OK
    // button and a tap outside clear the flag, and nothing in this function sets it again.
    if (showOfflinePopup.value) {
        AlertDialog(
            onDismissRequest = { showOfflinePopup.value = false },
            confirmButton = { TextButton(onClick = { showOfflinePopup.value = false }) { Text("OK") } },
            title = { Text("No Internet") },
            text = { Text("Internet connection nahi hai. Kripya Internet on karein.") }
        )
    }
}

/**
 * This is the Sign Up and Login screen. Tab 0 is Sign Up and tab 1 is Login, following the order
 * of the label list. Input and error states are remembered here and handed to
 * CustomerAuthColumnContent, whose result is drawn inside the card.
 */
@Composable
private fun CustomerAuthScreen(
    db: FirebaseFirestore,
    scope: CoroutineScope,
    initialAuthTab: androidx.compose.runtime.MutableIntState,
    authNoticeMessage: MutableState<String>,
    onUserBlockedDetected: (String, String) -> Unit,
    onAuthSuccess: (String, String, String, String) -> Unit
) {
    // selectedTab is a local copy. The user's taps change only this copy, while the effect keyed
    // on initialAuthTab pushes each new outside value into it. For example, if initialAuthTab
    // changes from 0 to 1, the effect restarts and selects Login. If the user then taps Sign Up,
    // the tab stays at 0 until initialAuthTab changes again.
    val selectedTab = remember { mutableIntStateOf(initialAuthTab.intValue) }
    LaunchedEffect(initialAuthTab.intValue) { selectedTab.intValue = initialAuthTab.intValue }
    val isErrorMessage = remember { mutableStateOf(false) }
    val statusMessage = remember { mutableStateOf("") }
    val showForgotPasswordDialog = remember { mutableStateOf(false) }
    // Field states are remembered here, not inside CustomerAuthColumnContent, so typed input and
    // error text survive recomposition of this screen. The null error states take their type from
    // the parameter they fill.
    val content = CustomerAuthColumnContent(
        selectedTab, LocalContext.current, isErrorMessage, statusMessage, scope, db,
        onUserBlockedDetected, onAuthSuccess,
        fullNameInput = remember { mutableStateOf("") }, nameError = remember { mutableStateOf(null) },
        phoneInput = remember { mutableStateOf("") }, phoneError = remember { mutableStateOf(null) },
        addressInput = remember { mutableStateOf("") }, addressError = remember { mutableStateOf(null) },
        cityInput = remember { mutableStateOf("") }, cityError = remember { mutableStateOf(null) },
        passwordInput = remember { mutableStateOf("") }, passwordVisible = remember { mutableStateOf(false) },
        passwordError = remember { mutableStateOf(null) },
        showForgotPasswordDialog = showForgotPasswordDialog, isSubmitting = remember { mutableStateOf(false) }
    )

    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(stringResource(R.string.app_name), fontSize = 24.sp, fontWeight = FontWeight.Bold, color = goldDark)
        TabRow(selectedTabIndex = selectedTab.intValue, containerColor = surfaceElevated, contentColor = goldDark) {
            // Switching tabs clears statusMessage, so a result from one form is not shown under
            // the other. Typed inputs are kept, because their states live above the tabs.
            listOf("Sign Up", "Login").forEachIndexed { index, label ->
                Tab(
                    selected = selectedTab.intValue == index,
                    onClick = { selectedTab.intValue = index; statusMessage.value = "" },
                    text = { Text(label) }
                )
            }
        }
        // authNoticeMessage belongs to CustomerApp. Switching tabs does not clear it; it is
        // cleared only on a successful login there.
        if (authNoticeMessage.value.isNotBlank()) {
            Text(authNoticeMessage.value, color = goldDark, textAlign = TextAlign.Center)
        }
        if (statusMessage.value.isNotBlank()) {
            // isErrorMessage picks the colour: the theme's error colour for failures, and a fixed
            // green otherwise.
            Text(
                statusMessage.value,
                color = if (isErrorMessage.value) MaterialTheme.colorScheme.error else Color(0xFF19802B),
                textAlign = TextAlign.Center
            )
        }
        Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = Color.White)) {
            // content is invoked with the Card's ColumnScope as its receiver, so whatever it lays
            // out is stacked inside the card.
            content(this)
        }
    }

    // This dialog only ever lowers the flag. Raising it is left to the content built above, which
    // holds the same state object.
    if (showForgotPasswordDialog.value) {
        AlertDialog(
            onDismissRequest = { showForgotPasswordDialog.value = false },
            confirmButton = { TextButton(onClick = { showForgotPasswordDialog.value = false }) { Text("OK") } },
            title = { Text("Forgot Password?") },
            text = { Text("Naya Password paane ke liye kripya shop se sampark karein. Shop owner aapka Password reset kar dega.") }
        )
    }
}

/**
 * This is the shared top bar. A null onBack leaves out the back button, which is how the home
 * screen shows its title with nothing to go back to.
 */
@Composable
private fun ScreenHeader(title: String, onBack: (() -> Unit)?) {
    Row(Modifier.fillMaxWidth().background(goldPrimary).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        if (onBack != null) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = Color.White) }
        }
        Text(title, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(8.dp))
    }
}

/**
 * This is the shop side after login. The lists, the loading flag and the alert state are hoisted
 * here so they outlive the sub-screens. Which sub-screen shows depends only on selectedCategory,
 * inquiryProduct and showContactUs.
 */
@Composable
private fun ShopScreens(db: FirebaseFirestore, scope: CoroutineScope, customerName: String, customerPhone: String) {
    val bannerList = remember { mutableStateListOf<HomeBanner>() }
    val productList = remember { mutableStateListOf<Product>() }
    val isLoading = remember { mutableStateOf(true) }
    val lastSeenDesignId = remember { mutableStateOf("") }
    val lastSeenDesignTs = remember { mutableLongStateOf(0L) }
    val savedNewDesignAlert = remember { mutableStateOf<NewDesignAlert?>(null) }
    val activeNewDesignAlert = remember { mutableStateOf<NewDesignAlert?>(null) }
    val activePopupMessage = remember { mutableStateOf<AdminCustomerMessage?>(null) }
    val selectedCategory = remember { mutableStateOf<String?>(null) }
    val inquiryProduct = remember { mutableStateOf<Product?>(null) }
    val showContactUs = remember { mutableStateOf(false) }
    // sortBy lives here rather than in CategoryProducts, so a chosen order is kept when the user
    // leaves one category and opens another.
    val sortBy = remember { mutableStateOf("Newest First") }

    LaunchedEffect(Unit) {
        // The two sync calls run one after the other in the same coroutine, so syncProducts starts
        // only once syncBanners has returned.
        syncBanners(db, bannerList)
        syncProducts(
            db, productList, isLoading, lastSeenDesignId, lastSeenDesignTs,
            savedNewDesignAlert, activeNewDesignAlert, activePopupMessage
        )
    }

    // Both states are read into locals so the when below can smart-cast them to non-null. A
    // MutableState's value cannot be smart-cast directly.
    val category = selectedCategory.value
    val product = inquiryProduct.value
    Column(Modifier.fillMaxSize()) {
        // Priority runs inquiry, then Contact Us, then category, then home. For example, tapping
        // Inquiry in a category's list sets inquiryProduct. When the form calls onBack,
        // inquiryProduct is reset to null while selectedCategory is still set, so the user lands
        // back on that category's list.
        when {
            product != null -> InquiryForm(scope, product, customerName, customerPhone) { inquiryProduct.value = null }
            showContactUs.value -> ContactUsScreen(db) { showContactUs.value = false }
            category != null -> CategoryProducts(category, productList, sortBy, { selectedCategory.value = null }) {
                inquiryProduct.value = it
            }
            else -> HomeScreen(customerName, bannerList, productList, isLoading.value, { selectedCategory.value = it }) {
                showContactUs.value = true
            }
        }
    }

    // dismiss records the alert's product id and timestamp as last seen and moves the alert from
    // active to saved. The same lambda serves the OK button and a tap outside, so every way of
    // closing the dialog records it.
    activeNewDesignAlert.value?.let { alert ->
        val dismiss = {
            lastSeenDesignId.value = alert.productId
            lastSeenDesignTs.longValue = alert.timestamp
            savedNewDesignAlert.value = alert
            activeNewDesignAlert.value = null
        }
        AlertDialog(
            onDismissRequest = dismiss,
            confirmButton = { TextButton(onClick = dismiss) { Text("OK") } },
            title = { Text(alert.title) },
            text = { Text(alert.body) }
        )
    }
}

/**
 * The home page shows a banner carousel, category tiles and a Contact Us button. Categories are
 * not stored anywhere; they are recomputed from productList on every recomposition.
 */
@Composable
private fun HomeScreen(
    customerName: String,
    bannerList: SnapshotStateList<HomeBanner>,
    productList: SnapshotStateList<Product>,
    isLoading: Boolean,
    onCategory: (String) -> Unit,
    onContactUs: () -> Unit
) {
    ScreenHeader(stringResource(R.string.app_name), null)
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text("Namaste, $customerName", color = darkText, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            bannerList.forEach { banner ->
                Card(Modifier.width(300.dp), colors = CardDefaults.cardColors(containerColor = Color.White)) {
                    // A blank banner URL is passed as null, so the image composable receives no
                    // URL at all rather than an empty one.
                    JewelleryProductImage(
                        banner.imageUrl.ifBlank { null }, banner.title,
                        Modifier.fillMaxWidth().height(140.dp), ContentScale.Crop, 48.dp
                    )
                    Text(banner.title, color = darkText, fontWeight = FontWeight.Bold, modifier = Modifier.padding(horizontal = 12.dp))
                    Text(banner.subtitle, color = goldDark, fontSize = 12.sp, modifier = Modifier.padding(12.dp, 2.dp, 12.dp, 12.dp))
                }
            }
        }
        Text("Collections", color = darkText, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        // The spinner shows above the tiles while isLoading is true. Tiles for whatever products
        // have already arrived are drawn below it at the same time.
        if (isLoading) CircularProgressIndicator(color = goldPrimary)
        // Categories keep the order of their first appearance and are laid out two to a row. For
        // example, products in Ring, Chain, Ring and Bangle give the categories Ring, Chain and
        // Bangle, then the rows [Ring, Chain] and [Bangle].
        productList.map { it.category }.distinct().chunked(2).forEach { pair ->
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                pair.forEach { cat ->
                    val newest = productList.filter { it.category == cat }.sortedWith(NewestFirstComparator()).firstOrNull()
                    Card(
                        Modifier.weight(1f).clickable { onCategory(cat) },
                        colors = CardDefaults.cardColors(containerColor = Color.White)
                    ) { CatalogCardContent(cat, newest)(this) }
                }
                // A lone last tile gets a weighted spacer beside it, so it keeps half the row's
                // width instead of stretching across it.
                if (pair.size == 1) Spacer(Modifier.weight(1f))
            }
        }
        OutlinedButton(onClick = onContactUs, modifier = Modifier.fillMaxWidth()) {
            Icon(Icons.Default.Call, null, tint = goldPrimary)
            Spacer(Modifier.width(8.dp))
            Text("Contact Us", color = goldDark)
        }
    }
}

/**
 * This lists one category's products in the chosen order. Each row has an Inquiry button that
 * hands its product to onInquiry.
 */
@Composable
private fun CategoryProducts(
    category: String,
    productList: SnapshotStateList<Product>,
    sortBy: MutableState<String>,
    onBack: () -> Unit,
    onInquiry: (Product) -> Unit
) {
    val menuOpen = remember { mutableStateOf(false) }
    // These strings must match the menu options exactly. Any other value, including the starting
    // "Newest First", falls back to NewestFirstComparator.
    val comparator = when (sortBy.value) {
        "Price: Low to High" -> AscendingPriceComparator()
        "Price: High to Low" -> DescendingPriceComparator()
        else -> NewestFirstComparator()
    }
    ScreenHeader(category, onBack)
    Box(Modifier.padding(horizontal = 8.dp)) {
        TextButton(onClick = { menuOpen.value = true }) { SortLabelContent(sortBy)(this) }
        // Picking an option writes the shared sortBy and closes the menu. The list below is
        // re-sorted on the next recomposition.
        DropdownMenu(expanded = menuOpen.value, onDismissRequest = { menuOpen.value = false }) {
            listOf("Newest First", "Price: Low to High", "Price: High to Low").forEach { option ->
                DropdownMenuItem(text = { Text(option) }, onClick = { sortBy.value = option; menuOpen.value = false })
            }
        }
    }
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Filtering and sorting run on every recomposition and produce new lists, so productList
        // itself keeps its own order.
        productList.filter { it.category == category }.sortedWith(comparator).forEach { product ->
            Card(colors = CardDefaults.cardColors(containerColor = Color.White)) {
                Row(Modifier.padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
                    JewelleryProductImage(product.imageUri, product.title, Modifier.size(80.dp), ContentScale.Crop, 32.dp)
                    Column(Modifier.weight(1f).padding(horizontal = 10.dp)) {
                        Text(product.title, color = darkText, fontWeight = FontWeight.Bold)
                        Text("${product.purity} | ${product.weight}", color = goldDark, fontSize = 12.sp)
                        // Purity and weight always show, joined by "|", even when either is empty.
                        // The price line is left out when the price is blank.
                        if (product.price.isNotBlank()) Text(product.price, color = darkText, fontSize = 13.sp)
                    }
                    Button(
                        onClick = { onInquiry(product) },
                        colors = ButtonDefaults.buttonColors(containerColor = goldPrimary)
                    ) { Text("Inquiry") }
                }
            }
        }
    }
}

/**
 * This is the inquiry form for one product, prefilled with the customer's name and phone. remember
 * uses those only as starting values, so the user's edits stick and later parameter changes do not
 * reset them.
 */
@Composable
private fun InquiryForm(scope: CoroutineScope, product: Product, customerName: String, customerPhone: String, onBack: () -> Unit) {
    val context = LocalContext.current
    val name = remember { mutableStateOf(customerName) }
    val phone = remember { mutableStateOf(customerPhone) }
    val message = remember { mutableStateOf("") }
    val error = remember { mutableStateOf("") }
    val isSending = remember { mutableStateOf(false) }
    ScreenHeader("Inquiry: ${product.title}", onBack)
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth(), label = { Text("Your Name") }, singleLine = true)
        OutlinedTextField(phone.value, { phone.value = it }, Modifier.fillMaxWidth(), label = { Text("Mobile Number") }, singleLine = true)
        OutlinedTextField(message.value, { message.value = it }, Modifier.fillMaxWidth(), label = { Text("Message") })
        if (error.value.isNotBlank()) Text(error.value, color = MaterialTheme.colorScheme.error)
        // The button is disabled while a send is in flight, so repeated taps start only one
        // submission.
        Button(
            onClick = {
                isSending.value = true
                error.value = ""
                scope.launch {
                    try {
                        // A null imageUri is sent as an empty string.
                        InquiryManager.submitInquiry(
                            context, name.value, phone.value, message.value,
                            product.id, product.title, product.imageUri ?: ""
                        )
                        // onBack is reached only if submitInquiry returns without throwing. On
                        // failure the form stays open and shows the exception's message, or a
                        // fixed fallback when that message is null.
                        onBack()
                    } catch (e: Exception) {
                        error.value = e.message ?: "Inquiry nahi bheji ja saki."
                    } finally {
                        isSending.value = false
                    }
                }
            },
            enabled = !isSending.value,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = goldPrimary)
        ) { Text("Send Inquiry on WhatsApp") }
    }
}

/**
 * This is the Contact Us page. It reads settings/shop once each time it opens and shows the shop's
 * address, phone, WhatsApp and email in the details card.
 */
@Composable
private fun ContactUsScreen(db: FirebaseFirestore, onBack: () -> Unit) {
    val shopAddress = remember { mutableStateOf("") }
    val shopPhone = remember { mutableStateOf("") }
    val shopWhatsApp = remember { mutableStateOf("") }
    val shopEmail = remember { mutableStateOf("") }
    // The fields start empty and stay empty if the read fails or a field is missing. The error is
    // only printed, so the card simply shows blanks.
    LaunchedEffect(Unit) {
        try {
            val shop = db.collection("settings").document("shop").get().await()
            shopAddress.value = shop.getString("address").orEmpty()
            shopPhone.value = shop.getString("phone").orEmpty()
            shopWhatsApp.value = shop.getString("whatsapp").orEmpty()
            shopEmail.value = shop.getString("email").orEmpty()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    ScreenHeader("Contact Us", onBack)
    Card(Modifier.fillMaxWidth().padding(16.dp), colors = CardDefaults.cardColors(containerColor = Color.White)) {
        // The state objects, not their values, are passed in, so the card shows the values once
        // the read above fills them.
        ContactDetailsCardContent(shopAddress, shopPhone, shopWhatsApp, shopEmail)
    }
}
