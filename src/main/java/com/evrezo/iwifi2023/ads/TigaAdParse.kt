/*
 * Turns the remote config into per-placement ad id lists and the ad setting. getAds returns a map
 * with an entry for every placement tag, where placements missing from all_ads get empty lists. In
 * separate mode, every separate_ads_id entry whose code matches the tag is collected with its own
 * priority; otherwise the first shared inter or native id is used.
 */
package com.evrezo.iwifi2023.ads

import com.evrezo.iwifi2023.data.TigaAdsBean

class TigaAdParse {
    companion object {
        fun getAds(configBean: TigaAdsBean?, tigaAdSetting: TigaAdSetting?): HashMap<String, List<TigaAdIds>>? {
            val maps = HashMap<String, List<TigaAdIds>>()
            // Returning null, rather than an empty map, leaves TigaAdManager's idList null so it
            // retries on the next read.
            if (configBean == null || tigaAdSetting == null) {
                return null
            }

            val values = TigaAdManager.values()
            for (index in values.indices) {
                val list = ArrayList<TigaAdIds>()
                if (configBean.all_ads.isNotEmpty() && configBean.all_ads.contains(values[index].tag)) {
                    if (tigaAdSetting.isSeparate) {
                        for (adKey in configBean.separate_ads_id) {
                            if (adKey.code == values[index].tag) {
                                list.add(TigaAdIds(adKey.id, "", adKey.priority.toInt(), values[index].type))
                            }
                        }
                    } else {
                        if (values[index].type == "Inter") {
                            if (!configBean.ads_id.inter.isNullOrEmpty()) {
                                // The shared inter id takes the enum position plus one as its sort
                                // value, so INT_SCAN gets 2, while native uses the configured
                                // priority.
                                list.add(TigaAdIds(configBean.ads_id.inter[0].id, "", index + 1, values[index].type))
                            }
                        } else if (values[index].type == "Native") {
                            if (!configBean.ads_id.nativeX.isNullOrEmpty()) {
                                list.add(TigaAdIds(configBean.ads_id.nativeX[0].id, "", configBean.ads_id.nativeX[0].priority.toInt(), values[index].type))
                            }
                        }
                    }
                }
                // Sorted ascending by sortId so that loadAd tries the ids in that order.
                if (list.size > 1) {
                    list.sortBy {
                        it.sortId
                    }
                }
                maps[values[index].tag] = list
            }
            return maps
        }

        fun getAdsSetting(configBean: TigaAdsBean?): TigaAdSetting? {
            if (configBean == null) {
                return null
            }
            // Cache lifetime is fixed at 3000 seconds, and click comes before show to match the
            // constructor's parameter order.
            return TigaAdSetting(
                configBean.click,configBean.show, 3000, configBean.isGlobalZone,configBean.isSeparate
            )
        }
    }
}
