/*
 * Shows LoginDeviceModifyInfoFragment on its own screen through SingleFragmentActivity. getIntent
 * stores the LoginDeviceInfo to edit as an Intent extra under DATA_LOGIN_DEVICE_DETAIL.
 */
package com.selnotro.atwork.modules.device.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.infrastructure.model.device.LoginDeviceInfo
import com.selnotro.atwork.modules.device.fragment.LoginDeviceModifyInfoFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class LoginDeviceModifyInfoActivity: SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return LoginDeviceModifyInfoFragment().apply { arguments = intent.extras }
    }

    companion object {

        @JvmStatic
        fun getIntent(context: Context, loginDeviceInfo: LoginDeviceInfo): Intent {
            val intent = Intent(context, LoginDeviceModifyInfoActivity::class.java)
            intent.putExtra(DATA_LOGIN_DEVICE_DETAIL, loginDeviceInfo)
            return intent
        }

        /**
         * Has the same value as LoginDeviceDetailActivity.DATA_LOGIN_DEVICE_DETAIL, so either
         * constant reads the device extra on both screens.
         */
        const val DATA_LOGIN_DEVICE_DETAIL = "DATA_LOGIN_DEVICE_DETAIL"
    }
}
