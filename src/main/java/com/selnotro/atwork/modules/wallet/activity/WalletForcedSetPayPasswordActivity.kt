/*
 * Hosts WalletForcedSetPayPasswordFragment. DATA_ACTION tells setting the first pay password
 * (INIT, with the captcha key of the verified mobile in DATA_CAPTURE_CODE) from resetting a
 * forgotten one by SMS code (FIND).
 */
package com.selnotro.atwork.modules.wallet.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.wallet.fragment.WalletForcedSetPayPasswordFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class WalletForcedSetPayPasswordActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return WalletForcedSetPayPasswordFragment().apply { arguments = intent.extras }
    }

    object Action {
        const val INIT = 0
        const val FIND = 1
    }

    companion object {
        const val DATA_ACTION = "DATA_ACTION"
        const val DATA_CAPTURE_CODE = "DATA_CAPTURE_CODE"

        @JvmStatic
        fun getIntent(context: Context, action: Int, captchaKey: String?): Intent {
            return Intent(context, WalletForcedSetPayPasswordActivity::class.java)
                .putExtra(DATA_ACTION, action)
                .putExtra(DATA_CAPTURE_CODE, captchaKey)
        }
    }
}
