/*
 * Hosts the bing urge fragment for one bing, whose id is passed as an extra, and offers a static
 * starter to open it.
 */
package com.selnotro.atwork.modules.bing.activity

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.selnotro.atwork.modules.bing.fragment.BingUrgeFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class BingUrgeActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return BingUrgeFragment()
    }

    companion object {

        /**
         * Uses the same bing id extra key as the detail, popup and read screens, and sets no
         * launch flags.
         */
        fun startActivity(context: Context, bingId: String) {
            val intent = Intent(context, BingUrgeActivity::class.java)
            intent.putExtra("DATA_BING_ROOM_ID", bingId)

            context.startActivity(intent)
        }

    }

}
