/*
 * Hosts the denoise setting fragment as the only fragment of an activity and gives callers a
 * static way to open it with no extras.
 */
package com.selnotro.atwork.modules.bing.activity

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.selnotro.atwork.modules.bing.fragment.BingDenoiseSettingFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class BingDenoiseSettingActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return BingDenoiseSettingFragment()
    }

    companion object {

        /**
         * No new-task flag is set, so a context that is not an activity may fail to start it.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, BingDenoiseSettingActivity::class.java)

            context.startActivity(intent)
        }
    }

}
