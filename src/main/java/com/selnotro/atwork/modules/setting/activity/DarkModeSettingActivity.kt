/*
 * Hosts DarkModeSettingFragment, where dark mode is set.
 */
package com.selnotro.atwork.modules.setting.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.setting.fragment.DarkModeSettingFragment
import com.selnotro.atwork.support.SingleFragmentActivity

/**
 * Hosts the dark mode fragment; no extras are passed to it, and the fragment gets no arguments.
 */
class DarkModeSettingActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment = DarkModeSettingFragment()

    companion object {
        // A plain intent with no extras.
        @JvmStatic
        fun getIntent(context: Context): Intent = Intent(context, DarkModeSettingActivity::class.java)
    }
}
