/*
 * Hosts DiscussionShieldHelperSettingFragment, where the muted groups' folding into the discussion
 * helper is set.
 */
package com.selnotro.atwork.modules.setting.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.setting.fragment.DiscussionShieldHelperSettingFragment
import com.selnotro.atwork.support.SingleFragmentActivity

/**
 * Hosts the discussion helper fragment, which gets no arguments; getIntent adds no extras.
 */
class DiscussionShieldHelperSettingActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment = DiscussionShieldHelperSettingFragment()

    companion object {
        // A plain intent with no extras.
        @JvmStatic
        fun getIntent(context: Context): Intent = Intent(context, DiscussionShieldHelperSettingActivity::class.java)
    }
}
