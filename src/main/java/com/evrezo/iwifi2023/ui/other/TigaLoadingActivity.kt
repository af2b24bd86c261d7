/*
 * Shows a rotating scan image for six seconds, then goes through an interstitial ad, opens the
 * next screen and closes itself. The intent's type extra picks the text, the background and the
 * analytics event, and sets info, which decides whether TigaInformationActivity or
 * TigaTestActivity follows. The interstitial is loaded in onResume while the animation runs, and
 * onDestroy detaches the listener so a destroyed screen does not navigate.
 */
package com.evrezo.iwifi2023.ui.other

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator

import androidx.lifecycle.lifecycleScope

import com.evrezo.iwifi2023.R
import com.evrezo.iwifi2023.ads.TigaAdManager
import com.evrezo.iwifi2023.ads.TigaShowAds
import com.evrezo.iwifi2023.base.TigaBaseActivity
import com.evrezo.iwifi2023.databinding.ActivityLoadingBinding
import com.evrezo.iwifi2023.vm.MainViewModel
import com.evrezo.iwifi2023.weight.utils.FirebaseUtils

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TigaLoadingActivity : TigaBaseActivity<MainViewModel, ActivityLoadingBinding>() {

    private var animation: ObjectAnimator? = null

    private var info = false

    override fun tigaSetContent(): Int {
        return R.layout.activity_loading
    }

    override fun tigaInitView() {
        immersion(false,false)
    }

    override fun tigaInitData() {
        // A missing extras bundle gives null, which matches neither branch, so info stays false
        // and the layout's own image and text are kept; a bundle without the key gives 0.
        val type = intent.extras?.getInt("type", 0)
        when (type) {
            0 -> {
                FirebaseUtils.fireBase("cc_v4")
                info = true
                binding.loadingBg.setImageResource(R.drawable.l_test)
                binding.loadingHint.text = getString(R.string.testing_your_phone_net_information)
            }
            1 -> {
                FirebaseUtils.fireBase("cc_a2")
                binding.loadingBg.setImageResource(R.drawable.l_info)
                binding.loadingHint.text = getString(R.string.test_your_network)
            }
        }

        // -1440 degrees is four full counterclockwise turns over 6000 ms, and the
        // LinearInterpolator keeps the speed steady at 240 degrees per second.
        animation = ObjectAnimator.ofFloat(binding.loadingScan, "rotation", 0f, -1440f)
        animation?.duration = 6000

        animation?.interpolator = LinearInterpolator()
        animation?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                toNextScreen()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animation?.start()
    }

    override fun tigaEvent() {
        binding.loadingBack.setOnClickListener {
            finish()
        }

    }

    private fun toNextScreen() {
        // Navigation is inside the callback given to showInter, so it happens only when that
        // callback runs; calling finish() after launching keeps the loading screen out of the back
        // stack.
        TigaShowAds.showInter(TigaAdManager.INT_SCAN, this, lifecycle) {
            if (info) {
                launchAction(TigaInformationActivity::class.java)
            } else {
                launchAction(TigaTestActivity::class.java)
            }
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            delay(500)
            launch {
                TigaAdManager.INT_SCAN.loadAd()?.join()
            }

        }

    }
    override fun onDestroy() {
        super.onDestroy()
        // cancel() also ends the animation; without listeners that end opens no next screen.
        animation?.removeAllListeners()
        animation?.cancel()
    }
}
