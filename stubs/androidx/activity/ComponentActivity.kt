/*
 * Stand-in for androidx.activity: an Activity that keeps the composable content given to
 * setContent, for the screen that shows it (the phone launcher in stubs/phone, or a test).
 */
package androidx.activity

import android.app.Activity
import androidx.compose.runtime.Composable

open class ComponentActivity : Activity() {
    var content: (@Composable () -> Unit)? = null
}
