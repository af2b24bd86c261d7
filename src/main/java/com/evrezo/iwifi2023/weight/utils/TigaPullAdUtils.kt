/*
 * Decodes Base64-encoded JSON ad settings and a server list into two shared fields, first from
 * copies cached in SS, then from Firebase Remote Config. initRemoteConfig reads the cache, starts
 * a fetch and at once applies whatever Remote Config values are already active. When the fetch
 * completes it loads again, so TigaAdManager.init runs twice with the latest configBean. A remote
 * value is written to the SS cache only after it parses. getJson separately reads a bundled asset
 * into one string.
 */
package com.evrezo.iwifi2023.weight.utils

import android.util.Base64
import com.blankj.utilcode.util.LogUtils
import com.evrezo.iwifi2023.App
import com.evrezo.iwifi2023.ads.TigaAdManager
import com.evrezo.iwifi2023.data.TigaAdsBean
import com.evrezo.iwifi2023.data.TigaVpnBean
import com.evrezo.iwifi2023.tools.preference.SS
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object TigaPullAdUtils {

    /**
     * Stays null until initRemoteConfig runs, or when neither the cached nor the remote ad data
     * decodes.
     */
    var configBean: TigaAdsBean? = null

    var serverInfoBean: List<TigaVpnBean>? = null

    /**
     * remote config init
     */
    fun initRemoteConfig() {
        // base64解码缓存广告json
        configBean = try {
            Gson().fromJson(
                String(
                    Base64.decode(
                        SS.remoteAds.toByteArray(),
                        Base64.NO_WRAP
                    )
                ), TigaAdsBean::class.java
            )
        } catch (e: Exception) {
            null
        }
        // Gson parses into an array, which is then turned into a list.
        serverInfoBean = try {
            Gson().fromJson(
                String(
                    Base64.decode(
                        SS.remoteVpn.toByteArray(),
                        Base64.NO_WRAP
                    )
                ), Array<TigaVpnBean>::class.java
            ).toList()
        } catch (e: Exception) {
            null
        }
        // Once values have been fetched, another fetch within 3600 seconds uses them instead of
        // contacting the server.
        val configSettings = remoteConfigSettings {
            // 设置获取远程配置的最小时间间隔（3600秒）
            minimumFetchIntervalInSeconds = 3600
        }
        Firebase.remoteConfig.setConfigSettingsAsync(configSettings)
        // The listener runs whether the fetch succeeds or fails. On failure, the loaders see the
        // values that were active before.
        Firebase.remoteConfig.fetchAndActivate().addOnCompleteListener {
            loadAdsData()
            loadVpnsData()
            TigaAdManager.init(configBean)
            LogUtils.e("============>远端${configBean}")
            LogUtils.e("=============>远端${serverInfoBean}")
        }
        // These run before the fetch finishes, so callers get cached or previously activated data
        // right away.
        loadAdsData()
        loadVpnsData()
        TigaAdManager.init(configBean)
        LogUtils.e("============>${configBean}")
        LogUtils.e("=============>${serverInfoBean}")
    }

    private fun loadVpnsData() {
        val vpnData: String = Firebase.remoteConfig["ivpn1"].asString()
        // An empty string means the key has no value. The field then keeps whatever
        // initRemoteConfig already decoded from the cache.
        if (vpnData.isNotEmpty()) {
            serverInfoBean = try {
                // May throw null exception. Only a readable value replaces the stored cache, which
                // the catch falls back to.
                Gson().fromJson(
                    String(
                        Base64.decode(
                            vpnData.toByteArray(),
                            Base64.NO_WRAP
                        )
                    ), Array<TigaVpnBean>::class.java
                ).toList().also { SS.remoteVpn = vpnData }
            } catch (e: Exception) {
                Gson().fromJson(
                    String(
                        Base64.decode(
                            SS.remoteVpn.toByteArray(),
                            Base64.NO_WRAP
                        )
                    ), Array<TigaVpnBean>::class.java
                ).toList()
            }
        }
    }

    private fun loadAdsData() {
        val adData: String = Firebase.remoteConfig["iad"].asString()

        if (adData.isNotEmpty()) {
            // May throw null exception. Only a readable value replaces the stored cache, which
            // the catch falls back to.
            configBean = try {
                Gson().fromJson(
                    String(
                        Base64.decode(
                            adData.toByteArray(),
                            Base64.NO_WRAP
                        )
                    ), TigaAdsBean::class.java
                ).also { SS.remoteAds = adData }
            } catch (e: Exception) {
                Gson().fromJson(
                    String(
                        Base64.decode(
                            SS.remoteAds.toByteArray(),
                            Base64.NO_WRAP
                        )
                    ), TigaAdsBean::class.java
                )
            }

            // This also runs when the bean came from the cache fallback, so adModel follows
            // whichever data was used.
            configBean?.let {
                // adModel is the inverse of the review flag, so it is true only when isReview is
                // false.
                SS.adModel = !it.isReview
            }
        }
    }

    /**
     * get local json data
     */
    fun getJson(fileName: String): String {
        // Lines are appended without their line breaks, so "a\nb" becomes "ab". On an IOException,
        // whatever was read so far is returned, or an empty string if the open failed.
        val stringBuilder = StringBuilder()
        try {
            val assets = App.instance.assets
            val bf = BufferedReader(
                InputStreamReader(assets.open(fileName))
            )
            var line: String?
            while (bf.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
            bf.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }
}
