/*
 * Base for full-screen popups on the XPopup library. setResId supplies the layout, and onCreate
 * runs initView and then createDialog. showDialog reports an event through FirebaseUtils and then
 * shows the popup so that an outside touch, dragging or the back button cannot dismiss it.
 */
package com.evrezo.iwifi2023.tools.basexpopup

import android.content.Context
import com.evrezo.iwifi2023.weight.utils.FirebaseUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.FullScreenPopupView

abstract class TigaFullScreenDialog(context: Context) : FullScreenPopupView(context) {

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

    fun showDialog() {
        FirebaseUtils.fireBase("cc_one_1")
        XPopup.Builder(context).dismissOnTouchOutside(false)
            .asCustom(this).apply {
                popupInfo.enableDrag = false
                // The popup is destroyed when it is dismissed instead of being kept for reuse.
                popupInfo.isDestroyOnDismiss = true
                popupInfo.isDismissOnBackPressed = false
            }.show()
    }

    @Deprecated(
        "This method will throws NullPointException,call showDialog() instead",
        ReplaceWith("super.show()", "com.lxj.xpopup.core.CenterPopupView")
    )
    override fun show(): BasePopupView {
        return super.show()
    }
}
