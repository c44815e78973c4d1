/*
 * Launches WebhookBotDetailFragment in a single-fragment screen, passing an owner-or-admin flag,
 * the Bot and the conversation's SourceContext.
 */
package com.selnotro.atwork.modules.bot.ui.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.infrastructure.model.SourceContext
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.modules.bot.ui.fragment.WebhookBotDetailFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class WebhookBotDetailActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return WebhookBotDetailFragment()
    }

    companion object {

        /**
         * Its value matches the keys in BotListActivity and BotPermissionClassifyActivity, so the
         * flag is read the same way on each screen.
         */
        const val DATA_OWNER_OR_ADMIN = "DATA_OWNER_OR_ADMIN"

        fun startActivity(context: Context, isOwnerOrAdmin: Boolean, bot: Bot, conversationContext: SourceContext) {
            val intent = Intent(context, WebhookBotDetailActivity::class.java)
            intent.putExtra(DATA_OWNER_OR_ADMIN, isOwnerOrAdmin)
            // The Bot goes under BotDetailActivity.DATA_BOT, so this screen and the plain detail
            // screen read bots by one key.
            intent.putExtra(BotDetailActivity.DATA_BOT, bot)
            intent.putExtra(SourceContext::class.java.toString(), conversationContext)
            context.startActivity(intent)
        }
    }
}
