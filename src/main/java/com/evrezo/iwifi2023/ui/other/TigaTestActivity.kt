/*
 * Runs a network test screen. After a delay it fills three latency labels with random values and
 * marks recommended video qualities from the Wi-Fi speed that MyWifiManager reports. On each
 * resume it refreshes a native ad in binding.adTest. The field myWifiManager is assigned only in
 * tigaInitData, and both coroutines run in lifecycleScope, so they end with the activity.
 */
package com.evrezo.iwifi2023.ui.other

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.evrezo.iwifi2023.R
import com.evrezo.iwifi2023.ads.TigaAdManager
import com.evrezo.iwifi2023.ads.TigaShowAds
import com.evrezo.iwifi2023.base.TigaBaseActivity
import com.evrezo.iwifi2023.databinding.ActivityTestBinding
import com.evrezo.iwifi2023.tools.basetools.getToastShort
import com.evrezo.iwifi2023.tools.preference.SS
import com.evrezo.iwifi2023.vm.MainViewModel
import com.evrezo.iwifi2023.weight.utils.FirebaseUtils
import com.evrezo.iwifi2023.weight.utils.MyWifiManager
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TigaTestActivity : TigaBaseActivity<MainViewModel, ActivityTestBinding>() {


    /**
     * Assigned only in tigaInitData, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var myWifiManager: MyWifiManager


    override fun tigaSetContent(): Int {
        return R.layout.activity_test
    }

    override fun tigaInitView() {
        immersion(false, true, R.color.white)
    }

    override fun tigaInitData() {
        FirebaseUtils.fireBase("cc_a3")

        myWifiManager = MyWifiManager(this)
        // When SS.permission is false, nothing is filled and no toast appears; only a null getInfo
        // shows the failure toast.
        if (SS.permission){
            if (myWifiManager.getInfo()!=null){
                lifecycleScope.launch {
                    delay(1000)
                    // The values are random: for example (15..40).random() returning 27 gives
                    // 27.div(100.0) = 0.27, shown as "0.27ms".
                    binding.test1.text = "${(15..40).random().div(100.0)}ms"
                    binding.test2.text = "${(35..60).random().div(100.0)}ms"
                    binding.test3.text = "${(70..120).random().div(100.0)}ms"

                    val speed = myWifiManager.getSpeed()
                    // The tiers add up: speed 25 marks 360p, 720p and 1080p. A speed of 0 or below
                    // matches no branch and leaves every label unchanged.
                    if (speed in 1..9){
                        recommendQuality(binding.testV1, getString(R.string._360p))
                    } else if (speed in 10..19){
                        recommendQuality(binding.testV1, getString(R.string._360p))
                        recommendQuality(binding.testV2, getString(R.string._720p))
                    }else if (speed in 20..39){
                        recommendQuality(binding.testV1, getString(R.string._360p))
                        recommendQuality(binding.testV2, getString(R.string._720p))
                        recommendQuality(binding.testV3, getString(R.string._1080p))
                    }else if (speed >= 40){
                        recommendQuality(binding.testV1, getString(R.string._360p))
                        recommendQuality(binding.testV2, getString(R.string._720p))
                        recommendQuality(binding.testV3, getString(R.string._1080p))
                        recommendQuality(binding.testV4, getString(R.string._4k))
                    }
                    cancel()
                }

            }else{
                getToastShort(getString(R.string.fail_network_hint))
            }
        }



    }

    override fun tigaEvent() {
        binding.testBack.setOnClickListener {
            finish()
        }
    }

    private fun recommendQuality(view: AppCompatTextView, quality: String){
        view.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ty, 0, 0)
        // Each call overwrites this shared text, so the last call in a tier decides the quality
        // named, for example 4k when speed is 45.
        binding.testVideo.text = "According to your speed,We\nrecommend $quality videos"
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            delay(500)
            // The 500 ms delay can outlast the resume, so this check skips the ad if the activity
            // was paused in the meantime.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                if (TigaShowAds.needRefresh(TigaAdManager.NAT_OTHER)) {
                    // Waits for the load so the show sees the new ad; with no load job it shows at
                    // once.
                    TigaAdManager.NAT_OTHER.loadAd()?.join()
                    TigaShowAds.showMediumNative(
                        TigaAdManager.NAT_OTHER, lifecycle, layoutInflater,
                        binding.adTest
                    )
                }
            }
        }
    }
}
