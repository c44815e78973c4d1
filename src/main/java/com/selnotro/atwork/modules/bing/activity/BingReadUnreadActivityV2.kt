/*
 * Hosts the read and unread fragment for one bing id and passes activity results on to that
 * fragment.
 */
package com.selnotro.atwork.modules.bing.activity

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.selnotro.atwork.modules.bing.fragment.BingReadUnreadFragmentV2
import com.selnotro.atwork.support.SingleFragmentActivity

class BingReadUnreadActivityV2 : SingleFragmentActivity() {

    /**
     * Set in createFragment; onActivityResult reads it directly, so it relies on createFragment
     * having run first.
     */
    lateinit var fragment: BingReadUnreadFragmentV2

    override fun createFragment(): Fragment {
        fragment = BingReadUnreadFragmentV2()
        return fragment
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        fragment.onActivityResult(requestCode, resultCode, data)
    }

    companion object {

        /**
         * Sends the bing id under the same extra key the other bing screens use, and sets no
         * launch flags.
         */
        fun startActivity(context: Context, bingId: String) {
            val intent = Intent(context, BingReadUnreadActivityV2::class.java)
            intent.putExtra("DATA_BING_ROOM_ID", bingId)

            context.startActivity(intent)
        }

    }

}
