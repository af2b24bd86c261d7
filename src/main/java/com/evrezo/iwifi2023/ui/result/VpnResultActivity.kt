/*
 * Shows the outcome of a VPN action chosen by the integer "type" extra, sends the user onward, and
 * shows a native ad on resume. tigaInitData reads the extra and sets the image, the hint text and
 * the connect flag. tigaEvent's back handler reads that flag later, when it is clicked. The
 * information and test buttons reopen TigaLoadingActivity with type 0 or 1 and close this screen.
 * Each resume starts a delayed ad check that draws into adResultVpn.
 */
package com.evrezo.iwifi2023.ui.result

import android.os.Bundle
import com.evrezo.iwifi2023.R
import com.evrezo.iwifi2023.ads.TigaAdManager
import com.evrezo.iwifi2023.ads.TigaShowAds
import com.evrezo.iwifi2023.base.TigaBaseActivity
import com.evrezo.iwifi2023.databinding.ActivityResultVpnBinding
import com.evrezo.iwifi2023.event.RxBus
import com.evrezo.iwifi2023.event.RxEvents
import com.evrezo.iwifi2023.ui.other.TigaLoadingActivity
import com.evrezo.iwifi2023.vm.MainViewModel
import com.evrezo.iwifi2023.weight.utils.FirebaseUtils
import com.evrezo.iwifi2023.weight.utils.VpnUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VpnResultActivity : TigaBaseActivity<MainViewModel, ActivityResultVpnBinding>() {

    /**
     * Set only for type 0; the back button reads it to decide whether to post the WifiActivity
     * event before finishing.
     */
    private var connect: Boolean = false

    override fun tigaSetContent(): Int = R.layout.activity_result_vpn


    override fun tigaInitView() {
        immersion(false, false)
    }

    override fun tigaInitData() {

        binding.vpn = VpnUtils
        val extras = intent.extras
        // With no extras this is null, not 0, so none of the branches below run and the layout
        // defaults stay; extras without a "type" key give 0, the success case.
        val type = extras?.getInt("type", 0)

        if (type == 0) {
            FirebaseUtils.fireBase("cc_six_5")
            connect = true
            binding.resultVpnImage.setImageResource(R.drawable.rv_s)
            binding.resultVpnHint.text = getString(R.string.successful_connection)

        } else if (type == 1) {
            FirebaseUtils.fireBase("cc_six_6")
            binding.resultVpnImage.setImageResource(R.drawable.rv_f)
            binding.resultVpnHint.text = getString(R.string.successful_dis)
        } else if (type == 2) {
            binding.resultVpnImage.setImageResource(R.drawable.rv_f)
            binding.resultVpnHint.text = getString(R.string.connect_failed)
        }
    }

    override fun tigaEvent() {
        binding.resultVpnBack.setOnClickListener {
            if (connect) {
                RxBus.post(RxEvents.WifiActivity())
            }
            finish()
        }

        binding.resultVpnInformation.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("type", 0)
            launchAction(TigaLoadingActivity::class.java, bundle)
            finish()
        }

        binding.resultVpnTest.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("type", 1)
            launchAction(TigaLoadingActivity::class.java, bundle)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            delay(500L)
            // After the 500 ms wait, this check stops the ad from loading or drawing if the screen
            // was paused or left during the delay.
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return@launch
            if (TigaShowAds.needRefresh(TigaAdManager.NAT_RESULT)) {
                // Waits for the load to finish before showing; with no load job it shows at once.
                TigaAdManager.NAT_RESULT.loadAd()?.join()
                TigaShowAds.showMediumNative(TigaAdManager.NAT_RESULT, lifecycle, layoutInflater, binding.adResultVpn)
            }
        }
    }
}
