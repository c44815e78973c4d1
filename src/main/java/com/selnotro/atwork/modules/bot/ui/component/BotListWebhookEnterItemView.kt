/*
 * Builds the fixed entry row for adding a custom webhook bot, reusing the not-added row layout
 * with a preset title, icon and description.
 */
package com.selnotro.atwork.modules.bot.ui.component

import android.content.Context
import android.widget.RelativeLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemBotListNotAddedBinding
import com.selnotro.atwork.infrastructure.model.SourceContext
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.modules.bot.ui.webhookFrom
import com.selnotro.atwork.utils.ImageViewUtil

class BotListWebhookEnterItemView(context: Context): RelativeLayout(context) {
    private val binding = inflate(ItemBotListNotAddedBinding::inflate)

    /**
     * Of the arguments, only conversationContext is read, and it shapes only the description text.
     */
    fun setContent(bot: Bot, isOwnerOrAdmin: Boolean, conversationContext: SourceContext) {
        binding.tvTitle.text = context.resources.getString(R.string.add_custom_webhook_bot)
        // The description is the format string with the result of
        // webhookFrom(conversationContext) substituted into its placeholder.
        binding.tvDesc.text = String.format(context.resources.getString(R.string.webhook_enter_add_desc), webhookFrom(conversationContext))
        binding.ivBot.setImageResource(R.mipmap.icon_webhook_bot_1)
        // Runs after the icon resource is set, calling ImageViewUtil.setRect on the icon with 4.0.
        ImageViewUtil.setRect(binding.ivBot, 4.0f)
    }
}
