/*
 * Opens a single-fragment screen for AddWebhookNextStepFragment, carrying the Bot and the
 * SourceContext as intent extras.
 */
package com.selnotro.atwork.modules.bot.ui.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.infrastructure.model.SourceContext
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.modules.bot.ui.fragment.AddWebhookNextStepFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class AddWebhookNextStepActivity : SingleFragmentActivity() {
    companion object {
        fun startActivity(context: Context, data: Bot, conversationContext: SourceContext) {
            val intent = Intent(context, AddWebhookNextStepActivity::class.java)
            // Reuses BotDetailActivity's DATA_BOT key, so the bot screens read the Bot under one
            // shared name. The Bot must be a type putExtra accepts, such as Parcelable or
            // Serializable.
            intent.putExtra(BotDetailActivity.DATA_BOT, data)
            intent.putExtra(SourceContext::class.java.toString(), conversationContext)
            context.startActivity(intent)
        }
    }

    override fun createFragment(): Fragment {
        return AddWebhookNextStepFragment()
    }
}
