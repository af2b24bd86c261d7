/*
 * Tracks whether the app is in the foreground through Activity lifecycle callbacks, which
 * initActivity must register once on the Application. activeCount counts activities that are
 * started but not yet stopped. A rise from 0 to 1 preloads ads and may open FirstActivity through
 * showLoading. A drop to 0 finishes every ad activity held in adRefs. backAppPendingAction is a
 * one-shot hook run on the next return to the foreground.
 */
package com.evrezo.iwifi2023.weight.utils

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle

import com.evrezo.iwifi2023.ads.TigaAdManager
import com.evrezo.iwifi2023.tools.preference.SS
import com.evrezo.iwifi2023.ui.first.FirstActivity
import com.evrezo.iwifi2023.ui.main.MainActivity
import com.google.android.gms.ads.AdActivity

import java.util.LinkedList

object TigaActivityManager {

    var activeCount = 0
    var coldLaunch = true

    /**
     * Ad activities from the Mobile Ads SDK, held so they can be finished when the app leaves the
     * foreground.
     */
    internal val adRefs = LinkedList<Activity>()
    var backAppPendingAction: (() -> Unit)? = null


    fun initActivity(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity is AdActivity) {
                    adRefs.add(activity)
                }
            }

            override fun onActivityStarted(activity: Activity) {
                // Only the step from 0 to 1 counts as entering the foreground. Moving between
                // activities keeps the count above 0, because the next activity starts before the
                // previous one stops.
                activeCount++
                if (activeCount == 1) {
                    TigaAdManager.preload()
                    // The action is cleared after it runs, so it fires only once. The loading
                    // screen then opens whenever SS.adModel is set, even if the started activity
                    // is FirstActivity.
                    if (backAppPendingAction != null) {
                        backAppPendingAction?.invoke()
                        backAppPendingAction = null
                        if(SS.adModel) {
                            showLoading(activity)
                        }
                    } else {
                        // FirstActivity is excluded here so that it does not open itself again.
                        if (activity !is FirstActivity && SS.adModel) {
                            showLoading(activity)
                        }
                    }
                }
            }

            override fun onActivityResumed(activity: Activity) {
                if (activity is MainActivity) {
                    FirebaseUtils.fireBase("cc_p_4")
                    FirebaseUtils.fireBase("cc_p_5")
                }
            }

            override fun onActivityStopped(activity: Activity) {
                activeCount--
                if (activeCount == 0) {
                    closeAd()
                }
            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {

            }


        })
    }

    fun toMain(activity: Activity) {
        val intent = Intent(activity, MainActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Clears coldLaunch and logs cc_p_3 each time the loading screen is opened.
     */
    fun showLoading(activity: Activity) {
        coldLaunch = false
        FirebaseUtils.fireBase("cc_p_3")
        val intent = Intent(activity, FirstActivity::class.java)
        activity.startActivity(intent)
    }

    private fun closeAd() {
        for (activity in adRefs) {
            activity.finish()
        }
        adRefs.clear()
    }

}
