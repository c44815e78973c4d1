/*
 * Hosts MyWalletFragment: the login user's wallet, its balance and functions.
 */
package com.selnotro.atwork.modules.wallet.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.wallet.fragment.MyWalletFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class MyWalletActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        // Extras are forwarded as arguments. getIntent adds none, so the fragment gets only extras
        // a caller put on the intent itself.
        return MyWalletFragment().apply { arguments = intent.extras }
    }

    companion object {
        @JvmStatic
        fun getIntent(context: Context): Intent {
            // No extras are set, so the fragment's arguments are null when started this way.
            return Intent(context, MyWalletActivity::class.java)
        }
    }
}
