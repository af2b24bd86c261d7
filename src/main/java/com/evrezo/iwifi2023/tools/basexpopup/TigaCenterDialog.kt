/*
 * Base for centered popups on the XPopup library, following the bottom variant's pattern. setResId
 * supplies the layout, onCreate runs initView and then createDialog, and showDialog builds and
 * shows the popup, with dismissal on an outside touch chosen by the caller. One optional listener
 * runs after the base onDismiss, and each setOnDismissListener call replaces it.
 */
package com.evrezo.iwifi2023.tools.basexpopup

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

abstract class TigaCenterDialog(context: Context) : CenterPopupView(context) {

    abstract fun initView()

    abstract fun setResId(): Int

    abstract fun createDialog()

    override fun getImplLayoutId(): Int {
        return setResId()
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        createDialog()
    }

    fun showDialog(outside: Boolean) {
        XPopup.Builder(context).dismissOnTouchOutside(outside)
            .asCustom(this).show().apply {
                popupInfo.isMoveUpToKeyboard = false
            }
    }

    @Deprecated(
        "This method will throws NullPointException,call showDialog() instead",
        ReplaceWith("super.show()", "com.lxj.xpopup.core.CenterPopupView")
    )
    override fun show(): BasePopupView {
        return super.show()
    }

    /**
     * Null until set; while it is null, onDismiss runs only the base handling.
     */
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
