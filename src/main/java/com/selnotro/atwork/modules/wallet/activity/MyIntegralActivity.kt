/*
 * Hosts MyIntegralFragment: the login user's member points in the current organization, its
 * level and the points pages.
 */
package com.selnotro.atwork.modules.wallet.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.wallet.fragment.MyIntegralFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class MyIntegralActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment = MyIntegralFragment()

    companion object {
        @JvmStatic
        fun getIntent(context: Context): Intent = Intent(context, MyIntegralActivity::class.java)
    }
}
