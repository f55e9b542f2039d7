/*
 * Stand-in for the phone, a device these machines lack. It starts the app the way Android does,
 * under Robolectric (MyApplication from the manifest, then MainActivity through create, start and
 * resume), and shows the content that MainActivity gave setContent in a phone-sized desktop window
 * that a person can click and type into. The window runs on AWT's thread; this launcher's thread
 * keeps Robolectric's main looper running until the window is closed. Firestore's data file is the
 * one the setting firestore.datafile / FIRESTORE_DATA_FILE names, else target/phone-data.json,
 * a working copy of example-data.json beside this file. As Android keeps an app's data between
 * starts, the app's SharedPreferences (the stored session and this install's device id) are kept in
 * target/shared_prefs: copied into the application's data folder before MainActivity is built, and
 * back while the looper runs, so they stay also when the launcher is ended with Ctrl-C. With none
 * (a fresh clone, or after deleting it) the app starts as a new install.
 */
package com.zalroro.hariommjewellerscustomer.phone

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import androidx.compose.ui.window.rememberWindowState
import com.zalroro.hariommjewellerscustomer.MainActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.awt.GraphicsEnvironment
import java.io.File
import kotlin.concurrent.thread
import kotlin.system.exitProcess

@RunWith(RobolectricTestRunner::class)
class Phone {
    @Test
    fun run() {
        // The phone is online: its active network has internet.
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)

        val prefs = File(RuntimeEnvironment.getApplication().dataDir, "shared_prefs")
        if (keptPrefs.isDirectory) keptPrefs.copyRecursively(prefs, overwrite = true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = thread {
            application(exitProcessOnExit = false) {
                Window(
                    onCloseRequest = ::exitApplication,
                    title = activity.title.toString(),
                    state = rememberWindowState(size = DpSize(400.dp, 800.dp))
                ) {
                    CompositionLocalProvider(LocalContext provides activity) { activity.content?.invoke() }
                }
            }
        }
        while (screen.isAlive) {
            shadowOf(Looper.getMainLooper()).idle()
            // While Android writes a preferences file it keeps the old one as .bak: copy only between writes.
            if (prefs.isDirectory && prefs.list()!!.none { it.endsWith(".bak") }) prefs.copyRecursively(keptPrefs, overwrite = true)
            Thread.sleep(50)
        }
    }

    companion object {
        private val keptPrefs = File("target/shared_prefs")

        @JvmStatic
        fun main(args: Array<String>) {
            if (System.getProperty("firestore.datafile") == null && System.getenv("FIRESTORE_DATA_FILE") == null) {
                val copy = File("target/phone-data.json")
                if (!copy.exists()) File("stubs/com/zalroro/hariommjewellerscustomer/phone/example-data.json").copyTo(copy)
                System.setProperty("firestore.datafile", copy.absolutePath)
            }
            // Robolectric turns AWT headless; the screen is chosen before it starts.
            GraphicsEnvironment.getLocalGraphicsEnvironment().defaultScreenDevice
            val result = JUnitCore.runClasses(Phone::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
