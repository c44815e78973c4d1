/*
 * Hosts the app search screen, which shows an AppSearchFragment through the single-fragment base
 * activity. The companion starter launches it with no extras.
 */
package com.selnotro.atwork.modules.appStore.ui.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.appStore.ui.fragment.AppSearchFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class AppSearchActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return AppSearchFragment()
    }


    companion object {
        /**
         * The intent carries no extras, so the fragment gets no arguments.
         */
        fun startActivity(context: Context) {
            Intent(context, AppSearchActivity::class.java).run {
                context.startActivity(this)
            }
        }
    }
}
