/*
 * Whether an organisation query leaves out senior staff: 1 when the view asks for it (always, or
 * for picking chat members), else 0.
 */
package com.selnotro.atwork.modules.contact.util

import android.content.Context
import com.selnotro.atwork.api.sdk.organization.requstModel.OrganizationViewRangeAction

object EmpSeniorHelper {

    @JvmStatic
    fun getFilterSeniorAction(context: Context?, range: OrganizationViewRangeAction, orgCode: String?): Int =
        if (range.isMandatoryFilterSenior || range.filterChatSenior) 1 else 0
}
