/*
 * Shows a list of WiFi entries, one view_wifi row each, writing only the entry's wifiName into the
 * wifi_tv text view, which the holder looks up once when the row is created.
 */
package com.evrezo.iwifi2023.ui.main.adapter

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evrezo.iwifi2023.R
import com.evrezo.iwifi2023.data.TigaWifiBean

class TigaWifiAdapter(data: MutableList<TigaWifiBean>) : BaseQuickAdapter<TigaWifiBean, TigaWifiAdapter.ViewHolder>(R.layout.view_wifi, data) {

    override fun convert(holder: ViewHolder, item: TigaWifiBean) {
        holder.wifiTv.text = item.wifiName
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val wifiTv: AppCompatTextView = itemView.findViewById(R.id.wifi_tv)
    }
}
