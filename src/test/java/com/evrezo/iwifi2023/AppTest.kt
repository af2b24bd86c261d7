package com.evrezo.iwifi2023

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.util.Base64
import com.evrezo.iwifi2023.ads.TigaAdManager
import com.evrezo.iwifi2023.ads.TigaShowAds
import com.evrezo.iwifi2023.tools.preference.AppPreference
import com.evrezo.iwifi2023.vm.MainViewModel
import com.evrezo.iwifi2023.weight.utils.TigaActivityManager
import com.evrezo.iwifi2023.weight.utils.TigaPullAdUtils
import com.evrezo.iwifi2023.weight.utils.VpnUtils
import com.github.shadowsocks.Core
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Plays the device for the tests: starts activities the app asks for, finishes them as the system
 * would, runs the main looper, hands the remote-config stand-in its values and runs local servers.
 * The app's singletons outlive a test in the same JVM, so each test starts from their defaults.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    protected val app: App get() = RuntimeEnvironment.getApplication() as App
    private val stack = ArrayDeque<ActivityController<out Activity>>()
    private val sockets = mutableListOf<ServerSocket>()

    @Before
    fun resetState() {
        AppPreference.instance.clear()
        TigaActivityManager.activeCount = 0
        TigaActivityManager.coldLaunch = true
        TigaActivityManager.backAppPendingAction = null
        TigaActivityManager.adRefs.clear()
        TigaShowAds.showTimeList.clear()
        TigaPullAdUtils.configBean = null
        TigaPullAdUtils.serverInfoBean = null
        TigaAdManager.remoteConfigBean = null
        TigaAdManager.tigaAdSetting = null
        TigaAdManager.values().forEach { manager ->
            TigaAdManager::class.java.getDeclaredField("idList").apply { isAccessible = true }.set(manager, null)
            TigaAdManager::class.java.getDeclaredField("loadJob").apply { isAccessible = true }.set(manager, null)
            adsCaches(manager).clear()
        }
        MainViewModel.isConnected = false
        VpnUtils.setChoosed(VpnUtils.smartServer)
        Core.stopService()
        System.clearProperty("firebase.remoteconfig.file")
        FirebaseRemoteConfig::class.java.getDeclaredField("active").apply { isAccessible = true }
            .set(Firebase.remoteConfig, emptyMap<String, String>())
        idle()
    }

    @After
    fun closeAll() {
        while (stack.isNotEmpty()) runCatching { stack.removeLast().pause().stop().destroy() }
        sockets.forEach { it.close() }
        // The next test's App starts on these preferences.
        AppPreference.instance.clear()
    }

    /** The ready ads that a placement holds. */
    @Suppress("UNCHECKED_CAST")
    fun adsCaches(manager: TigaAdManager): MutableList<TigaShowAds> {
        val caches = TigaAdManager::class.java.getDeclaredField("adsCaches\$delegate").apply { isAccessible = true }
        return (caches.get(manager) as Lazy<*>).value as MutableList<TigaShowAds>
    }

    /** Runs the main looper, moving its clock on by ms. */
    fun idle(ms: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /**
     * Runs the main looper in steps of 100 ms (giving background threads real time between them)
     * until the condition holds; fails after fakeMs of looper time.
     */
    fun waitUntil(what: String, fakeMs: Long = 30000, condition: () -> Boolean) {
        var waited = 0L
        while (!condition()) {
            if (waited >= fakeMs) fail("Timed out waiting for $what")
            Thread.sleep(5)
            idle(100)
            waited += 100
        }
    }

    /** Starts an activity as the launcher or another app would. */
    fun <T : Activity> launch(type: Class<T>, extras: Bundle? = null): T {
        val intent = Intent(app, type)
        extras?.let { intent.putExtras(it) }
        return start(intent) as T
    }

    /** The activity on top, after settling finished ones and starting the next asked for. */
    fun top(): Activity {
        settle()
        return stack.last().get()
    }

    /** Starts the activity the app asked for last; fails when it asked for none. */
    fun follow(): Activity {
        val next = shadowOf(app).nextStartedActivity
        assertNotNull("The app started no activity", next)
        return start(next)
    }

    /**
     * Destroys finished activities on top, resuming the one below as the system does, and starts
     * each activity the app asked for.
     */
    fun settle() {
        while (true) {
            idle()
            val top = stack.lastOrNull()
            if (top != null && top.get().isFinishing) {
                stack.removeLast().pause()
                stack.lastOrNull()?.restart()?.resume()
                top.stop().destroy()
                continue
            }
            val next = shadowOf(app).nextStartedActivity ?: return
            start(next)
        }
    }

    private fun start(intent: Intent): Activity {
        stack.lastOrNull()?.pause()
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val controller = Robolectric.buildActivity(type, intent).setup()
        stack.lastOrNull()?.stop()
        stack.addLast(controller)
        return controller.get()
    }

    /** Puts the values where the remote-config stand-in reads them (JSON, encoded as the app reads it). */
    fun remoteConfig(ads: String? = null, servers: String? = null) {
        val file = File.createTempFile("remote-config", ".properties")
        file.deleteOnExit()
        file.writeText(buildString {
            ads?.let { append("iad=").append(base64(it)).append('\n') }
            servers?.let { append("ivpn1=").append(base64(it)).append('\n') }
        })
        System.setProperty("firebase.remoteconfig.file", file.path)
    }

    fun base64(json: String): String = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)

    /**
     * A server entry of the list; a reachable one listens on host, an unreachable one names a port
     * nothing listens on.
     */
    fun server(host: String, name: String, reachable: Boolean = true, weight: Int? = 1, code: String = "US"): String {
        val socket = ServerSocket(0, 50, InetAddress.getByName(host))
        val port = socket.localPort
        if (reachable) sockets.add(socket) else socket.close()
        return """{"host":"$host","code":"$code","weight":${weight ?: "null"},"name":"$name","port":[$port],""" +
            """"method":"aes-256-gcm","password":"pw-$name"}"""
    }
}
