/*
 * Opens the recent-update app list by hosting its fragment in a single-fragment activity. The
 * launcher needs only a context and passes no extras.
 */
package com.selnotro.atwork.modules.app.activity

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.selnotro.atwork.modules.app.fragment.RecentUpdateAppFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class RecentUpdateAppActivity : SingleFragmentActivity() {
    override fun createFragment(): Fragment {
        return RecentUpdateAppFragment()
    }

    companion object{
        fun startActivity(context: Context){
            val intent = Intent(context, RecentUpdateAppActivity::class.java)

            context.startActivity(intent)
        }
    }
}
