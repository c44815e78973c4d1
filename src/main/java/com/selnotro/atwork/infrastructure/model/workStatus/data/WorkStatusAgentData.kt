/*
 * Holds one agent entry of a work status, filled by Gson from JSON and passed between components
 * as a Parcelable.
 */
package com.selnotro.atwork.infrastructure.model.workStatus.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Each property reads a snake_case key, so agentUsername comes from "agent_principal".
 */
@Parcelize
data class WorkStatusAgentData(
    @SerializedName("agent") val agentName: String,
    @SerializedName("agent_principal") val agentUsername: String,
    @SerializedName("agent_id") val agentId: String,
    @SerializedName("agent_domain") val agentDomainId: String
): Parcelable
