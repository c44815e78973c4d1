/*
 * Hosts the bing recycle fragment and offers a static starter that opens it with no extras or
 * flags.
 */
package com.selnotro.atwork.modules.bing.activity

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.selnotro.atwork.modules.bing.fragment.BingRecycleFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class BingRecycleActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return BingRecycleFragment()
    }

    companion object {

        /**
         * No new-task flag is set, so a context that is not an activity may fail to start it.
         */
        fun startActivity(context: Context) {

            val intent = Intent(context, BingRecycleActivity::class.java)

            context.startActivity(intent)
        }
    }

}
