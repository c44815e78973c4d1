/*
 * Hosts W6sSettingFragment: the top settings page (W6sTopSetting) or, for getAccountAndSecureIntent,
 * its account-and-security page (W6sAccountAndSecureSetting).
 */
package com.selnotro.atwork.modules.setting.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.infrastructure.model.settingPage.W6sTopSetting
import com.selnotro.atwork.modules.setting.fragment.W6sSettingFragment
import com.selnotro.atwork.support.SingleFragmentActivity

/**
 * Hosts the settings fragment without arguments; the chosen page, if any, is carried as an extra
 * on this activity's intent.
 */
class W6sSettingActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment = W6sSettingFragment()

    companion object {
        // Extra key whose value is a setting enum's name string, such as "ACCOUNT_AND_SECURE".
        const val DATA_SETTING_PAGE = "DATA_SETTING_PAGE"

        @JvmStatic
        fun getIntent(context: Context): Intent = Intent(context, W6sSettingActivity::class.java)

        // Adds the account-and-security page's name to the plain intent; getIntent alone carries
        // no page.
        @JvmStatic
        fun getAccountAndSecureIntent(context: Context): Intent =
            getIntent(context).putExtra(DATA_SETTING_PAGE, W6sTopSetting.ACCOUNT_AND_SECURE.name)
    }
}
