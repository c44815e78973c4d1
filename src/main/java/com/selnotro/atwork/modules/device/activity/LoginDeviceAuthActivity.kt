/*
 * Shows LoginDeviceAuthFragment on its own screen through SingleFragmentActivity. Callers launch
 * it with getIntent, which stores the LoginDeviceNeedAuthResult under
 * DATA_LOGIN_DEVICE_NEED_AUTH_RESULT.
 */
package com.selnotro.atwork.modules.device.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.api.sdk.auth.model.LoginDeviceNeedAuthResult
import com.selnotro.atwork.modules.device.fragment.LoginDeviceAuthFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class LoginDeviceAuthActivity: SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return LoginDeviceAuthFragment().apply { arguments = intent.extras }
    }

    companion object {

        @JvmStatic
        fun getIntent(context: Context, loginDeviceNeedAuthResult: LoginDeviceNeedAuthResult): Intent {
            val intent = Intent(context, LoginDeviceAuthActivity::class.java)
            intent.putExtra(DATA_LOGIN_DEVICE_NEED_AUTH_RESULT, loginDeviceNeedAuthResult)
            return intent
        }

        /**
         * Any code that reads this extra from the Intent has to use this same key.
         */
        const val DATA_LOGIN_DEVICE_NEED_AUTH_RESULT = "DATA_LOGIN_DEVICE_NEED_AUTH_RESULT"
    }
}
