/*
 * Holds the emblem API URL templates. Callers fill each %s, for example the user and emblem ids
 * for the detail URL.
 */
package com.selnotro.atwork.modules.emblem.helper

import com.selnotro.atwork.api.sdk.UrlConstantManager

class EmblemUrlManager: UrlConstantManager() {


    fun fetchEmblemWallListUrl(): String {
        return appendApiWithAccessToken("users/%s/badge-wall?code=%s")
    }

    fun fetchEmblemAndPortraitCountUrl(): String {
        return setupApiWithAccessToken("users/%s/badges/count")
    }

    fun fetchMyEmblemOrPortraitListUrl(): String {
        return appendApiWithAccessToken("users/%s/badges?type=%s")
    }

    fun fetchEmblemDetailUrl(): String {
        return setupApiWithAccessToken("users/%s/badges/%s")
    }

    /**
     * Takes four values in order: the users and badges path segments, then ops and type.
     */
    fun shouldWearEmblemUrl(): String {
        return appendApiWithAccessToken("users/%s/badges/%s?ops=%s&type=%s")
    }


    companion object {
        val instance: EmblemUrlManager = EmblemUrlManager()
    }
}
