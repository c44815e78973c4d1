/*
 * Shows LoginDeviceDetailFragment on its own screen through SingleFragmentActivity. getIntent
 * stores the chosen LoginDeviceInfo as an Intent extra under DATA_LOGIN_DEVICE_DETAIL.
 */
package com.selnotro.atwork.modules.device.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.infrastructure.model.device.LoginDeviceInfo
import com.selnotro.atwork.modules.device.fragment.LoginDeviceDetailFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class LoginDeviceDetailActivity: SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return LoginDeviceDetailFragment().apply { arguments = intent.extras }
    }

    companion object {

        @JvmStatic
        fun getIntent(context: Context, loginDeviceInfo: LoginDeviceInfo): Intent {
            val intent = Intent(context, LoginDeviceDetailActivity::class.java)
            intent.putExtra(DATA_LOGIN_DEVICE_DETAIL, loginDeviceInfo)
            return intent
        }

        /**
         * Has the same string value as the key in LoginDeviceModifyInfoActivity, so both screens
         * store a device under one extra name.
         */
        const val DATA_LOGIN_DEVICE_DETAIL = "DATA_LOGIN_DEVICE_DETAIL"
    }
}
