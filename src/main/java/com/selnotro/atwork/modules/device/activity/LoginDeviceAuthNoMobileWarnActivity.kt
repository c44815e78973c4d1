/*
 * Shows LoginDeviceAuthNoMobileWarnFragment on its own screen through SingleFragmentActivity.
 * getIntent targets only this activity and adds no extras, so the caller passes no data to this
 * screen.
 */
package com.selnotro.atwork.modules.device.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.device.fragment.LoginDeviceAuthNoMobileWarnFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class LoginDeviceAuthNoMobileWarnActivity: SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return LoginDeviceAuthNoMobileWarnFragment().apply { arguments = intent.extras }
    }

    companion object {

        @JvmStatic
        fun getIntent(context: Context): Intent {
            return Intent(context, LoginDeviceAuthNoMobileWarnActivity::class.java)
        }
    }
}
