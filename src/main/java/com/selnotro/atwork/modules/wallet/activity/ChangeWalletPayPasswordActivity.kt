/*
 * Hosts ChangeWalletPayPasswordFragment, where the pay password is changed with the old one.
 */
package com.selnotro.atwork.modules.wallet.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.wallet.fragment.ChangeWalletPayPasswordFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class ChangeWalletPayPasswordActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        // Extras are forwarded as arguments. getIntent sets none, so the fragment's arguments are
        // null when started through it.
        return ChangeWalletPayPasswordFragment().apply { arguments = intent.extras }
    }

    companion object {
        @JvmStatic
        fun getIntent(context: Context): Intent {
            // No extras are set. The fragment works without any input from the caller.
            return Intent(context, ChangeWalletPayPasswordActivity::class.java)
        }
    }
}
