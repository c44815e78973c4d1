/*
 * Shows the organization name for a bot's org code in a TextView. Code-to-name pairs are cached in
 * a shared map, so a repeated code can be shown without querying the local organizations again.
 */
package com.selnotro.atwork.modules.bot

import android.view.View
import android.widget.TextView
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.infrastructure.model.orgization.Organization
import com.selnotro.atwork.manager.OrganizationManager

object BotHelper {
    /**
     * The map is shared by every caller and is filled from the local organizations result.
     */
    val orgCodeNameMap = hashMapOf<String, String>()

    fun syncOrgNameMapOrGetOrgName(tvBotOrgName: TextView?, orgCode: String?) {
        // A cached name is shown and the method returns at once. Otherwise, or when either
        // argument is null, the local organizations are loaded, and that load still refreshes the
        // cache.
        if (tvBotOrgName != null && orgCode != null) {
            orgCodeNameMap[orgCode]?.let {
                tvBotOrgName.visibility = View.VISIBLE
                tvBotOrgName.text = it
                return
            }
        }

        OrganizationManager.getInstance().getLocalOrganizations(AtworkApplicationLike.baseContext) { rootOrgList ->
            (rootOrgList?.getOrNull(0) as? List<Organization>)?.apply {
                this.forEach {
                    orgCodeNameMap[it.mOrgCode] = it.getNameI18n(AtworkApplicationLike.baseContext)
                }

                tvBotOrgName?.let { tv ->
                    val org = this.filter { it.mOrgCode == orgCode }
                    // The view is updated only when a matching code is found. Otherwise its
                    // visibility and text stay as they were.
                    if (org.isNotEmpty()) {
                        val orgName = org[0].getNameI18n(AtworkApplicationLike.baseContext)
                        tv.visibility = View.VISIBLE
                        tv.text = orgName
                    }
                }
            }
        }
    }
}
