/*
 * Activity hosting the app-protection setting fragment. Both hooks return false, opting this
 * screen out of the base class's bio-auth check and its on-start interception, and a static helper
 * opens it with no extras.
 */
package com.selnotro.atwork.modules.biometricAuthentication.activity

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.selnotro.atwork.modules.biometricAuthentication.fragment.BiometricAuthenticationProtectSettingFragment
import com.selnotro.atwork.support.SingleFragmentActivity

/**
 * 应用保护配置入口 Activity
 */
class BiometricAuthenticationProtectSettingActivity : SingleFragmentActivity() {

    /**
     * Returning false means entering this screen does not run the base class's bio-auth setting
     * check.
     */
    override fun shouldCheckBioAuthSetting(): Boolean {
        return false
    }

    override fun shouldInterceptOnStart(): Boolean {
        return false
    }

    override fun createFragment(): Fragment {
        return BiometricAuthenticationProtectSettingFragment()
    }

    companion object {


        @JvmStatic
        fun startBiometricAuthenticationProtectActivity(context: Context) {
            val intent = Intent(context, BiometricAuthenticationProtectSettingActivity::class.java)
            context.startActivity(intent)
        }
    }
}
