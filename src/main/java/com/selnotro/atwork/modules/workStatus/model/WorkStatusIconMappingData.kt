/*
 * Holds the parsed icon catalogue: a shortlist under "common_used" and the full list under
 * "items".
 */
package com.selnotro.atwork.modules.workStatus.model

import com.google.gson.annotations.SerializedName

data class WorkStatusIconMappingData(@SerializedName("common_used") val commonUsedItems: List<WorkStatusIcon>,
                                     @SerializedName("items") val items: List<WorkStatusIcon>)
