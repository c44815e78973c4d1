/*
 * Single-fragment activity that shows the group setting fragment, opened by a static helper that
 * adds no extras.
 */
package com.selnotro.atwork.modules.biometricAuthentication.activity

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.selnotro.atwork.modules.biometricAuthentication.fragment.BiometricAuthenticationGroupSettingFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class BiometricAuthenticationGroupSettingActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return BiometricAuthenticationGroupSettingFragment()
    }

    companion object {
        @JvmStatic
        fun startSetupBiometricAuthenticationGroupSettingsActivity(context: Context) {
            // No task flags are added, so the context passed in should be one that can start
            // activities directly, such as an Activity.
            val intent = Intent(context, BiometricAuthenticationGroupSettingActivity::class.java)

            context.startActivity(intent)
        }
    }


}
