/*
 * Binds location entries to rows of the view_location layout. Each row shows the entry's name and
 * a flag image found by reflection on the app's R.mipmap class from the entry's code. The row's
 * background and text color depend on the entry's check flag. A blank code, or any failure in the
 * lookup, falls back to the de_lo drawable.
 */
package com.evrezo.iwifi2023.ui.main.adapter

import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evrezo.iwifi2023.R
import com.evrezo.iwifi2023.data.TigaLeadersBean

import de.hdodenhof.circleimageview.CircleImageView

class TigaLocationAdapter(data: MutableList<TigaLeadersBean>) : BaseQuickAdapter<TigaLeadersBean, TigaLocationAdapter.ViewHolder>(R.layout.view_location, data) {

    override fun convert(holder: ViewHolder, item: TigaLeadersBean) {
        holder.name.text = item.name

        if(item.code.isNotBlank()){
            try {
                // Android resource names are lowercase, so for example code "US" becomes "us" and
                // is read as the field R.mipmap.us.
                val code = item.code.lowercase()
                // The flag icon is looked up by country code in R.mipmap; "do" is a reserved word, so that one is named "df"
                if("do"==code){
                    val drawableRes = Class.forName("${context.packageName}.R\$mipmap")
                        .getField("df")
                        .getInt(null)
                    holder.image.setImageResource(drawableRes)
                }else{
                    val drawableRes = Class.forName("${context.packageName}.R\$mipmap")
                        .getField(code)
                        .getInt(null)
                    holder.image.setImageResource(drawableRes)
                }
            }catch (e: Exception){
                holder.image.setImageResource(R.drawable.de_lo)
            }
        }else{
            holder.image.setImageResource(R.drawable.de_lo)
        }

        // Both branches set the background and the text color because rows are recycled; setting
        // only the checked style would leave it on rows reused for unchecked entries.
        if(item.check){
            holder.locationView.background  = ContextCompat.getDrawable(context,R.drawable.shape_r8_dad8ff)
            holder.name.setTextColor(ContextCompat.getColor(context,R.color.black))
        }else{
            holder.locationView.background  = ContextCompat.getDrawable(context,R.drawable.shape_r8_f5f5f5)
            holder.name.setTextColor(ContextCompat.getColor(context,R.color.color_333333))
        }
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val image: CircleImageView = itemView.findViewById(R.id.country_iv)
        val name: AppCompatTextView = itemView.findViewById(R.id.country_tv)
        val locationView: RelativeLayout = itemView.findViewById(R.id.location_view)
    }
}
