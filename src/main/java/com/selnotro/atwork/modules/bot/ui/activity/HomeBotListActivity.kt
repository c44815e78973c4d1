/*
 * Opens HomeBotListFragment in a single-fragment screen. The launch intent carries no extras, so
 * the fragment gets nothing from the caller.
 */
package com.selnotro.atwork.modules.bot.ui.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.bot.ui.fragment.HomeBotListFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class HomeBotListActivity : SingleFragmentActivity() {
    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, HomeBotListActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun createFragment(): Fragment {
        return HomeBotListFragment()
    }
}
