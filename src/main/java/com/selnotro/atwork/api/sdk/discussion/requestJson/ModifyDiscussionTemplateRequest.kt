package com.selnotro.atwork.api.sdk.discussion.requestJson

import com.google.gson.annotations.SerializedName

/**
 * 修改群主题模板
 */
data class ModifyDiscussionTemplateRequest(

        @SerializedName("label")
        var label: String
)
