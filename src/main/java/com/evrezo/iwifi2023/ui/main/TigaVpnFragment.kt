/*
 * Drives the VPN screen. Taps on either connect control, a VpnConnect bus event, and removal of
 * the newbie guide all end in setConnect, which uses the current value of viewModel.stateData to
 * decide between connecting and disconnecting. Each state emitted by stateData redraws the button.
 * It also reads one-shot flags on the view model to decide whether an interstitial plays and then
 * opens VpnResultActivity with type 0, 1 or 2. Values from errorData raise a toast and can show
 * the guide a second time. guideView stays null until initGuide runs, so show and remove calls
 * made before that do nothing.
 */
package com.evrezo.iwifi2023.ui.main

import android.app.Activity
import android.net.VpnService
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import com.app.hubert.library.Controller
import com.app.hubert.library.HighLight
import com.app.hubert.library.NewbieGuide
import com.app.hubert.library.OnGuideChangedListener
import com.evrezo.iwifi2023.App
import com.evrezo.iwifi2023.R
import com.evrezo.iwifi2023.ads.TigaAdManager
import com.evrezo.iwifi2023.ads.TigaShowAds
import com.evrezo.iwifi2023.base.TigaBaseFragment
import com.evrezo.iwifi2023.databinding.FragmentVpnBinding
import com.evrezo.iwifi2023.event.RxBus
import com.evrezo.iwifi2023.event.RxEvents
import com.evrezo.iwifi2023.tools.basetools.getToastShort
import com.evrezo.iwifi2023.tools.basetools.gone
import com.evrezo.iwifi2023.tools.basetools.getDp
import com.evrezo.iwifi2023.tools.basetools.visible
import com.evrezo.iwifi2023.ui.result.VpnResultActivity
import com.evrezo.iwifi2023.vm.MainViewModel
import com.evrezo.iwifi2023.weight.utils.FirebaseUtils
import com.evrezo.iwifi2023.weight.utils.TigaReferrerUtils
import com.github.shadowsocks.bg.BaseService
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TigaVpnFragment : TigaBaseFragment<MainViewModel, FragmentVpnBinding>() {
    companion object {
        /**
         * The bundle is empty, so arguments is non-null but holds no keys.
         */
        fun newInstance(): TigaVpnFragment {
            val fragment = TigaVpnFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Built by initGuide. Every use goes through ?., so calls made while it is null are skipped.
     */
    private var guideView: Controller? = null
    override fun tigaInitView() {

    }

    override fun tigaSetContent(): Int {
        return R.layout.fragment_vpn
    }

    /**
     * The guide is built before the check so it exists to show. MainViewModel.isConnected is read
     * from the companion, not from this view model instance.
     */
    override fun tigaInitData() {
        viewModel.init(requireContext())
        initGuide()
        if (!MainViewModel.isConnected){
            guideView?.show()
        }
    }


    override fun tigaEvent() {
        // Removing the guide triggers its onRemoved callback, which starts the connection
        subscribeEvent(RxBus.receive(RxEvents.VpnConnect::class.java).subscribe {
            // While App.instance.back is true, whenResumed suspends until this fragment is
            // resumed. This delays onRemoved, and with it setConnect and any permission prompt,
            // until the screen is in front.
            if (App.instance.back) {
                lifecycleScope.launch {
                    whenResumed {
                        guideView?.remove()
                    }
                }
            } else {
                guideView?.remove()
            }
        }
        )
        viewModel.stateData.observe(this) {
            it?.let {
                when (it) {
                    BaseService.State.Connecting -> {
                        showConnecting()
                    }
                    BaseService.State.Connected -> {
                        showConnected()
                        // Each flag is cleared before showAd, so a second Connected or Stopped
                        // emission does not play the same ad again.
                        if (viewModel.isBack) {
                            viewModel.isBack = false
                            showAd(0)
                        }
                    }
                    BaseService.State.Stopping -> {
                        showStopping()
                    }
                    BaseService.State.Stopped -> {
                        showStopped()
                        // The order decides the ad type. A failure gives type 2. A pending
                        // reconnect only clears its flag and shows nothing. A plain stop gives
                        // type 1. For example, if both isFail and isStopped are true, type 2 plays
                        // and isStopped stays set.
                        if (viewModel.isFail) {
                            viewModel.isFail = false
                            showAd(2)
                        } else {
                            if (viewModel.isReConnect) {
                                viewModel.isReConnect = false
                            } else {
                                if (viewModel.isStopped) {
                                    viewModel.isStopped = false
                                    showAd(1)
                                }
                            }
                        }

                    }
                    else -> {}
                }
            }
        }

        viewModel.errorData.observe(this) {
            // IS_CHINA only shows a toast and never calls showGuide. A value matching none of the
            // constants does nothing.
            when {
                it == viewModel.PING_FAILED -> {
                    showGuide()
                    getToastShort(getString(R.string.connect_failed))
                }
                it == viewModel.NO_NETWORK -> {
                    showGuide()
                    getToastShort(getString(R.string.vpn_no_network))
                }
                it == viewModel.TIMEOUT -> {
                    showGuide()
                    getToastShort(getString(R.string.timeout_))
                }
                it == viewModel.IS_CHINA -> {
                    getToastShort(getString(R.string.ischina_hint))
                }

            }
        }

        binding.vpnTapView.setOnClickListener {
            FirebaseUtils.fireBase("cc_two_2")
            setConnect()
        }
        binding.vpnBigBtn.setOnClickListener {
            FirebaseUtils.fireBase("cc_two_2")
            setConnect()
        }
        binding.vpnSmart.setOnClickListener {
            // The location is applied only when TigaLocationActivity returns RESULT_OK. Cancelling
            // leaves the current selection alone.
            launchAction(TigaLocationActivity::class.java) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    viewModel.selectLocation()

                }
            }
        }

    }

    /**
     * A null state, before stateData first emits, falls into the else branch and attempts a
     * connection. When consent is still needed, hasPermission returns false and this call ends.
     * The permission launcher then calls setConnect again with reConnect false.
     */
    fun setConnect(reConnect: Boolean = false) {
        when (viewModel.stateData.value) {
            BaseService.State.Connecting -> {
                getToastShort(getString(R.string.connecting_wait))
            }
            BaseService.State.Connected -> {
                FirebaseUtils.fireBase("cc_two_2")
                viewModel.disconnect(reConnect)
            }
            else -> {
                if (hasPermission()) {
                    viewModel.connect()
                }
            }
        }

    }



    private fun showConnecting() {
        binding.vpnLoading.visible()
        binding.vpnStart.text = getString(R.string.connecting_)
    }

    private fun showConnected() {
        binding.vpnLoading.gone()
        binding.vpnStart.text = getString(R.string.vpn_on)
        binding.vpnTapView.run {
            // getDp converts 50 dp to pixels, which are truncated to Int. showStopped restores the
            // height to 66 dp with the other background.
            layoutParams.height = getDp(50f).toInt()
            background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_r25_949494)
        }
    }

    private fun showStopping() {
        binding.vpnLoading.visible()
        binding.vpnStart.text = getString(R.string.disconnecting_)
    }

    private fun showStopped() {
        binding.vpnLoading.gone()
        binding.vpnStart.text = getString(R.string.tap_to_connect)
        binding.vpnTapView.run {
            layoutParams.height = getDp(66f).toInt()
            background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_r25_463bff)
        }
    }


    private fun showAd(type: Int) {
        // The lambda runs after showInter finishes its ad flow. The type travels to
        // VpnResultActivity under the key "type".
        TigaShowAds.showInter(TigaAdManager.INT_VPN, requireActivity(), lifecycle) {
            val bundle = Bundle().apply {
                putInt("type", type)
            }
            launchAction(VpnResultActivity::class.java, bundle)
        }

    }

    private fun hasPermission(): Boolean {
        // VpnService.prepare returns null once the user has granted VPN consent. A non-null intent
        // is the system consent dialog, which must be shown before connecting.
        val intent = VpnService.prepare(App.instance)
        return if (intent != null) {
            FirebaseUtils.fireBase("cc_six_3")
            permissionLauncher.launch(intent)

            false
        } else true
    }

    /**
     * Registered in a property initializer so the launcher exists before the fragment is created,
     * as the Activity Result API requires registration before the STARTED state.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                FirebaseUtils.fireBase("cc_six_4")
                setConnect()
            }
        }

    override fun onResume() {
        super.onResume()
        FirebaseUtils.fireBase("cc_one4")
        initNative()
    }

    /**
     * Showing a hidden fragment through a transaction does not call onResume, so this repeats the
     * onResume work when the fragment becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            FirebaseUtils.fireBase("cc_one4")
            initNative()
        }
    }

    private fun initNative() {
        lifecycleScope.launch {
            // After the 500 ms wait the state is checked again, so nothing loads if the user left
            // in the meantime. loadAd may return null, in which case join is skipped and the
            // native ad is shown straight away.
            delay(500)
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                if (TigaShowAds.needRefresh(TigaAdManager.NAT_VPN)) {
                    TigaAdManager.NAT_VPN.loadAd()?.join()
                    TigaShowAds.showMediumNative(
                        TigaAdManager.NAT_VPN,
                        lifecycle,
                        layoutInflater,
                        binding.adVpn
                    )
                }
            }

        }

    }

    private fun showGuide() {
        // The guide reappears only when referrerResult is 1 and failFirst is unset. Setting
        // failFirst on App.instance limits this to once while that instance lives.
        if (TigaReferrerUtils.referrerResult == 1 && !App.instance.failFirst) {
            guideView?.show()

            App.instance.failFirst = true
        }

    }

    /**
     * Because setEveryWhereCancelable is true, a tap anywhere removes the guide. That fires
     * onRemoved, which calls setConnect, so dismissing the guide also starts a connection.
     * alwaysShow(true) lets it show again after a removal.
     */
    private fun initGuide() {
        //生成Controller
        guideView = NewbieGuide.with(requireActivity())
            .setLabel("vpn")
            .alwaysShow(true)
            .setEveryWhereCancelable(true)
            .setLayoutRes(R.layout.view_guide)
            .addHighLight(
                binding.vpnTapView,
                HighLight.Type.ROUND_RECTANGLE,
                50
            )
            .setOnGuideChangedListener(object : OnGuideChangedListener {
                override fun onShowed(controller: Controller) {
                }

                override fun onRemoved(controller: Controller) {
                    setConnect()
                }

            })
            .build()
    }

}
