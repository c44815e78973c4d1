/*
 * Hosts VpnListFragment, the current organisation's VPN list.
 */
package com.selnotro.atwork.modules.vpn.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.vpn.fragment.VpnListFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class VpnListActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        // Extras are forwarded as arguments. getIntent adds none, so the fragment gets only what a
        // caller put on the intent itself.
        return VpnListFragment().apply { arguments = intent.extras }
    }

    companion object {
        @JvmStatic
        fun getIntent(context: Context): Intent {
            // No extras are set, so intent.extras and the fragment's arguments are null when
            // started this way.
            return Intent(context, VpnListActivity::class.java)
        }
    }
}
