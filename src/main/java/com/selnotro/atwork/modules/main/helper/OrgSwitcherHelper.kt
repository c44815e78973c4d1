/*
 * The organization switcher of the pages that show one organization's content: shown only to a
 * user of several organizations; a tap offers the organizations, and the chosen one either becomes
 * the current organization (the page then reloads for it) or is handed to the page alone.
 */
package com.selnotro.atwork.modules.main.helper

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.selnotro.atwork.manager.OrganizationManager
import com.selnotro.atwork.manager.OrganizationSettingsHelper
import com.selnotro.atwork.modules.emblem.fragment.EmblemWallFragment
import com.selnotro.atwork.modules.organization.getOrganizationIfMultiPopSelectDialog
import com.selnotro.atwork.support.BackHandledFragment

object OrgSwitcherHelper {

    @JvmStatic
    fun checkShowOrgSwitcher(switcherView: View) {
        switcherView.visibility = View.GONE
        OrganizationManager.getInstance().getLocalOrganizations(switcherView.context) { localData ->
            val organizations = localData?.firstOrNull() as? List<*>
            switcherView.visibility = if ((organizations?.size ?: 0) > 1) View.VISIBLE else View.GONE
        }
    }

    /**
     * changeCurrentOrg makes the chosen organization the current one and tells the page through
     * onOrgSettingChange; otherwise the emblem wall shows the chosen one through onOrgSwitched.
     */
    @JvmStatic
    fun setOrgPopupView(currentOrgCode: String, activity: FragmentActivity, fragment: Fragment, changeCurrentOrg: Boolean) {
        getOrganizationIfMultiPopSelectDialog(activity) { organization ->
            if (organization.mOrgCode == currentOrgCode) {
                return@getOrganizationIfMultiPopSelectDialog
            }
            if (changeCurrentOrg) {
                OrganizationSettingsHelper.getInstance().setCurrentOrgCodeAndRefreshSetting(activity, organization.mOrgCode, true)
                (fragment as? BackHandledFragment)?.onOrgSettingChange()
            } else {
                (fragment as? EmblemWallFragment)?.onOrgSwitched(organization.mOrgCode)
            }
        }
    }
}
