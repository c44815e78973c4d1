/*
 * Shows DevSettingFragment as the screen's only fragment and offers a static entry point, callable
 * from Java, that opens it from any Context.
 */
package com.selnotro.atwork.modules.dev.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.dev.fragment.DevSettingFragment
import com.selnotro.atwork.support.SingleFragmentActivity

/**
 * 用于显示开发者设置的页面
 */
class DevSettingActivity: SingleFragmentActivity() {


    override fun createFragment(): Fragment {
        return DevSettingFragment()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    companion object {
        /**
         * Starts the screen with a plain explicit intent that carries no extras or flags.
         */
        @JvmStatic
        fun startSetupDevSetting(context: Context) {
            context.startActivity(Intent(context, DevSettingActivity::class.java))
        }
    }
}
