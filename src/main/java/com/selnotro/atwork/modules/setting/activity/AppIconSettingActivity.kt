/*
 * Hosts AppIconSettingFragment, where the launcher icon is chosen.
 */
package com.selnotro.atwork.modules.setting.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.setting.fragment.AppIconSettingFragment
import com.selnotro.atwork.support.SingleFragmentActivity

/**
 * Hosts the icon-choice fragment and hands it the activity's extras as its arguments.
 */
class AppIconSettingActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        // The intent's extras become the fragment's arguments; getIntent adds none, so they are
        // null unless a caller puts some.
        return AppIconSettingFragment().apply { arguments = intent.extras }
    }

    companion object {
        @JvmStatic
        fun getIntent(context: Context): Intent {
            return Intent(context, AppIconSettingActivity::class.java)
        }
    }
}
