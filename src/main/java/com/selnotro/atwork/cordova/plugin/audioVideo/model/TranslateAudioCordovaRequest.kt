/*
 * Holds the audio translation parameters sent from JavaScript. legal() accepts the request when a
 * media id is given; otherwise it needs a non-empty file path that exists on disk.
 */
package com.selnotro.atwork.cordova.plugin.audioVideo.model

import com.selnotro.atwork.infrastructure.utils.FileUtil
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.google.gson.annotations.SerializedName

/**
 * audio translate的参数请求类
 */
class TranslateAudioCordovaRequest(@SerializedName("file_path") val filePath: String = "", @SerializedName("media_id") val mediaId: String = "") {

    fun legal(): Boolean {

        if (!StringUtils.isEmpty(mediaId)) {
            return true
        }

        if (!StringUtils.isEmpty(filePath) && FileUtil.isExist(filePath)) {
            return true
        }

        return false
    }
}
