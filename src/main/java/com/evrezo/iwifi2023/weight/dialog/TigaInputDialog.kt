/*
 * A centred popup that asks for a password for a named network. The caller sets the name and the
 * connect callback, initView binds the layout views, and createDialog fills in the name, resets
 * the two toggles and wires the buttons. Connect with non-empty text swaps the edit view for the
 * scan view and hands the callback to a delayed dismiss, while cancel just dismisses. Button taps
 * and setName each report an event key to FirebaseUtils.
 */
package com.evrezo.iwifi2023.weight.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import com.evrezo.iwifi2023.R
import com.evrezo.iwifi2023.tools.basetools.gone
import com.evrezo.iwifi2023.tools.basetools.visible
import com.evrezo.iwifi2023.tools.basexpopup.TigaCenterDialog
import com.evrezo.iwifi2023.weight.utils.FirebaseUtils

@SuppressLint("ViewConstructor")
class TigaInputDialog(
    context: Context,
) : TigaCenterDialog(context) {

    private lateinit var inputName: AppCompatTextView
    private lateinit var inputContent: AppCompatEditText
    private lateinit var inputHide: AppCompatImageView
    private lateinit var inputRemember: AppCompatTextView
    private lateinit var inputCancel: AppCompatTextView
    private lateinit var inputConnect: AppCompatTextView
    private lateinit var editView: LinearLayoutCompat
    private lateinit var scanView: RelativeLayout

    /**
     * Network name shown in the title; it stays null until setName is called and is read by
     * createDialog.
     */
    private var name: String? = null
    /**
     * True while the password shows as plain text; every show starts masked.
     */
    private var visible = false
    private var remember = false

    override fun initView() {
        // Lets the popup shift up when the soft keyboard opens over the edit field.
        popupInfo.isMoveUpToKeyboard = true
        // Built afresh on each show, so it shows the network just tapped with an empty edit view.
        popupInfo.isDestroyOnDismiss = true
        inputName = findViewById(R.id.input_name)
        inputContent = findViewById(R.id.input_content)
        inputHide = findViewById(R.id.input_hide)
        inputRemember = findViewById(R.id.input_remember)
        inputCancel = findViewById(R.id.input_cancel)
        inputConnect = findViewById(R.id.input_connect)
        editView = findViewById(R.id.edit_view)
        scanView = findViewById(R.id.scan_view)
    }

    override fun createDialog() {
        // setName has to be called before this runs, or the title shows empty text.
        inputName.text = name
        // The fresh views start masked and unticked.
        visible = false
        remember = false
        // Each tap flips the mask: plain text swaps the icon to i_vi, and masked text goes back to
        // i_invi with password dots.
        inputHide.setOnClickListener {
            if (visible) {
                visible = false
                inputHide.setImageResource(R.drawable.i_invi)
                inputContent.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                visible = true
                inputHide.setImageResource(R.drawable.i_vi)
                inputContent.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
        }
        // Each tap flips the remember flag and swaps only the leading icon between i_c and i_cc.
        inputRemember.setOnClickListener {
            if (remember) {
                remember = false
                inputRemember.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.i_cc,
                    0,
                    0,
                    0
                )
            } else {
                remember = true
                inputRemember.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.i_c,
                    0,
                    0,
                    0
                )
            }
        }
        inputCancel.setOnClickListener {
            FirebaseUtils.fireBase("cc_s2")
            dismiss()
        }
        inputConnect.setOnClickListener {
            FirebaseUtils.fireBase("cc_s3")
            // An empty password does nothing beyond the cc_s3 event, and the dialog stays open in
            // edit mode.
            if (inputContent.text!!.isNotEmpty()) {
                FirebaseUtils.fireBase("cc_s1")
                gone(editView)
                visible(scanView)
                // The connect callback runs inside the delayed dismiss, which is given 3000 ms, so
                // a tap never invokes it directly.
                delayDismissWith(3000L) { connectListener?.invoke() }
            }
        }
    }

    override fun setResId(): Int = R.layout.dialog_input

    /**
     * Optional; if it is unset, a connect still switches views and dismisses but calls nothing.
     */
    private var connectListener: (() -> Unit)? = null
    fun onConnectListener(listener: (() -> Unit)) {
        connectListener = listener
    }

    /**
     * @param name 密码名字
     */
    fun setName(name: String) {
        // Stores the name for the next createDialog and reports cc_a4 on every call.
        FirebaseUtils.fireBase("cc_a4")
        this.name = name
    }

}
