/*
 * Carries a work-status listing read by Gson: UserWorkStatusData entries under "statuses" and
 * SystemWorkStatusData entries under "status_settings", each kept in its own list.
 */
package com.selnotro.atwork.api.sdk.workStatus.model

import com.selnotro.atwork.infrastructure.model.workStatus.data.SystemWorkStatusData
import com.selnotro.atwork.infrastructure.model.workStatus.data.UserWorkStatusData
import com.google.gson.annotations.SerializedName

data class WorkStatusListResult(@SerializedName("statuses") val statuses: List<UserWorkStatusData>,
                                @SerializedName("status_settings") val statusSettings: List<SystemWorkStatusData>)
