/*
 * Holds a request to reorder an organization's apps; Gson maps orgCode to org_id and appIdsSort to
 * app_ids_sort.
 */
package com.selnotro.atwork.cordova.plugin.model

import android.content.Context
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.google.gson.annotations.SerializedName

class SetAppCustomSortRequest {
    /**
     * Private and nullable, so callers read it through getOrgCode, which needs a Context to
     * resolve a null or empty value.
     */
    @SerializedName("org_id")
    private var orgCode: String? = null
    @SerializedName("app_ids_sort")
    var appIdsSort: String = ""

    // Falls back to the current organization when no org id is set
    fun getOrgCode(ctx: Context): String = if (StringUtils.isEmpty(orgCode)) {
        PersonalShareInfo.getInstance().getCurrentOrg(ctx)
    } else {
        orgCode!!
    }
}
