/*
 * A centred popup that asks the user to allow or decline. Either button passes its choice to the
 * grant listener, true for per_ok and false for per_cancel, and then dismisses. Dismissing the
 * popup any other way calls no listener.
 */
package com.evrezo.iwifi2023.weight.dialog

import android.annotation.SuppressLint
import android.content.Context

import androidx.appcompat.widget.AppCompatTextView

import com.evrezo.iwifi2023.R
import com.evrezo.iwifi2023.tools.basexpopup.TigaCenterDialog

@SuppressLint("ViewConstructor")
class TigaPermissionDialog(context: Context) : TigaCenterDialog(context) {

    private lateinit var perOk: AppCompatTextView
    private lateinit var perCancel: AppCompatTextView

    override fun initView() {
        perOk = findViewById(R.id.per_ok)
        perCancel = findViewById(R.id.per_cancel)
    }

    override fun createDialog() {
        perOk.setOnClickListener {
            grantListener?.invoke(true)
            dismiss()
        }
        perCancel.setOnClickListener {
            grantListener?.invoke(false)
            dismiss()
        }
    }

    /**
     * Optional; when it is unset, taps still dismiss but the choice is dropped.
     */
    private var grantListener: ((Boolean) -> Unit)? = null
    fun onGrantListener(listener: ((Boolean) -> Unit)) {
        grantListener = listener
    }

    override fun setResId(): Int = R.layout.dialog_permission

}
