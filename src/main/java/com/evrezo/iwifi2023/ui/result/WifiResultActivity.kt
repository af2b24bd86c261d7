/*
 * Shows the result of a Wi-Fi connection attempt, logs analytics events for it, and sends the user
 * on to other screens. tigaInitData fills in the network name and picks success or failure events
 * from the "link" extra. tigaEvent wires buttons that all finish this screen; some first open
 * TigaLoadingActivity with type 0 or 1, or post a VpnActivity event on RxBus. On each resume a
 * delayed coroutine may load the NAT_RESULT native ad and show it in adLink.
 */
package com.evrezo.iwifi2023.ui.result

import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.evrezo.iwifi2023.R
import com.evrezo.iwifi2023.ads.TigaAdManager
import com.evrezo.iwifi2023.ads.TigaShowAds
import com.evrezo.iwifi2023.base.TigaBaseActivity
import com.evrezo.iwifi2023.databinding.ActivityResultWifiBinding
import com.evrezo.iwifi2023.event.RxBus
import com.evrezo.iwifi2023.event.RxEvents
import com.evrezo.iwifi2023.ui.other.TigaLoadingActivity
import com.evrezo.iwifi2023.vm.MainViewModel
import com.evrezo.iwifi2023.weight.utils.FirebaseUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WifiResultActivity : TigaBaseActivity<MainViewModel, ActivityResultWifiBinding>() {
    override fun tigaSetContent(): Int = R.layout.activity_result_wifi

    override fun tigaInitView() {
        immersion(false, false)
    }

    override fun tigaInitData() {

        // With no extras or no "wifiName" key, the label text is set to null.
        binding.linkName.text = intent.extras?.getString("wifiName")

        if (intent.extras != null) {
            // A missing "link" key reads as false, so it is logged as a failure.
            if (intent.extras!!.getBoolean("link")) {
                FirebaseUtils.fireBase("cc_s4")
                FirebaseUtils.fireBase("cc_o2")
                LogUtils.e("连接成功")
            } else {
                FirebaseUtils.fireBase("cc_o1")
                FirebaseUtils.fireBase("cc_o3")
                LogUtils.e("连接失败")
            }
        }
    }

    override fun tigaEvent() {
        // Both the retry and the back button only close this screen.
        binding.linkAgain.setOnClickListener {
            finish()
        }

        binding.linkBack.setOnClickListener {
            finish()
        }

        binding.linkInformation.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("type", 0)
            launchAction(TigaLoadingActivity::class.java, bundle)
            finish()
        }

        binding.linkTest.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("type", 1)
            launchAction(TigaLoadingActivity::class.java, bundle)
            finish()
        }

        binding.linkVpn.setOnClickListener {
            FirebaseUtils.fireBase("cc_ten_2")
            RxBus.post(RxEvents.VpnActivity())
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            delay(500L)
            // After the 500 ms wait, skip the ad if the screen is no longer resumed. The VPN
            // result screen uses the same NAT_RESULT slot.
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return@launch
            if (TigaShowAds.needRefresh(TigaAdManager.NAT_RESULT)) {
                TigaAdManager.NAT_RESULT.loadAd()?.join()
                TigaShowAds.showMediumNative(
                    TigaAdManager.NAT_RESULT,
                    lifecycle,
                    layoutInflater,
                    binding.adLink
                )
            }
        }
    }

}
