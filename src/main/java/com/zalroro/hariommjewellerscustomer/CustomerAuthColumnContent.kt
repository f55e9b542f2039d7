/*
 * Renders the auth card's form and runs sign-up or login against Firestore when the button is
 * pressed. Every field's text, every per-field error, the tab index and the submitting flag are
 * MutableState objects owned by the caller. This class reads and writes them, and the caller
 * recomposes. Each keystroke revalidates only its own field, while the submit handler revalidates
 * every visible field at once. It then launches a coroutine on the given scope that checks three
 * block sources before writing a pending sign-up request or trying authenticateCustomer for two
 * roles. Results leave through statusMessage and isErrorMessage or the onUserBlockedDetected and
 * onAuthSuccess callbacks.
 */
package com.zalroro.hariommjewellerscustomer

import android.content.Context
import android.util.Log

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.zalroro.hariommjewellerscustomer.model.CustomerShopConfig
import com.zalroro.hariommjewellerscustomer.model.CustomerUser

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Card body of the customer auth screen: the sign-up / login form fields for the
 * selected tab (0 = sign-up, 1 = login) and the submit button.
 */
internal class CustomerAuthColumnContent(
    private val selectedTab: MutableIntState,
    private val context: Context,
    private val isErrorMessage: MutableState<Boolean>,
    private val statusMessage: MutableState<String>,
    private val scope: CoroutineScope,
    private val db: FirebaseFirestore,
    private val onUserBlockedDetected: (String, String) -> Unit,
    private val onAuthSuccess: (String, String, String, String) -> Unit,
    private val fullNameInput: MutableState<String>,
    private val nameError: MutableState<String?>,
    private val phoneInput: MutableState<String>,
    private val phoneError: MutableState<String?>,
    private val addressInput: MutableState<String>,
    private val addressError: MutableState<String?>,
    private val cityInput: MutableState<String>,
    private val cityError: MutableState<String?>,
    private val passwordInput: MutableState<String>,
    private val passwordVisible: MutableState<Boolean>,
    private val passwordError: MutableState<String?>,
    private val showForgotPasswordDialog: MutableState<Boolean>,
    private val isSubmitting: MutableState<Boolean>,
) {
    /**
     * Declared as an operator so the caller can invoke an instance like a composable function; the
     * shared state read here is the only link between this form and the surrounding screen.
     */
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        // Fields appear or disappear with the tab, so the 10dp spacing is recomputed over
        // whichever fields are present on each recomposition.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Full name is shown only on the sign-up tab (0). The submit handler treats every
            // other tab value as login.
            if (selectedTab.intValue == 0) {
                // The raw text is stored untrimmed and validateFullName reruns on every keystroke,
                // so the error tracks typing; a null result clears the error and its red outline.
                OutlinedTextField(
                    value = fullNameInput.value,
                    onValueChange = { nv ->
                        fullNameInput.value = nv
                        nameError.value = validateFullName(nv)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.customer_auth_full_name_label)) },
                    leadingIcon = { Icon(imageVector = Icons.Filled.Person, contentDescription = null) },
                    supportingText = {
                        val fe = nameError.value
                        if (fe != null) {
                            // Only an error is shown under the name field; there is no neutral
                            // hint, so the slot stays empty while valid.
                            Text(
                                text = fe,
                                color = MaterialTheme.colorScheme.error,
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                    },
                    isError = nameError.value != null,
                    singleLine = true,
                )
            }
            // Shown on both tabs. onValueChange keeps only digits and caps them at 10, so pasting
            // "+91 98765-43210" stores "9198765432": the first ten of its twelve digits. The phone
            // validator therefore only ever sees digit strings.
            OutlinedTextField(
                value = phoneInput.value,
                onValueChange = { raw ->
                    val digits = raw.filter { it.isDigit() }.take(10)
                    phoneInput.value = digits
                    phoneError.value = validateIndianPhone(digits)
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Mobile / WhatsApp Number") },
                leadingIcon = { Icon(imageVector = Icons.Filled.Phone, contentDescription = null) },
                supportingText = {
                    val phoneFmtError = phoneError.value
                    if (phoneFmtError != null) {
                        // An error wins over every other state of the supporting slot.
                        Text(
                            text = phoneFmtError,
                            color = MaterialTheme.colorScheme.error,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    } else if (phoneInput.value.length == 10) {
                        // The check icon appears only when there is no error and exactly 10 digits
                        // are present; it reflects the local format check, not any server lookup.
                        Icon(
                            imageVector = Icons.Filled.CheckCircle,
                            contentDescription = "Verified",
                            tint = Color(0xFF19802B),
                        )
                    } else {
                        // Fewer than 10 digits with no error, including an empty field, falls
                        // through to the grey hint.
                        Text(
                            text = stringResource(R.string.customer_auth_phone_hint),
                            style = MaterialTheme.typography.bodySmall,
                            color = Color.Gray,
                        )
                    }
                },
                isError = phoneError.value != null,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
            )
            // Address and city exist only on the sign-up tab. Their state is still held by the
            // caller while the login tab is shown.
            if (selectedTab.intValue == 0) {
                // maxLines = 2 lets a long address wrap, unlike the single-line fields around it.
                OutlinedTextField(
                    value = addressInput.value,
                    onValueChange = { nv ->
                        addressInput.value = nv
                        addressError.value = validateAddress(nv)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.customer_auth_address_label)) },
                    leadingIcon = { Icon(imageVector = Icons.Filled.Home, contentDescription = null) },
                    supportingText = {
                        val ae = addressError.value
                        if (ae != null) {
                            Text(
                                text = ae,
                                color = MaterialTheme.colorScheme.error,
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                    },
                    isError = addressError.value != null,
                    maxLines = 2,
                )
                // Same pattern as the name field: store the raw text, rerun validateCity, and let
                // a null result clear the error.
                OutlinedTextField(
                    value = cityInput.value,
                    onValueChange = { nv ->
                        cityInput.value = nv
                        cityError.value = validateCity(nv)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.customer_auth_city_label)) },
                    leadingIcon = { Icon(imageVector = Icons.Filled.LocationOn, contentDescription = null) },
                    supportingText = {
                        val ce = cityError.value
                        if (ce != null) {
                            Text(
                                text = ce,
                                color = MaterialTheme.colorScheme.error,
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                    },
                    isError = cityError.value != null,
                    singleLine = true,
                )
            }
            // Rebuilt on each recomposition from passwordVisible, which the trailing button
            // toggles, so the text is masked by default.
            val visualTransformation: VisualTransformation = if (passwordVisible.value) {
                VisualTransformation.None
            } else {
                PasswordVisualTransformation()
            }
            // The live rule depends on the tab. Sign-up runs the full validatePassword, while
            // login only rejects blank input, and a whitespace-only string counts as blank.
            OutlinedTextField(
                value = passwordInput.value,
                onValueChange = { nv ->
                    passwordInput.value = nv
                    passwordError.value =
                        if (selectedTab.intValue == 0) {
                            validatePassword(nv)
                        } else {
                            if (nv.isBlank()) "Kripya apna Password darj karein." else null
                        }
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Password") },
                leadingIcon = { Icon(imageVector = Icons.Filled.Lock, contentDescription = null) },
                trailingIcon = {
                    IconButton(onClick = { passwordVisible.value = !passwordVisible.value }) {
                        // The toggle shows a word rather than an icon; its label always names the
                        // action a tap will perform.
                        Text(if (passwordVisible.value) "Hide" else "Show")
                    }
                },
                supportingText = {
                    val pw = passwordError.value
                    if (pw != null) {
                        // A password error replaces the tab-specific hint below.
                        Text(
                            text = pw,
                            color = MaterialTheme.colorScheme.error,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    } else {
                        // With no error, the hint depends on the tab: tab 1 gets the login
                        // reminder, and any other value gets the sign-up strength rules.
                        Text(
                            text = if (selectedTab.intValue == 1) {
                                "Sign-up karte waqt banaya password yahan darj karein."
                            } else {
                                "Kam se kam 8-char, 1 Capital, 1 Number, 1 Special Symbol"
                            },
                            color = Color.Gray,
                        )
                    }
                },
                isError = passwordError.value != null,
                visualTransformation = visualTransformation,
                singleLine = true,
            )
            // The forgot-password link only raises showForgotPasswordDialog. Nothing in this class
            // shows a dialog, so the flag takes effect wherever the caller reads it.
            if (selectedTab.intValue == 1) {
                TextButton(
                    onClick = { showForgotPasswordDialog.value = true },
                    modifier = Modifier.align(Alignment.End),
                    contentPadding = PaddingValues(horizontal = 4.dp, vertical = 0.dp),
                ) {
                    // The link sits right-aligned under the password field, with reduced padding
                    // so it stays close to it.
                    Text("Forgot Password?")
                }
            }
            // Adds 4dp on top of the column's 10dp spacing before the submit button.
            Spacer(modifier = Modifier.height(4.dp))
            // The button is disabled while isSubmitting is true, and that flag is set before
            // either coroutine launches. A second tap therefore cannot start a duplicate request
            // until the finally block clears it.
            Button(
                onClick = submit@{
                    // -------- 1. Internet check --------
                    if (!isInternetAvailable(context)) {
                        // Connectivity is checked before validation, so an offline tap leaves the
                        // field errors exactly as they were.
                        isErrorMessage.value = true
                        statusMessage.value = "Internet connection on karein."
                        return@submit
                    }

                    // Re-derives the digits here so the value used for document IDs and the
                    // request obeys the 10-digit cap, even if phoneInput was set without going
                    // through onValueChange.
                    val cleanPhone = phoneInput.value.filter { it.isDigit() }.take(10)

                    if (selectedTab.intValue == 0) {
                        // -------- 2. Signup validation --------
                        val nErr = validateFullName(fullNameInput.value)
                        // All five validators run before any early return, so every invalid field
                        // gets its error message in one tap rather than one at a time.
                        val pErr = validateIndianPhone(cleanPhone)
                        val aErr = validateAddress(addressInput.value)
                        val cErr = validateCity(cityInput.value)
                        val pwErr = validatePassword(passwordInput.value)

                        // The results are written back unconditionally, so a field that became
                        // valid has its stale error cleared too.
                        nameError.value = nErr
                        phoneError.value = pErr
                        addressError.value = aErr
                        cityError.value = cErr
                        passwordError.value = pwErr

                        // A phone error takes precedence for the banner text. The other fields'
                        // errors were already written above and still show under their fields.
                        if (pErr != null) {
                            isErrorMessage.value = true
                            statusMessage.value = "Galat Mobile / WhatsApp number darj karne par aapka number block kar diya jayega! Kripya sahi 10-digit number bharein."
                            return@submit
                        }
                        // Reached only with a valid phone. Any remaining field error produces the
                        // generic banner and stops before touching Firestore.
                        if (nErr != null || aErr != null || cErr != null || pwErr != null) {
                            isErrorMessage.value = true
                            statusMessage.value = "Kripya sabhi fields mein sahi detail bharein."
                            return@submit
                        }

                        // The flag is set on the main thread before the launch, so the button
                        // disables immediately. The old banner is cleared so it doesn't linger
                        // during the request.
                        isSubmitting.value = true
                        statusMessage.value = ""

                        scope.launch {
                            try {
                                // Both lookups use the 10-digit phone as the document ID, so the
                                // block check depends on the same normalisation as the form.
                                val auditDocRef = db.collection("user_audit_index").document(cleanPhone)
                                val gdprBlocklistRef = db.collection("platform_blocklist").document(cleanPhone)

                                // 1. Check platform blocklist
                                val blockDoc = try { gdprBlocklistRef.get().await() } catch (e: Exception) { null }
                                // A read failure becomes null and a missing field becomes false,
                                // so either one counts as not blocked rather than aborting
                                // sign-up.
                                val platformBlocked = blockDoc?.getBoolean("blocked") ?: false

                                // 2. Check user_audit_index
                                val auditDoc = try { auditDocRef.get().await() } catch (e: Exception) { null }
                                // The elvis chain falls through only on null. With blocked=false
                                // and isBlocked=true, auditBlocked is false because "blocked" is
                                // present. "isBlocked" is consulted only when "blocked" is absent
                                // or the read failed.
                                val auditBlocked = auditDoc?.getBoolean("blocked") ?: auditDoc?.getBoolean("isBlocked") ?: false

                                // 3. Check companies tenant folders directly
                                val companiesSnapshot = try { db.collection("companies").get().await() } catch (e: Exception) { null }
                                // Every company document is scanned, and
                                // companies/<id>/users/<phone> is read in turn, one await per
                                // company. Any single true sets the flag, and the loop does not
                                // stop early.
                                var companyUserBlocked = false
                                companiesSnapshot?.documents?.forEach { companyDoc ->
                                    val userDoc = try {
                                        companyDoc.reference.collection("users").document(cleanPhone).get().await()
                                    } catch (e: Exception) { null }
                                    // Comparing with == true treats a missing document, a missing
                                    // field or a failed read as not blocked.
                                    if (userDoc?.getBoolean("isBlocked") == true) {
                                        companyUserBlocked = true
                                    }
                                }

                                // A hit in any one of the three sources is enough to block.
                                if (platformBlocked || auditBlocked || companyUserBlocked) {
                                    isErrorMessage.value = true
                                    // The reason comes only from the audit document, even when the
                                    // block was found elsewhere. Otherwise the fixed fallback text
                                    // is used.
                                    val reason = auditDoc?.getString("reason") ?: "GDPR Compliance Policy Violation"
                                    statusMessage.value = "User Blocked: $reason"
                                    // After the callback, return@launch skips the sign-up write.
                                    // The finally block still clears isSubmitting.
                                    onUserBlockedDetected(cleanPhone, reason)
                                    return@launch
                                }

                                // add() creates a document with a generated ID, so repeated
                                // submissions create separate requests. Name, address and city are
                                // trimmed, the password is stored as typed, and the timestamp is
                                // filled in by the server. Any write failure lands in the catch
                                // below.
                                db.collection("signup_requests").add(
                                    hashMapOf(
                                        "phone" to cleanPhone,
                                        "password" to passwordInput.value,
                                        "full_name" to fullNameInput.value.trim(),
                                        "address" to addressInput.value.trim(),
                                        "city" to cityInput.value.trim(),
                                        "timestamp" to FieldValue.serverTimestamp(),
                                        "status" to "pending",
                                    ),
                                ).await()

                                // Switch to the login tab
                                selectedTab.intValue = 1

                                // Clear the signup form
                                fullNameInput.value = ""
                                // The phone is deliberately left in place, so the login tab that
                                // is now selected is already prefilled with the number.
                                addressInput.value = ""
                                cityInput.value = ""
                                passwordInput.value = ""

                                // Resetting the error flag lets the caller style the
                                // pending-approval message as a success.
                                isErrorMessage.value = false
                                statusMessage.value = "Registration Submitted! Aapka request shop owner ke paas pending approval mein hai. Kripya approval ka intezar karein."
                            } catch (e: Exception) {
                                // Catches only failures not already swallowed above, such as the
                                // add() call. A null exception message is interpolated as "null".
                                isErrorMessage.value = true
                                Log.e("SignupLoader", "signup write Exception: ${e.message}")
                                statusMessage.value = "Registration fail ho gaya: ${e.message}"
                            } finally {
                                // Runs after success, the blocked return or an exception, so the
                                // button is always re-enabled.
                                isSubmitting.value = false
                            }
                        }
                    } else {
                        // -------- 3. Login validation --------
                        val pErr = validateIndianPhone(cleanPhone)
                        // Login only requires a non-blank password; the sign-up strength rules are
                        // not re-applied here.
                        val pwErr = if (passwordInput.value.isBlank()) "Kripya apna Password darj karein." else null

                        phoneError.value = pErr
                        passwordError.value = pwErr

                        // Unlike sign-up, login uses one combined banner message for a phone
                        // error, a password error or both.
                        if (pErr != null || pwErr != null) {
                            isErrorMessage.value = true
                            statusMessage.value = "Sahi 10-digit Mobile Number aur Password darj karein."
                            return@submit
                        }

                        isSubmitting.value = true
                        statusMessage.value = ""

                        scope.launch {
                            try {
                                // The same three-source block check as sign-up, with the same
                                // null-means-not-blocked handling for failed reads and missing
                                // fields.
                                val auditDocRef = db.collection("user_audit_index").document(cleanPhone)
                                val gdprBlocklistRef = db.collection("platform_blocklist").document(cleanPhone)

                                val blockDoc = try { gdprBlocklistRef.get().await() } catch (e: Exception) { null }
                                val platformBlocked = blockDoc?.getBoolean("blocked") ?: false

                                val auditDoc = try { auditDocRef.get().await() } catch (e: Exception) { null }
                                val auditBlocked = auditDoc?.getBoolean("blocked") ?: auditDoc?.getBoolean("isBlocked") ?: false

                                val companiesSnapshot = try { db.collection("companies").get().await() } catch (e: Exception) { null }
                                var companyUserBlocked = false
                                companiesSnapshot?.documents?.forEach { companyDoc ->
                                    val userDoc = try {
                                        companyDoc.reference.collection("users").document(cleanPhone).get().await()
                                    } catch (e: Exception) { null }
                                    if (userDoc?.getBoolean("isBlocked") == true) {
                                        companyUserBlocked = true
                                    }
                                }

                                // A blocked user never reaches authenticateCustomer.
                                if (platformBlocked || auditBlocked || companyUserBlocked) {
                                    isErrorMessage.value = true
                                    val reason = auditDoc?.getString("reason") ?: "GDPR Compliance Policy Violation"
                                    statusMessage.value = "User Blocked: $reason"
                                    onUserBlockedDetected(cleanPhone, reason)
                                    return@launch
                                }

                                // Try login with role fallback
                                var foundUser: CustomerUser? = null
                                var shopConfig: CustomerShopConfig? = null
                                // This default survives only if every role fails with an exception
                                // that has no message.
                                var authErrorMsg = "Account nahi mila ya approval pending hai."

                                // Order matters: CUSTOMER is tried first, and PURCHASER only if
                                // CUSTOMER fails. The first success wins.
                                val rolesToCheck = listOf("CUSTOMER", "PURCHASER")
                                for (role in rolesToCheck) {
                                    // authenticateCustomer returns a Kotlin Result wrapping a user
                                    // and shop-config pair; the typed password is passed
                                    // untrimmed.
                                    val res = authenticateCustomer(context, cleanPhone, passwordInput.value, role)
                                    if (res.isSuccess) {
                                        // After isSuccess, getOrNull yields the pair, and the
                                        // break stops further roles from being tried.
                                        foundUser = res.getOrNull()?.first
                                        shopConfig = res.getOrNull()?.second
                                        break
                                    } else {
                                        // Each failure overwrites the message. When both roles
                                        // fail, the PURCHASER failure's message is shown; the
                                        // CUSTOMER one is kept only if the PURCHASER exception
                                        // carries no message.
                                        authErrorMsg = res.exceptionOrNull()?.message ?: authErrorMsg
                                    }
                                }

                                // Copied into vals so the null checks below can smart-cast.
                                val user = foundUser
                                val cfg = shopConfig
                                // Both the user and the config are required. A success missing
                                // either one is reported with the last error message.
                                if (user != null && cfg != null) {

                                    // Clear the deleted flag on the company tenant user doc
                                    if (user.isDeleted) {
                                        // Clears isDeleted on
                                        // companies/<companyId>/users/<userPhone> from the config.
                                        // A failure is swallowed, so the login still completes.
                                        try {
                                            db.collection("companies").document(cfg.companyId)
                                                .collection("users").document(cfg.userPhone)
                                                .update(
                                                    mutableMapOf<String, Any>(
                                                        "isDeleted" to false,
                                                    ),
                                                )
                                                .await()
                                        } catch (_: Exception) {
                                            // Ignore if update fails
                                        }
                                    }

                                    // Only an exact "SHOPKEEPER" role passes through; every other
                                    // role, including PURCHASER, is reported as "CUSTOMER". The
                                    // config's userPhone and the typed phone are passed
                                    // separately.
                                    onAuthSuccess(cfg.companyId, cfg.userPhone, cleanPhone, if (user.role == "SHOPKEEPER") "SHOPKEEPER" else "CUSTOMER")
                                } else {
                                    // No role succeeded, so the banner shows the message collected
                                    // in the loop.
                                    isErrorMessage.value = true
                                    statusMessage.value = authErrorMsg
                                }
                            } catch (e: Exception) {
                                // Covers exceptions that escape authenticateCustomer or the
                                // callback, prefixing the exception message.
                                isErrorMessage.value = true
                                statusMessage.value = "Login failed: ${e.message}"
                            } finally {
                                // Re-enables the button on every path, including the blocked
                                // return.
                                isSubmitting.value = false
                            }
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth().height(48.dp),
                enabled = !isSubmitting.value,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = goldPrimary),
            ) {
                // The spinner replaces the label for as long as the request is in flight.
                if (isSubmitting.value) {
                    CircularProgressIndicator(modifier = Modifier.size(22.dp))
                } else {
                    // The label follows the tab, using the same 0 versus non-zero split as the
                    // submit handler.
                    Text(if (selectedTab.intValue == 0) "Sign Up" else "Login")
                }
            }
        }
    }
}
