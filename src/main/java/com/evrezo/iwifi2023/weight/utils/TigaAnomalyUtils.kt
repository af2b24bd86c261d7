/*
 * Stores an anomaly flag in SS with the time it was set, and reports it active for two hours,
 * clearing the flag on the first check after that.
 */
package com.evrezo.iwifi2023.weight.utils

import com.evrezo.iwifi2023.tools.preference.SS

object TigaAnomalyUtils {
    var click = 0

    fun setAnomaly() {
        SS.isAnomaly = true
        SS.limitTime = System.currentTimeMillis()
        click = 0
    }

    fun isAnomalyTime(): Boolean {
        if (SS.isAnomaly) {

            val elapsed = System.currentTimeMillis() - SS.limitTime

            // 2×60×60×1000 = 7,200,000 ms, which is two hours.
            if (elapsed >= 2 * 60 * 60 * 1000) {
                SS.isAnomaly = false
            } else {
                return true
            }
        }
        return false
    }
}
