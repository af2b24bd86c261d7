// Stand-in for NewbieGuide's OnGuideChangedListener: told when a guide is shown and removed.
package com.app.hubert.library

interface OnGuideChangedListener {
    fun onShowed(controller: Controller)
    fun onRemoved(controller: Controller)
}
