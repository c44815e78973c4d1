/*
 * Hosts LiteBindScanFragment and builds the intent that opens it, with a LiteBindConfig attached
 * as a parcelable extra.
 */
package com.selnotro.atwork.modules.lite.activity

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.lite.fragment.LiteBindScanFragment
import com.selnotro.atwork.modules.lite.module.LiteBindConfig
import com.selnotro.atwork.support.SingleFragmentActivity

class LiteBindScanActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return LiteBindScanFragment()
    }

    companion object {

        @JvmStatic
        fun getIntent(context: Context, liteBindConfig: LiteBindConfig): Intent {
            return Intent(context, LiteBindScanActivity::class.java).apply {
                // The key is the class's toString() text, which is the same key
                // LiteBindScanFragment reads from its arguments; the cast selects the Parcelable
                // overload of putExtra.
                putExtra(LiteBindConfig::class.java.toString(), liteBindConfig as Parcelable)
            }
        }
    }
}
