/*
 * Holds the daily click and show caps, the cache lifetime in seconds and the mode flags.
 */
package com.evrezo.iwifi2023.ads

class TigaAdSetting(val clickNum: Int, val showNum: Int, val maxTime: Int, val isClickGlobalZone: Boolean, val isSeparate: Boolean)
