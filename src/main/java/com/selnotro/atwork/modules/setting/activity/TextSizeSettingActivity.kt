/*
 * Hosts TextSizeSettingFragment, where the text size is set.
 */
package com.selnotro.atwork.modules.setting.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.setting.fragment.TextSizeSettingFragment
import com.selnotro.atwork.support.SingleFragmentActivity

/**
 * Hosts the text size fragment, which is created without arguments; the intent carries nothing.
 */
class TextSizeSettingActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment = TextSizeSettingFragment()

    companion object {
        // A plain intent with no extras.
        @JvmStatic
        fun getIntent(context: Context): Intent = Intent(context, TextSizeSettingActivity::class.java)
    }
}
