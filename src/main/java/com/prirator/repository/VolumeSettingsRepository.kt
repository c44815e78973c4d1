/*
 * Keeps per-volume-type settings from the server in a companion-level list shared by every
 * instance, and answers whether a given type is hidden. Lookups return false until a remote fetch
 * has succeeded, and a failed fetch keeps the previous list.
 */
package com.prirator.repository

import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.prirator.api.DocsApiService
import com.prirator.api.request.DocCommonReq
import com.prirator.api.resp.VolumeSettingResp
import com.prirator.model.VolumeSetting

class VolumeSettingsRepository {

    companion object {
        private val instance = VolumeSettingsRepository()
        fun getInstance() = instance
        var volumeSettingsList: ArrayList<VolumeSetting> = arrayListOf()
    }

    fun getVolumeSettingsRemote(volumeCompatReq: DocCommonReq) {
        val response = DocsApiService.getInstance().getVolumeSettings(volumeCompatReq)
        if (response.isNetSuccess) {
            response.result(NetGsonHelper.fromNetJson(response.result, VolumeSettingResp::class.java))
            if (response.isRequestSuccess) {
                val resultResp = response.resultResponse as VolumeSettingResp
                // Replaces the whole list rather than merging, so types missing from the latest
                // response are dropped.
                volumeSettingsList= resultResp.result
            }
        }
    }

    fun findHiddenResult(volumeType: String):Boolean{
        if (ListUtil.isEmpty(volumeSettingsList)){
            return false
        }
        // Uses the first setting whose type equals volumeType, and a type that is not listed gives
        // false.
        return volumeSettingsList.find { it.type == volumeType }?.hidden?:false

    }

}
