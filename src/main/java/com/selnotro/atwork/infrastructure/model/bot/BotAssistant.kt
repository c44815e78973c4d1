/*
 * A bot assistant read from snake_case JSON keys, holding its assistant and model ids, owner,
 * catalog, prompt, disabled flag and timestamps.
 */
package com.selnotro.atwork.infrastructure.model.bot

import com.selnotro.atwork.infrastructure.model.CommonId
import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, missing fields become empty strings, new CommonIds and -1
 * times.
 */
class BotAssistant(
    @SerializedName("assistant_id")
    val assistantId: CommonId = CommonId(),

    @SerializedName("model_id")
    val modelId: CommonId = CommonId(),

    @SerializedName("owner")
    val owner: String = "",

    @SerializedName("catalog")
    val catalog: String = "",

    @SerializedName("prompt")
    val prompt: String = "",

    @SerializedName("name")
    val name: String = "",

    @SerializedName("disabled")
    val disabled: Boolean = false,

    @SerializedName("create_time")
    val createTime: Long = -1,

    @SerializedName("modify_time")
    val modifyTime: Long = -1,

)
