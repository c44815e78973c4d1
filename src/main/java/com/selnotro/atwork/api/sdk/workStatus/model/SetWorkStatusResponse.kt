/*
 * Wraps the answer to setting a work status: the shared BasicResponseJSON fields plus the
 * resulting UserWorkStatusData under the "result" key.
 */
package com.selnotro.atwork.api.sdk.workStatus.model

import com.selnotro.atwork.infrastructure.model.workStatus.data.UserWorkStatusData
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

data class SetWorkStatusResponse(@SerializedName("result") val result: UserWorkStatusData) : BasicResponseJSON()
