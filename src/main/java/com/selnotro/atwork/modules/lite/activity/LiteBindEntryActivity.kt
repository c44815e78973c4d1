/*
 * Hosts LiteBindEntryFragment as the only fragment of its screen, and builds the explicit intent
 * that opens it; that intent carries no extras.
 */
package com.selnotro.atwork.modules.lite.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.lite.fragment.LiteBindEntryFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class LiteBindEntryActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return LiteBindEntryFragment()
    }

    companion object {

        @JvmStatic
        fun getIntent(context: Context): Intent {
            return Intent(context, LiteBindEntryActivity::class.java)
        }
    }
}
