/*
 * Screen that shows details of the current network. On data init it logs an analytics event, and
 * if the stored permission flag is set it asks MyWifiManager for info: it binds the manager to the
 * layout when info exists, or shows a short failure toast when it does not. With the flag unset,
 * nothing is bound and no toast appears. On each resume, after a short wait, it may load and show
 * a medium native ad.
 */
package com.evrezo.iwifi2023.ui.other

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.evrezo.iwifi2023.R
import com.evrezo.iwifi2023.ads.TigaAdManager
import com.evrezo.iwifi2023.ads.TigaShowAds
import com.evrezo.iwifi2023.base.TigaBaseActivity
import com.evrezo.iwifi2023.databinding.ActivityInformationBinding
import com.evrezo.iwifi2023.tools.basetools.getToastShort
import com.evrezo.iwifi2023.tools.preference.SS
import com.evrezo.iwifi2023.vm.MainViewModel
import com.evrezo.iwifi2023.weight.utils.FirebaseUtils
import com.evrezo.iwifi2023.weight.utils.MyWifiManager

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TigaInformationActivity : TigaBaseActivity<MainViewModel, ActivityInformationBinding>() {

    private lateinit var wifiManager: MyWifiManager

    override fun tigaSetContent(): Int {
        return R.layout.activity_information
    }

    override fun tigaInitView() {
        immersion(false,false)
    }

    override fun tigaInitData() {
        FirebaseUtils.fireBase("cc_a1")
        wifiManager = MyWifiManager(this)
        if(SS.permission){
            if(wifiManager.getInfo() != null){
                binding.wifi = wifiManager
            }else{
                getToastShort(getString(R.string.fail_network_hint))
            }
        }
    }

    override fun tigaEvent() {
        binding.infoBack.setOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            delay(500)
            // The 500 ms wait can outlast the screen, so the state is checked again before any ad
            // work; if the user has already left, nothing is loaded or shown.
            if(lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)){
                if (TigaShowAds.needRefresh(TigaAdManager.NAT_OTHER)) {
                    TigaAdManager.NAT_OTHER.loadAd()?.join()
                    TigaShowAds.showMediumNative(TigaAdManager.NAT_OTHER, lifecycle,layoutInflater, binding.adInformation)
                }
            }
        }
    }
}
