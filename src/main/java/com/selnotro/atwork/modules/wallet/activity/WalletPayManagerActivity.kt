/*
 * Hosts WalletPayManagerFragment: changing or finding the pay password and changing the bound mobile.
 */
package com.selnotro.atwork.modules.wallet.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.wallet.fragment.WalletPayManagerFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class WalletPayManagerActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        // The launching intent's extras become the fragment's arguments, so whatever a caller puts
        // on the intent reaches WalletPayManagerFragment; an intent built by getIntent below
        // carries no extras, so the arguments are then null.
        return WalletPayManagerFragment().apply { arguments = intent.extras }
    }

    companion object {
        @JvmStatic
        fun getIntent(context: Context): Intent {
            return Intent(context, WalletPayManagerActivity::class.java)
        }
    }
}
