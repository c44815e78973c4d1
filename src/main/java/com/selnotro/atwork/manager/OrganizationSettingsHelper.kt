/*
 * Switches the user's current organisation; with refreshSkin the organisation's own skin theme is
 * checked and applied too.
 */
package com.selnotro.atwork.manager

import android.content.Context
import com.velbevan.workplus.skin.theme.SkinThemeManager
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo

class OrganizationSettingsHelper private constructor() {

    fun setCurrentOrgCodeAndRefreshSetting(context: Context, orgCode: String, refreshSkin: Boolean) {
        PersonalShareInfo.getInstance().setCurrentOrg(context, orgCode)
        if (refreshSkin) {
            SkinThemeManager.checkSwitchSkinThemeAndUpdate(orgCode)
        }
    }

    companion object {
        private val sInstance = OrganizationSettingsHelper()

        @JvmStatic
        fun getInstance(): OrganizationSettingsHelper = sInstance
    }
}
