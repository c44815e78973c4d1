/*
 * Collects the settings to hide, taken from the BeeWorks setting-page section. parse() turns each
 * entry into an InvisibleSettingConfig, and isInvisible() checks a setting against all of them.
 */
package com.selnotro.atwork.infrastructure.support.setting

import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.model.settingPage.W6sSetting
import com.selnotro.atwork.infrastructure.support.BaseConfig

import java.util.ArrayList

class SettingPageConfig(

    var invisibleSettings: ArrayList<InvisibleSettingConfig> = ArrayList()

): BaseConfig() {

    override fun parse() {

        BeeWorks.getInstance().mSettingPage?.invisibleSettings?.forEach {
            val config = InvisibleSettingConfig()

            config.parse(it)
            invisibleSettings.add(config)

        }

    }

    fun isInvisible(setting: W6sSetting): Boolean {

        // The combined list is rebuilt on every call by flattening each config's settings. A
        // setting repeated across configs does not change the contains result.
        val invisibleSettingList = ArrayList<W6sSetting>()

        invisibleSettings.forEach {
            invisibleSettingList.addAll(it.settings)
        }

        return invisibleSettingList.contains(setting)

    }

}
