/*
 * Gson-serialized reply to JavaScript that carries a status code, a message and optional recording
 * info.
 */
package com.selnotro.atwork.cordova.plugin.audioVideo.model

import com.selnotro.atwork.modules.video.model.VideoRecordResponse
import com.google.gson.annotations.SerializedName

class VideoCordovaResponse(@SerializedName("code") val code: Int, @SerializedName("message") val message: String, @SerializedName("info") val info: VideoRecordResponse?)
