/*
 * Holds the webhook entry row of the bot list, exposing its view cast to
 * BotListWebhookEnterItemView for binding.
 */
package com.selnotro.atwork.modules.bot.ui.adpater

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnotro.atwork.modules.bot.ui.component.BotListWebhookEnterItemView

class BotListWebhookEnterItemVH(itemView: View) : BaseViewHolder(itemView) {

    val botListWebhookItemView = itemView as BotListWebhookEnterItemView

}
