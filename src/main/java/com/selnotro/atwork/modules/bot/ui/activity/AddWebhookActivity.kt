/*
 * Launches a screen that hosts a single AddWebhookFragment. It records an analytics event before
 * the launch and passes the caller's SourceContext through the intent.
 */
package com.selnotro.atwork.modules.bot.ui.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.infrastructure.model.SourceContext
import com.selnotro.atwork.modules.bot.ui.fragment.AddWebhookFragment
import com.selnotro.atwork.support.SingleFragmentActivity
import com.w6s.analyticslib.AnalyticsManager

class AddWebhookActivity : SingleFragmentActivity() {
    companion object {
        fun startActivity(context: Context, conversationContext: SourceContext) {
            AnalyticsManager.INSTANCE.apply {
                traceEvent("chat-message", "custom-assistant")
            }
            val intent = Intent(context, AddWebhookActivity::class.java)
            // The extra key is the SourceContext class's toString() text, so the receiving side
            // must read it back with that same string.
            intent.putExtra(SourceContext::class.java.toString(), conversationContext)
            context.startActivity(intent)
        }
    }

    override fun createFragment(): Fragment {
        return AddWebhookFragment()
    }
}
