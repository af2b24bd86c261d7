package com.evrezo.iwifi2023

import android.app.Application
import com.evrezo.iwifi2023.weight.utils.TigaActivityManager
import com.evrezo.iwifi2023.weight.utils.TigaReferrerUtils
import com.evrezo.iwifi2023.weight.utils.TigaRegionUtils

class App : Application() {
    /**
     * Set by the first back press on the main screen while disconnected; the next one closes it.
     */
    var back = false

    /**
     * Set once the connect guide has been shown again after a failed connect.
     */
    var failFirst = false

    override fun onCreate() {
        super.onCreate()
        instance = this
        TigaActivityManager.initActivity(this)
        TigaRegionUtils.checkRegion()
        TigaReferrerUtils.doReferrer()
    }

    companion object {
        lateinit var instance: App
    }
}
