/*
 * Hosts a two-tab screen whose bar switches between a VPN fragment and a Wi-Fi fragment held in
 * fragmentList. It shows one fragment and hides the other inside main_content rather than
 * replacing them. tigaInitData builds the tabs and fragments and creates the guide dialog that
 * tigaEvent later uses, so it must run first. Tab taps, the RxBus VpnActivity and WifiActivity
 * events and the dialog's connect action all end in switchFragment(index). The back key shares an
 * App-wide flag with the dialog to choose between prompting and closing.
 */
package com.evrezo.iwifi2023.ui.main

import android.view.KeyEvent
import androidx.fragment.app.Fragment
import com.evrezo.iwifi2023.App
import com.evrezo.iwifi2023.R
import com.evrezo.iwifi2023.base.TigaBaseActivity
import com.evrezo.iwifi2023.databinding.ActivityMainBinding
import com.evrezo.iwifi2023.event.RxBus
import com.evrezo.iwifi2023.event.RxEvents
import com.evrezo.iwifi2023.vm.MainViewModel
import com.evrezo.iwifi2023.weight.dialog.TigaVpnGuideDialog
import com.evrezo.iwifi2023.weight.utils.FirebaseUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

class MainActivity : TigaBaseActivity<MainViewModel, ActivityMainBinding>() {
    private val fragmentList = ArrayList<Fragment>()
    private var currentFragment: Fragment? = null
    private lateinit var guideDialog: TigaVpnGuideDialog

    override fun tigaSetContent(): Int = R.layout.activity_main

    override fun tigaInitView() {
        immersion(true, true)
    }

    override fun tigaInitData() {
        initFragment()
        guideDialog = TigaVpnGuideDialog(this)
        // The guide is offered at start only when MainViewModel reports no connection.
        if (!MainViewModel.isConnected)
            guideDialog.showDialog()
    }

    override fun tigaEvent() {
        subscribeEvent(RxBus.receive(RxEvents.VpnActivity::class.java).subscribe {
            switchFragment(0)
        })
        
        subscribeEvent(RxBus.receive(RxEvents.WifiActivity::class.java).subscribe {
            switchFragment(1)
        })
        
        // Connecting from the guide moves to the VPN tab, index 0, before posting VpnConnect on
        // RxBus.
        guideDialog.onConnectListener {
            switchFragment(0)
            RxBus.post(RxEvents.VpnConnect())
        }
    }

    private fun initFragment() {
        val tabs = arrayListOf<CustomTabEntity>().apply {
            add(TabEntity("", R.drawable.m_vpnc, R.drawable.m_vpn))
            add(TabEntity("", R.drawable.m_wific, R.drawable.m_wifi))
        }
        binding.mainTab.setTabData(tabs)
        binding.mainTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                switchFragment(position)
                // Only selecting the VPN tab logs an analytics event; the Wi-Fi tab logs none.
                if (position == 0) FirebaseUtils.fireBase("cc_ten_2")
            }
            
            override fun onTabReselect(position: Int) {}
        })
        
        // The order must match the tabs built above. Index 0 is the VPN fragment and index 1 is
        // the Wi-Fi fragment, which the event handlers rely on. A recreated activity reuses the
        // fragments restored with it and stays on the tab that was showing, as its tab bar does.
        fragmentList.apply {
            add(supportFragmentManager.findFragmentByTag(TigaVpnFragment::class.java.name) ?: TigaVpnFragment.newInstance())
            add(supportFragmentManager.findFragmentByTag(TigaWifiFragment::class.java.name) ?: TigaWifiFragment.newInstance())
        }
        currentFragment = fragmentList.firstOrNull { it.isAdded && !it.isHidden }
        // On a fresh start nothing is added yet, so currentFragment is null, indexOf returns -1
        // and coerceAtLeast turns it into 0, the VPN tab.
        switchFragment(fragmentList.indexOf(currentFragment).coerceAtLeast(0))
    }

    private fun switchFragment(target: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            // A fragment that is not yet added is added under its class name, the same tag
            // initFragment looks up, so a recreated activity can find it again.
            if (!target.isAdded) {
                currentFragment?.let { hide(it) }
                add(R.id.main_content, target, target.javaClass.name)
                commitAllowingStateLoss()
            } else {
                hide(currentFragment!!).show(target).commitAllowingStateLoss()
            }
        }
        currentFragment = target
    }

    /**
     * This is the public entry for switching by position. It also moves the tab bar so the bar
     * matches when the change comes from an event rather than a tap.
     */
    fun switchFragment(index: Int) {
        switchFragment(fragmentList[index])
        binding.mainTab.currentTab = index
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // First back press while disconnected shows the guide dialog; otherwise the activity closes
        if (keyCode == KeyEvent.KEYCODE_BACK && event!!.action == KeyEvent.ACTION_DOWN) {
            // The flag lives on App.instance. The press that shows the dialog sets it so the next
            // back press closes, and each closing path clears it.
            if (!App.instance.back) {
                if (!MainViewModel.isConnected) {
                    App.instance.back = true
                    guideDialog.showDialog()
                } else {
                    App.instance.back = false
                    finish()
                }
            } else {
                App.instance.back = false
                finish()
            }
            // Both branches consume the back press; other keys go to the default handling.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    inner class TabEntity(private val title: String, private val selectIcon: Int, private val unSelectIcon: Int) : CustomTabEntity {
        override fun getTabTitle(): String = title
        override fun getTabSelectedIcon(): Int = selectIcon
        override fun getTabUnselectedIcon(): Int = unSelectIcon
    }
}
