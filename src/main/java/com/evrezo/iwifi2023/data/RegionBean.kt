package com.evrezo.iwifi2023.data

/**
 * The part of ip-api's answer the region check reads.
 */
class RegionBean(val countryCode: String?)
