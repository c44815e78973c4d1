/*
 * Hosts ApiSettingFragment as the screen's only fragment and offers a static helper so Java and
 * Kotlin callers can open it from any Context.
 */
package com.selnotro.atwork.modules.dev.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.dev.fragment.ApiSettingFragment
import com.selnotro.atwork.support.SingleFragmentActivity

/**
 * 用于显示 Api 设置的页面
 */
class ApiSettingActivity : SingleFragmentActivity() {
    override fun createFragment(): Fragment {
        return ApiSettingFragment()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    companion object {
        /**
         * Uses an explicit intent with no extras or flags, so the new fragment gets no arguments.
         */
        @JvmStatic
        fun startSetupApiSetting(context: Context) {
            context.startActivity(Intent(context, ApiSettingActivity::class.java))
        }
    }
}
