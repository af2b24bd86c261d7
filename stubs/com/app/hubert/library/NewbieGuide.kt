// Stand-in for NewbieGuide's NewbieGuide: the entry point that starts a guide Builder.
package com.app.hubert.library

import android.app.Activity

object NewbieGuide {
    /** Labels already shown in this process; without alwaysShow a label shows only once. */
    internal val shownLabels = mutableSetOf<String>()

    @JvmStatic
    fun with(activity: Activity): Builder = Builder(activity)
}
