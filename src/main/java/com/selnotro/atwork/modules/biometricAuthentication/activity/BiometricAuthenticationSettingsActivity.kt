/*
 * Activity hosting the bio-auth settings fragment, opted out of the base class's bio-auth check
 * and its on-start interception. It is started with an integer mode under INTENT_DATA_MODE, and
 * the mode records which entry path opened the screen.
 */
package com.selnotro.atwork.modules.biometricAuthentication.activity

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.selnotro.atwork.modules.biometricAuthentication.fragment.BiometricAuthenticationSettingsFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class BiometricAuthenticationSettingsActivity : SingleFragmentActivity() {

    override fun shouldCheckBioAuthSetting(): Boolean {
        return false
    }

    override fun shouldInterceptOnStart(): Boolean {
        return false
    }

    override fun createFragment(): Fragment {
        return BiometricAuthenticationSettingsFragment()
    }

    companion object {

        /**
         * This key holds one of the MODE_ constants below.
         */
        const val INTENT_DATA_MODE = "INTENT_DATA_MODE";

        //默认启动模式
        const val MODE_COMMON = 0

        //宿主设置开启进入
        const val MODE_FROM_DOMAIN_SETTING_CHECK = 1

        //切应用保护无法开启, 进入引导
        const val MODE_FROM_APP_PROTECTED_CHECK = 2

        @JvmStatic
        @JvmOverloads
        fun startSetupBiometricAuthenticationSettingsActivity(context: Context, mode: Int = MODE_COMMON) {
            val intent = Intent(context, BiometricAuthenticationSettingsActivity::class.java)
            intent.putExtra(INTENT_DATA_MODE, mode)
            context.startActivity(intent)
        }
    }
}
