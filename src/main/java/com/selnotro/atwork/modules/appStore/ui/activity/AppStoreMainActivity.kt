/*
 * Hosts the main app store screen. The single-fragment base activity shows an
 * AppStoreMainFragment, and the companion starter opens it with no extras.
 */
package com.selnotro.atwork.modules.appStore.ui.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.appStore.ui.fragment.AppStoreMainFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class AppStoreMainActivity : SingleFragmentActivity() {

    /**
     * Returns a fresh fragment each time the base activity asks.
     */
    override fun createFragment(): Fragment {
        return AppStoreMainFragment()
    }

    companion object {
        fun startActivity(context: Context) {
            Intent(context, AppStoreMainActivity::class.java).run {
                context.startActivity(this)
            }
        }
    }
}
