// Stand-in for NewbieGuide's Builder: collects a guide's settings and builds its Controller.
package com.app.hubert.library

import android.app.Activity
import android.view.View

class Builder internal constructor(internal val activity: Activity) {
    internal var label = ""
    internal var alwaysShow = false
    internal var everyWhereCancelable = true
    internal var layoutRes = 0
    internal val highLights = mutableListOf<Controller.Area>()
    internal var listener: OnGuideChangedListener? = null

    fun setLabel(label: String): Builder = apply { this.label = label }

    fun alwaysShow(alwaysShow: Boolean): Builder = apply { this.alwaysShow = alwaysShow }

    fun setEveryWhereCancelable(cancelable: Boolean): Builder = apply { everyWhereCancelable = cancelable }

    fun setLayoutRes(layoutRes: Int): Builder = apply { this.layoutRes = layoutRes }

    fun addHighLight(view: View, type: HighLight.Type, round: Int): Builder =
        apply { highLights += Controller.Area(view, type, round) }

    fun setOnGuideChangedListener(listener: OnGuideChangedListener): Builder = apply { this.listener = listener }

    fun build(): Controller = Controller(this)
}
