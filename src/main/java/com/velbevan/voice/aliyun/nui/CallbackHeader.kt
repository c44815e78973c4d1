/*
 * Gson model of a callback header with message and task ids, event name, namespace and status
 * text. The status defaults to -1 when the field is absent.
 */
package com.velbevan.voice.aliyun.nui

import com.google.gson.annotations.SerializedName

data class CallbackHeader(
    @SerializedName("message_id") val messageId: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("namespace") val namespace: String = "",
    @SerializedName("status") val status: Int = -1,
    @SerializedName("status_text") val statusText: String = "",
    @SerializedName("task_id") val taskId: String = ""
)
