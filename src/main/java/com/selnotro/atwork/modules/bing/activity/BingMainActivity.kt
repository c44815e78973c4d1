/*
 * Hosts the main bing fragment and opens it through a static starter that records an analytics
 * event first.
 */
package com.selnotro.atwork.modules.bing.activity

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.selnotro.atwork.modules.bing.fragment.BingMainFragment
import com.selnotro.atwork.support.SingleFragmentActivity
import com.w6s.analyticslib.AnalyticsManager

class BingMainActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return BingMainFragment()
    }

    companion object {

        fun startActivity(context: Context) {
            // Traced on each start request before the intent is sent, so the count follows
            // requests rather than screens actually shown.
            AnalyticsManager.INSTANCE.traceEvent("bing", "open-event")

            val intent = Intent(context, BingMainActivity::class.java)

            context.startActivity(intent)
        }
    }

}
