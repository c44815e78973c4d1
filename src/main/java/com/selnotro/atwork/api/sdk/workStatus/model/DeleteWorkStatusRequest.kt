/*
 * POST body for deletion, which sends the status id as "status_id".
 */
package com.selnotro.atwork.api.sdk.workStatus.model

import com.google.gson.annotations.SerializedName

data class DeleteWorkStatusRequest (@SerializedName("status_id") val statusId: String)
