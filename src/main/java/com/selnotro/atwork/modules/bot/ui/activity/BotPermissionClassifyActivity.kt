/*
 * Hosts BotPermissionClassifyFragment in a single-fragment screen, launched with an owner-or-admin
 * flag and a SourceContext.
 */
package com.selnotro.atwork.modules.bot.ui.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.infrastructure.model.SourceContext
import com.selnotro.atwork.modules.bot.ui.fragment.BotPermissionClassifyFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class BotPermissionClassifyActivity : SingleFragmentActivity() {

    companion object {
        /**
         * This key has the same value as the keys in BotListActivity and WebhookBotDetailActivity,
         * so the flag reads under one name across these screens.
         */
        const val DATA_OWNER_OR_ADMIN = "DATA_OWNER_OR_ADMIN"

        @JvmStatic
        fun startActivity(context: Context, conversationContext: SourceContext, isOwnerOrAdmin: Boolean) {
            val intent = Intent(context, BotPermissionClassifyActivity::class.java)
            intent.putExtra(DATA_OWNER_OR_ADMIN, isOwnerOrAdmin)
            // As elsewhere in this package, the SourceContext key is the class's toString() text
            // rather than a named constant.
            intent.putExtra(SourceContext::class.java.toString(), conversationContext)
            context.startActivity(intent)
        }
    }

    override fun createFragment(): Fragment {
        return BotPermissionClassifyFragment()
    }
}
