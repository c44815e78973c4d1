/*
 * Hosts the app application list screen. The single-fragment base activity shows an
 * AppApplyListMainFragment, and the companion starter opens the screen with no extras.
 */
package com.selnotro.atwork.modules.appStore.ui.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.appStore.ui.fragment.AppApplyListMainFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class AppApplyListMainActivity : SingleFragmentActivity() {

    /**
     * The base activity calls this to get the one fragment it shows.
     */
    override fun createFragment(): Fragment {
        return AppApplyListMainFragment()
    }

    companion object {
        fun startActivity(context: Context) {
            Intent(context, AppApplyListMainActivity::class.java).run {
                context.startActivity(this)
            }
        }
    }
}
