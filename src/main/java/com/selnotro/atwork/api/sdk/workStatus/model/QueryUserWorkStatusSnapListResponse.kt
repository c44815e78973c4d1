/*
 * Gson model for user status snapshots. Its result is nullable, so callers must handle a missing
 * list as well as the base fields.
 */
package com.selnotro.atwork.api.sdk.workStatus.model

import com.selnotro.atwork.infrastructure.model.workStatus.data.WorkStatusSnapshotData
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

data class QueryUserWorkStatusSnapListResponse (@SerializedName("result") val result : List<WorkStatusSnapshotData>?) : BasicResponseJSON()
