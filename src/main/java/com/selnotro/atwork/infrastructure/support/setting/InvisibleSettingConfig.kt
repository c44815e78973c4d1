/*
 * The settings one BeeWorks invisible-setting entry hides. Its category is TOP for the entries of
 * the settings page itself, or the name of the top entry whose page holds the settings (such as
 * ACCOUNT_AND_SECURE); its names are those settings' names, in any letter case. Unknown names are
 * left out.
 */
package com.selnotro.atwork.infrastructure.support.setting

import com.selnotro.atwork.infrastructure.beeworks.settingPage.BeeWorksInvisibleSetting
import com.selnotro.atwork.infrastructure.model.settingPage.W6sAccountAndSecureSetting
import com.selnotro.atwork.infrastructure.model.settingPage.W6sSetting
import com.selnotro.atwork.infrastructure.model.settingPage.W6sTopSetting

class InvisibleSettingConfig {

    val settings = ArrayList<W6sSetting>()

    fun parse(invisibleSetting: BeeWorksInvisibleSetting) {
        val candidates: Array<out Enum<*>> = when {
            CATEGORY_TOP.equals(invisibleSetting.category, ignoreCase = true) -> W6sTopSetting.values()
            W6sTopSetting.ACCOUNT_AND_SECURE.name.equals(invisibleSetting.category, ignoreCase = true) -> W6sAccountAndSecureSetting.values()
            else -> emptyArray()
        }
        invisibleSetting.names.forEach { name ->
            candidates.firstOrNull { it.name.equals(name, ignoreCase = true) }?.let { settings.add(it as W6sSetting) }
        }
    }

    companion object {
        private const val CATEGORY_TOP = "TOP"
    }
}
