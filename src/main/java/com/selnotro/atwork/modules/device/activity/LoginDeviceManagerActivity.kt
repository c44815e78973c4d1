/*
 * Shows LoginDeviceManagerFragment on its own screen through SingleFragmentActivity. getIntent
 * adds no extras, so the screen starts without any device passed in.
 */
package com.selnotro.atwork.modules.device.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.device.fragment.LoginDeviceManagerFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class LoginDeviceManagerActivity: SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return LoginDeviceManagerFragment().apply { arguments = intent.extras }
    }

    companion object {

        @JvmStatic
        fun getIntent(context: Context): Intent {
            return Intent(context, LoginDeviceManagerActivity::class.java)
        }
    }
}
