/*
 * Opens BotListFragment in a single-fragment screen, passing whether the user is owner or admin
 * and the conversation's SourceContext.
 */
package com.selnotro.atwork.modules.bot.ui.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.infrastructure.model.SourceContext
import com.selnotro.atwork.modules.bot.ui.fragment.BotListFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class BotListActivity : SingleFragmentActivity() {

    companion object {
        const val DATA_OWNER_OR_ADMIN = "DATA_OWNER_OR_ADMIN"

        @JvmStatic
        fun startActivity(context: Context, conversationContext: SourceContext, isOwnerOrAdmin: Boolean) {
            val intent = Intent(context, BotListActivity::class.java)
            // The flag travels under "DATA_OWNER_OR_ADMIN", the same string the permission and
            // webhook detail screens use.
            intent.putExtra(DATA_OWNER_OR_ADMIN, isOwnerOrAdmin)
            intent.putExtra(SourceContext::class.java.toString(), conversationContext)
            context.startActivity(intent)
        }


    }

    override fun createFragment(): Fragment {
        return BotListFragment()
    }
}
