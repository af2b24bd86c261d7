/*
 * Base for bottom popups on the XPopup library. A subclass gives its layout through setResId, and
 * onCreate runs initView and then createDialog after the base setup. Callers show it with
 * showDialog, and an optional listener runs after each dismissal.
 */
package com.evrezo.iwifi2023.tools.basexpopup

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView

abstract class TigaBottomDialog(context: Context) : BottomPopupView(context) {

    abstract fun initView()

    abstract fun setResId(): Int

    abstract fun createDialog()

    override fun getImplLayoutId(): Int {
        return setResId()
    }

    /**
     * initView runs before createDialog, so createDialog can use any views that initView has
     * bound.
     */
    override fun onCreate() {
        super.onCreate()
        initView()
        createDialog()
    }

    fun showDialog(outside: Boolean) {

        XPopup.Builder(context).dismissOnTouchOutside(outside)
            .asCustom(this).apply {
                // Keyboard behaviour is switched off on popupInfo before show(), so the popup
                // opens without focusing inputs or raising the soft keyboard.
                popupInfo.autoFocusEditText = false
                popupInfo.autoOpenSoftInput = false
                popupInfo.isMoveUpToKeyboard = false
            }.show()
    }


    @Deprecated(
        "This method will throws NullPointException,call showDialog() instead",
        ReplaceWith("super.show()", "com.lxj.xpopup.core.BottomPopupView"),
    )
    override fun show(): BasePopupView {
        return super.show()
    }

    private var onDismissListener: (() -> Unit)? = null

    fun setOnDismissListener(listener: () -> Unit) {
        this.onDismissListener = listener
    }

    // 在 dialog 隐藏时触发回调
    override fun onDismiss() {
        super.onDismiss()
        onDismissListener?.invoke()
    }
}
