/*
 * Classifies the app's install referrer once and keeps the outcome in SS, so it survives restarts.
 * doReferrer reads the stored result, and only while it is -1 starts a coroutine on the main
 * scope. That coroutine calls initReferrer, which calls getReferrer repeatedly until it gets a
 * non-blank string or runs out of retries, then hands the string to getResultReferrer to store 1,
 * 0 or -1. installVersion and referrerResult are thin wrappers over SS fields, and checkVersion
 * records the first version it sees so it can report later upgrades.
 */
package com.evrezo.iwifi2023.weight.utils

import android.util.Log
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.evrezo.iwifi2023.App
import com.evrezo.iwifi2023.tools.preference.SS
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

object TigaReferrerUtils {
    var TAG = "Referrer"

    /**
     * Backed by SS.referVersion; 0 means no version is recorded yet, and checkVersion fills it in
     * on its first call.
     */
    private var installVersion: Int
        get() {
            return SS.referVersion
        }
        set(value) {
            SS.referVersion = value
        }

    /**
     * Stored in SS.radical: -1 means unresolved and doReferrer will query again, 1 means a listed
     * marker matched, and 0 means a non-blank referrer without any marker.
     */
    var referrerResult: Int
        get() {
            return SS.radical
        }
        set(value) {
            SS.radical = value
        }

    fun doReferrer() {
        Log.i(TAG, "=========>checkVersion:${checkVersion()}")
        Log.i(TAG, "=========>referrerResult:${referrerResult}")
        // A stored 0 or 1 is final, so the referrer service is queried only until a non-blank
        // answer has been classified.
        if (referrerResult != -1) return
        // The scope is local and not cancelled here, so the lookup keeps running until
        // initReferrer resumes.
        val scope = MainScope()
        scope.launch {
            Log.i(TAG, "=========>initReferrer:${initReferrer(this)}")
            val referrer = initReferrer(this)
            // A blank result stores -1 again, so a later doReferrer call tries once more.
            getResultReferrer(referrer)
        }
    }

    /**
     * Example: with 0 stored and a local version of 123, it stores 123 and returns false; a later
     * run at 124 returns true. The stored value is written only while it is 0.
     */
    private fun checkVersion(): Boolean {
        val version = getLocalVersion()
        if (installVersion == 0) installVersion = version
        return version > installVersion
    }

    private fun getLocalVersion(): Int {
        var localVersion = 0
        try {
            val versionName = App.instance.packageManager
                .getPackageInfo(App.instance.packageName, 0).versionName
            // Dots are removed, so "1.2.3" becomes 123; a name with other non-digits, or a null
            // name, throws and leaves 0.
            localVersion = versionName.replace(".","").toInt()
        } catch (e: Exception) {
        }
        return localVersion
    }

    // Retries up to four times, waiting 5 s after each blank result
    private suspend fun initReferrer(scope: CoroutineScope): String =
        suspendCancellableCoroutine { cont ->
            var referrer = ""
            // The work runs as a child of the caller's scope and resumes cont itself; the outer
            // coroutine only waits.
            scope.launch {
                var limit = 0
                // Each attempt is capped at 15 s; a timeout leaves referrer unchanged, and
                // getReferrer's cancellation handler ends the client.
                withTimeoutOrNull(15000) {
                    Log.i(TAG, "=========>getReferrer:${getReferrer()}")
                    referrer = getReferrer()
                }
                // With blank answers, limit goes 1, 2, 3 after the 5 s waits, each followed by
                // another attempt; at 4 the loop breaks, giving four attempts. A non-blank value
                // sets limit to 10 to force the break.
                while (true) {
                    if (referrer.isBlank()) {
                        delay(5000)
                        limit++
                    } else {
                        limit = 10
                    }
                    if (limit < 4)
                        withTimeoutOrNull(15000) {
                            Log.i(TAG, "=========>getReferrer:${getReferrer()}")
                            referrer = getReferrer()
                        } else break
                }
                // Resumes with the last string seen, which is blank when every attempt failed or
                // timed out.
                cont.resume(referrer)
            }
        }

    /**
     * Turns the callback API of InstallReferrerClient into one suspend call that yields the
     * referrer or an empty string.
     */
    private suspend fun getReferrer(): String = suspendCancellableCoroutine { cont ->
        val referrerClient = InstallReferrerClient.newBuilder(App.instance).build()
        // A wait cancelled by the caller's timeout ends the connection too.
        cont.invokeOnCancellation { referrerClient.endConnection() }
        // Ends the client and resumes; a second resume, such as a disconnect after a result,
        // throws IllegalStateException, which the catch absorbs.
        fun endAction(str: String) {
            try {
                referrerClient.endConnection()
                cont.resume(str)
            } catch (e: Throwable) {
            }
        }
        try {
            referrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    // For response codes not listed here, nothing resumes; only a disconnect or
                    // the caller's timeout ends the wait.
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            try {
                                val response: ReferrerDetails = referrerClient.installReferrer
                                val referrer = response.installReferrer
                                endAction(referrer)
                                Log.i(TAG, "========>referrer:${referrer}")
                            } catch (e: Exception) {
                                endAction("")
                            }
                        }
                        InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                            endAction("")
                            Log.i(TAG, "========>FEATURE_NOT_SUPPORTED")
                        }
                        InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                            endAction("")
                            Log.i(TAG, "========>SERVICE_UNAVAILABLE")
                        }
                    }
                }

                override fun onInstallReferrerServiceDisconnected() {
                    endAction("")
                    Log.i(TAG, "========>server discount")
                }
            })
        } catch (e: Exception) {
            endAction("")
            Log.i(TAG, "========>client connect error")
        }
    }

    private fun getResultReferrer(referrer: String?) {
        // Null or blank stores -1 so doReferrer retries later. Otherwise the raw string is
        // searched for the listed substrings: "x&gclid=y" stores 1, while "utm_source=other"
        // stores 0. Both spellings of "not set" are checked because the text may arrive
        // percent-encoded.
        referrerResult = if (referrer.isNullOrBlank()) {
            -1
        } else if (
            referrer.contains("fb4a")
            || referrer.contains("gclid")
            || referrer.contains("not%20set")
            || referrer.contains("not set")
            || referrer.contains("youtubeads")
        ) {
            Log.i(TAG, "========>refer result is true")
            1
        } else {
            Log.i(TAG, "========>refer result is false")
            0
        }
    }
}
