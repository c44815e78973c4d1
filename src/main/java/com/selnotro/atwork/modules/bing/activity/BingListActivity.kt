/*
 * Hosts the bing list (all, new or starred bings), opened on the new ones when hasUnread says
 * there are unread bings.
 */
package com.selnotro.atwork.modules.bing.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.bing.fragment.BingListFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class BingListActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return BingListFragment().apply { arguments = intent.extras }
    }

    companion object {

        @JvmStatic
        fun getIntent(context: Context, hasUnread: Boolean): Intent {
            val intent = Intent(context, BingListActivity::class.java)
            intent.putExtra(BingListFragment.DATA_BING_HAS_UNREAD, hasUnread)
            return intent
        }
    }
}
