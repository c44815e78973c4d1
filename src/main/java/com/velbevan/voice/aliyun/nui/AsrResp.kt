/*
 * Gson model of a flash recognition reply. The status defaults to the success code that
 * decodeAudio checks.
 */
package com.velbevan.voice.aliyun.nui

import com.google.gson.annotations.SerializedName

class AsrResp(
    @SerializedName("task_id")
    val taskId: String = "",
    @SerializedName("status")
    val status: Int = 20000000,
    @SerializedName("flash_result")
    val flashResult: FlashResult = FlashResult()
)
