package com.evrezo.iwifi2023.ui.first

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.evrezo.iwifi2023.R
import com.evrezo.iwifi2023.ads.TigaAdManager
import com.evrezo.iwifi2023.ads.TigaShowAds
import com.evrezo.iwifi2023.base.TigaBaseActivity
import com.evrezo.iwifi2023.databinding.ActivityFirstBinding
import com.evrezo.iwifi2023.vm.FirstViewModel
import com.evrezo.iwifi2023.weight.utils.TigaActivityManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The splash. On a cold launch it goes on to the main screen after the loading interstitial; when
 * TigaActivityManager.showLoading opened it over the app on a return to the foreground, it only
 * shows the interstitial and closes, uncovering the screen the user left.
 */
class FirstActivity : TigaBaseActivity<FirstViewModel, ActivityFirstBinding>() {

    override fun tigaSetContent(): Int = R.layout.activity_first

    override fun tigaInitView() {
        immersion(false, false)
    }

    override fun tigaInitData() {
        lifecycleScope.launch {
            // Waits for the interstitial at most 10 s; without one, showInter goes on at once.
            withTimeoutOrNull(10000) {
                TigaAdManager.INT_LOADING.loadAd()?.join()
            }
            // An ad already cached needs no wait, and showInter only shows it on a resumed screen.
            withResumed {
                TigaShowAds.showInter(TigaAdManager.INT_LOADING, this@FirstActivity, lifecycle) {
                    if (TigaActivityManager.coldLaunch) {
                        TigaActivityManager.toMain(this@FirstActivity)
                    }
                    finish()
                }
            }
        }
    }

    override fun tigaEvent() {
    }
}
