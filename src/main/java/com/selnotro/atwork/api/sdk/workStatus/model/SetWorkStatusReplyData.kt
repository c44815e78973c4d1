/*
 * Reply entry with nullable reply text and agent usernames, serialized as "reply" and "agents".
 */
package com.selnotro.atwork.api.sdk.workStatus.model

import com.google.gson.annotations.SerializedName

data class SetWorkStatusReplyData(@SerializedName("reply") val reply: String?,
                                  @SerializedName("agents") val agents: List<String>?)
