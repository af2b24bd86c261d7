/*
 * Sets SS.isChina from the device locale and, when available, the country code returned by an IP
 * lookup. checkRegion sends an asynchronous request and returns at once. The OkHttp callbacks
 * write SS.isChina on a background thread, so readers see the old value until the request
 * completes.
 */
package com.evrezo.iwifi2023.weight.utils

import com.evrezo.iwifi2023.data.RegionBean
import com.evrezo.iwifi2023.tools.preference.SS
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.Locale

object TigaRegionUtils {
    /**
     * Holds the last parsed lookup response; it stays null until a response parses.
     */
    var regionBean: RegionBean? = null
    private val CHINA: String = "CN"
    private val CHINESE: String = "zh"
    private val Url = "http://ip-api.com/json/"
    /**
     * Codes counted as a match, checked against both the locale country and the looked-up code.
     */
    val countryList = arrayOf("CN", "TW", "MO", "HK")

    fun checkRegion() {
        val country = Locale.getDefault().country
        val language = Locale.getDefault().language
        var countryCode: String? = null
        val client = OkHttpClient()
        val request = Request.Builder()
            .url(Url)
            .get()
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // With no network answer, only the locale decides: the country is in countryList
                // or the language is zh.
                SS.isChina = countryList.contains(country) ||language == CHINESE
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val gson = Gson()
                    regionBean = gson.fromJson(response.body?.string(), RegionBean::class.java)
                    if (regionBean != null) countryCode = regionBean?.countryCode
                    // The lookup can only add a match: a CN locale stays true whatever code comes
                    // back, while a US locale with code HK becomes true.
                    SS.isChina = if (countryCode.isNullOrBlank())
                        countryList.contains(country) ||language == CHINESE
                    else
                        countryList.contains(country) ||language == CHINESE
                                || countryList.contains(countryCode)
                } catch (e: Exception) {
                    // On a parse or body error SS.isChina keeps its previous value.
                    e.printStackTrace()
                }
            }
        })
    }
}
