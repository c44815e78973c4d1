/*
 * Hosts WalletBindMobileFragment. DATA_ACTION tells binding a mobile for the first time (INIT)
 * from changing the bound one (MODIFY).
 */
package com.selnotro.atwork.modules.wallet.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.wallet.fragment.WalletBindMobileFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class WalletBindMobileActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return WalletBindMobileFragment().apply { arguments = intent.extras }
    }

    object Action {
        const val INIT = 0
        const val MODIFY = 1
    }

    companion object {
        const val DATA_ACTION = "DATA_ACTION"

        @JvmStatic
        fun getIntent(context: Context, action: Int): Intent {
            return Intent(context, WalletBindMobileActivity::class.java).putExtra(DATA_ACTION, action)
        }
    }
}
