/*
 * Shows the device's Wi-Fi state and a list of nearby networks, and lets the user tap a network to
 * open an input dialog that leads to a result screen. On setup it requests Wi-Fi and location
 * permissions, and only when every one is granted does it register a receiver whose callbacks
 * drive the screen. Those callbacks switch between a no-Wi-Fi view and a list view, and rebuild
 * the list from scan results in place before telling the adapter. Tapping a network needs the
 * overlay permission; without it a permission dialog sends the user to system settings, and the
 * result launcher reopens the input dialog on return. Each resume, or each time the fragment is
 * shown again, schedules a native ad refresh.
 */
package com.evrezo.iwifi2023.ui.main

import android.Manifest
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrezo.iwifi2023.App
import com.evrezo.iwifi2023.R
import com.evrezo.iwifi2023.ads.TigaAdManager
import com.evrezo.iwifi2023.ads.TigaShowAds
import com.evrezo.iwifi2023.base.TigaBaseFragment
import com.evrezo.iwifi2023.data.TigaWifiBean
import com.evrezo.iwifi2023.databinding.FragmentWifiBinding
import com.evrezo.iwifi2023.tools.basetools.getToastShort
import com.evrezo.iwifi2023.tools.basetools.gone
import com.evrezo.iwifi2023.tools.basetools.visible
import com.evrezo.iwifi2023.tools.preference.SS
import com.evrezo.iwifi2023.ui.main.adapter.TigaWifiAdapter
import com.evrezo.iwifi2023.ui.other.TigaLoadingActivity
import com.evrezo.iwifi2023.ui.result.WifiResultActivity
import com.evrezo.iwifi2023.vm.MainViewModel
import com.evrezo.iwifi2023.weight.dialog.TigaInputDialog
import com.evrezo.iwifi2023.weight.dialog.TigaPermissionDialog
import com.evrezo.iwifi2023.weight.utils.FirebaseUtils
import com.evrezo.iwifi2023.weight.utils.MyWifiManager
import com.evrezo.iwifi2023.weight.utils.WifiBroadcastReceiver
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TigaWifiFragment : TigaBaseFragment<MainViewModel, FragmentWifiBinding>(), WifiBroadcastReceiver.WifiCallback {
    private lateinit var wifiBroadcastReceiver : WifiBroadcastReceiver
    private lateinit var permissionDialog: TigaPermissionDialog
    private lateinit var inputDialog: TigaInputDialog
    private lateinit var wifiManager: MyWifiManager
    /**
     * Set true only by wifiEnabled and false by wifiDisabled and wifiUnknown; wifiListChange reads
     * it to choose between rebuilding the list and showing the empty view.
     */
    private var wifiEnable: Boolean = false

    /**
     * The adapter is built over this same list instance, so the callbacks clear and refill it
     * rather than replacing it, then call notifyDataSetChanged.
     */
    private val wifiList : MutableList<TigaWifiBean> = mutableListOf()
    private var scanList : List<ScanResult> = mutableListOf()

    private lateinit var tigaWifiAdapter: TigaWifiAdapter

    /**
     * SSID of the last tapped row, read later by the connect listener and by the settings result
     * callback.
     */
    private var wifiName : String? = null
    /**
     * Registration happens only after all permissions are granted, so onDestroy checks this flag;
     * unregistering a receiver that was never registered throws IllegalArgumentException.
     */
    private var receiverRegistered = false

    override fun tigaSetContent(): Int {
        return R.layout.fragment_wifi
    }

    override fun tigaInitData() {
        // The receiver is created before checkPermission, whose callback registers it.
        wifiBroadcastReceiver = WifiBroadcastReceiver(this)
        permissionDialog = TigaPermissionDialog(requireContext())
        inputDialog = TigaInputDialog(requireContext())
        wifiManager = MyWifiManager(requireContext())
        checkPermission()
        tigaWifiAdapter = TigaWifiAdapter(wifiList)
        binding.recyclerViewWifi.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewWifi.adapter = tigaWifiAdapter
    }

    override fun tigaInitView() {

    }

    override fun tigaEvent() {
        tigaWifiAdapter.setOnItemClickListener { adapter, view, position ->
            wifiName = (adapter.data[position] as TigaWifiBean).wifiName
            FirebaseUtils.fireBase("cc_v3")
            // The input dialog is shown only when the app may draw overlays; otherwise the
            // permission dialog asks first.
            if (Settings.canDrawOverlays(requireContext())) {
                wifiName?.let {
                    inputDialog.setName(it)
                    inputDialog.showDialog(false)
                }
            } else {
                FirebaseUtils.fireBase("cc_e8")
                permissionDialog.showDialog(true)
            }
        }
        permissionDialog.onGrantListener {
            if (it) {
                FirebaseUtils.fireBase("cc_e81")
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                // The package URI opens the overlay settings page for this app rather than the
                // general list.
                intent.data = Uri.parse("package:${requireContext().packageName}")
                permissionLauncher.launch(intent)
            } else {
                FirebaseUtils.fireBase("cc_e82")
                getToastShort("Permission not obtained!")
            }
        }

        inputDialog.onConnectListener {
            val bundle = Bundle()
            bundle.putString("wifiName", wifiName)
            bundle.putBoolean("link", false)
            // The result screen receives the tapped SSID and link set to false.
            launchAction(WifiResultActivity::class.java, bundle)
        }

        binding.wifiInformation.setOnClickListener {
            FirebaseUtils.fireBase("cc_v_1")
            val bundle = Bundle()
            // Both buttons open the same loading screen; only the type extra, 0 here and 1 below,
            // tells them apart.
            bundle.putInt("type", 0)
            launchAction(TigaLoadingActivity::class.java, bundle)
        }

        binding.wifiTest.setOnClickListener {
            FirebaseUtils.fireBase("cc_v2")
            val bundle = Bundle()
            bundle.putInt("type", 1)
            launchAction(TigaLoadingActivity::class.java, bundle)
        }

        binding.wifiVpn.setOnClickListener {
            FirebaseUtils.fireBase("cc_ten_2")
            (activity as MainActivity).switchFragment(0)
        }
    }

    /**
     * Same screen state as wifiUnknown: labels reset, background swapped, list hidden and empty
     * view shown.
     */
    override fun wifiDisabled() {
        wifiEnable = false
        binding.wifiName.text = App.instance.getString(R.string.no_wifi)
        binding.wifiHint.text = App.instance.getString(R.string.wifi_not)
        binding.wifiBg.setImageResource(R.drawable.main_bg2)
        binding.wifiView.gone()
        binding.noWifiView.visible()
    }

    override fun wifiEnabled() {
        wifiEnable = true
        // Runs on lifecycleScope after a one-second pause, so the work is on the main thread and
        // is cancelled if the fragment is destroyed first.
        lifecycleScope.launch {
            delay(1000)
            binding.noWifiView.gone()
            binding.wifiView.visible()
            scanList = wifiManager.getResult()

            wifiList.clear()
            for (i in scanList) {
                val name = i.SSID
                // Results with an empty SSID are skipped, and names are not merged; for example
                // scans named Home, empty and Home give two Home rows.
                if (name.isNotEmpty()) {
                    wifiList.add(TigaWifiBean(wifiName = name))
                }
            }

            tigaWifiAdapter.notifyDataSetChanged()
        }
    }

    override fun wifiUnknown() {
        wifiEnable = false
        binding.wifiName.text = App.instance.getString(R.string.no_wifi)
        binding.wifiHint.text = App.instance.getString(R.string.wifi_not)
        binding.wifiBg.setImageResource(R.drawable.main_bg2)
        binding.wifiView.gone()
        binding.noWifiView.visible()
    }

    /**
     * Only the labels change here; wifiEnable and which view is visible stay as they were.
     */
    override fun wifiUnConnect() {
        binding.wifiName.text = App.instance.getString(R.string.no_wifi)
        binding.wifiHint.text = App.instance.getString(R.string.wifi_not)
        binding.wifiBg.setImageResource(R.drawable.main_bg2)
        binding.wifiConnect.text = ""
    }

    override fun wifiConnected() {
        binding.wifiConnect.visible()
        // The name shown in both labels comes from MyWifiManager, not from the broadcast.
        val name = wifiManager.getWifiName()
        binding.wifiName.text = name
        binding.wifiConnect.text = name
        binding.wifiHint.text = App.instance.getString(R.string.wifi_connected)
        binding.wifiBg.setImageResource(R.drawable.main_bg)
    }

    override fun wifiListChange() {
        // Same rebuild as wifiEnabled but with no delay; when Wi-Fi is off the list is left as is
        // and only the views are swapped.
        if (wifiEnable) {
            binding.noWifiView.gone()
            binding.wifiView.visible()
            scanList = wifiManager.getResult()

            wifiList.clear()
            for (i in scanList) {
                val name = i.SSID
                if (name.isNotEmpty()) {
                    wifiList.add(TigaWifiBean(wifiName = name))
                }
            }

            tigaWifiAdapter.notifyDataSetChanged()
        } else {
            binding.noWifiView.visible()
            binding.wifiView.gone()
        }
    }

    private fun checkPermission() {
        launchAction(PERMISSIONS) {
            // containsValue(false) means at least one permission was refused; in that case nothing
            // is registered and no Wi-Fi callback ever reaches this fragment.
            if (!it.containsValue(false)) {
                SS.permission = true
                val intentFilter = IntentFilter()
                intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
                intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
                requireContext().registerReceiver(wifiBroadcastReceiver, intentFilter)
                receiverRegistered = true
            }
        }
    }

    /**
     * Location permissions are needed alongside the Wi-Fi ones because Android withholds scan
     * results without them.
     */
    private val PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_WIFI_STATE,
        Manifest.permission.CHANGE_WIFI_STATE,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
    )

    /**
     * Registered as a property initializer so it exists before the fragment starts. The settings
     * screen gives no result, so once the overlay permission is granted there it reopens the input
     * dialog for the network tapped before leaving.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (Settings.canDrawOverlays(requireContext())) {
                inputDialog.setName(wifiName!!)
                inputDialog.showDialog(false)
            }
        }

    /**
     * onResume covers returning from another activity.
     */
    override fun onResume() {
        super.onResume()
        initNative()
    }

    /**
     * Switching fragments with show and hide does not call onResume, so the ad is refreshed here
     * when the fragment becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            initNative()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in checkPermission.
        if (receiverRegistered) requireContext().unregisterReceiver(wifiBroadcastReceiver)
    }

    private fun initNative() {
        lifecycleScope.launch {
            // After half a second the state is checked again, so leaving the screen quickly skips
            // the ad.
            delay(500)
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                if (TigaShowAds.needRefresh(TigaAdManager.NAT_WIFI)) {
                    // join waits for a running load to finish before showing; if loadAd returns
                    // null the ad is shown without waiting.
                    TigaAdManager.NAT_WIFI.loadAd()?.join()
                    TigaShowAds.showMediumNative(
                        TigaAdManager.NAT_WIFI,
                        lifecycle,
                        layoutInflater,
                        binding.adWifi
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun newInstance() =
            TigaWifiFragment().apply {
                arguments = Bundle()
            }
    }
}
