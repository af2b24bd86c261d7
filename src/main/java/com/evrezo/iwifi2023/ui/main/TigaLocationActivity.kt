/*
 * Shows every server from VpnUtils in a two-column grid and marks the one whose ip matches the
 * current choice. A pick saves the server through VpnUtils.setChoosed and finishes with RESULT_OK.
 * The back button finishes without setting a result.
 */
package com.evrezo.iwifi2023.ui.main

import androidx.recyclerview.widget.GridLayoutManager
import com.evrezo.iwifi2023.R
import com.evrezo.iwifi2023.base.TigaBaseActivity
import com.evrezo.iwifi2023.data.TigaLeadersBean
import com.evrezo.iwifi2023.databinding.ActivityLocationBinding
import com.evrezo.iwifi2023.ui.main.adapter.TigaLocationAdapter
import com.evrezo.iwifi2023.vm.MainViewModel
import com.evrezo.iwifi2023.weight.utils.FirebaseUtils
import com.evrezo.iwifi2023.weight.utils.VpnUtils

class TigaLocationActivity : TigaBaseActivity<MainViewModel, ActivityLocationBinding>() {
    private var tigaLocationList: MutableList<TigaLeadersBean> = mutableListOf()
    private lateinit var tigaLocationAdapter: TigaLocationAdapter
    
    override fun tigaSetContent(): Int = R.layout.activity_location

    override fun tigaInitView() {
        immersion(false, true, R.color.white)
    }

    override fun tigaInitData() {
        // Clearing first keeps the list from doubling if this runs again.
        tigaLocationList.clear()
        tigaLocationList.addAll(VpnUtils.getAllServerList())
        // Selection is matched by ip, so any entry that shares the chosen ip is also checked.
        tigaLocationList.forEach { it.check = (it.ip == VpnUtils.getChoosed().ip) }
        tigaLocationAdapter = TigaLocationAdapter(tigaLocationList)
        binding.recyclerViewLocation.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerViewLocation.adapter = tigaLocationAdapter
    }

    override fun tigaEvent() {
        binding.locationBack.setOnClickListener {
            FirebaseUtils.fireBase("cc_two_1")
            finish()
        }
        tigaLocationAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as TigaLeadersBean
            tigaLocationList.forEach { it.check = (it.ip == bean.ip) }
            VpnUtils.setChoosed(bean)
            // Callers can tell a new choice from backing out, which leaves the default cancelled
            // result.
            setResult(RESULT_OK)
            finish()
        }
    }
}
