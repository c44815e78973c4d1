/*
 * Drives a mixed bot list in which each Bot entry becomes a title row, an added bot, a not-added
 * bot or a webhook entry. getItemViewType picks the row kind from the entry, onCreateDefViewHolder
 * builds the matching view and holder, and convert binds content and clicks by checking the
 * holder's class. Add, remove and webhook-add taps go to the ItemBotClick listener together with
 * the row position, while row taps open a bot detail screen directly.
 */
package com.selnotro.atwork.modules.bot.ui.adpater

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.SourceContext
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.modules.bot.isAddedFast
import com.selnotro.atwork.modules.bot.route.routeDetail
import com.selnotro.atwork.modules.bot.ui.WEBHOOKTYPE
import com.selnotro.atwork.modules.bot.ui.activity.WebhookBotDetailActivity
import com.selnotro.atwork.modules.bot.ui.component.BotListAddedItemView
import com.selnotro.atwork.modules.bot.ui.component.BotListNotAddedItemView
import com.selnotro.atwork.modules.bot.ui.component.BotListTitleItemView
import com.selnotro.atwork.modules.bot.ui.component.BotListWebhookEnterItemView

/**
 * dataList goes to the base adapter and is also read by getItemViewType, so both must refer to the
 * same list for positions to match.
 */
class BotListRvAdapter(var dataList: MutableList<Bot>,
                       private val ownerOrAdmin: Boolean,
                       private val conversationContext: SourceContext,
                       private var isFromPermissionPage: Boolean ) : BaseQuickAdapter<Bot, BaseViewHolder>(-1, dataList){
    /**
     * These are the row kinds that getItemViewType returns and onCreateDefViewHolder matches, so
     * each value must stay distinct.
     */
    val ITEM_TYPE_TITLE = 0
    val ITEM_TYPE_ADDED_ITEM = 1
    val ITEM_TYPE_NOT_ADDED_ITEM = 2
    val ITEM_TYPE_WEBHOOK_ENTER = 3

    /**
     * This stays null until setBotOnItemClickListener is called, and until then add, remove and
     * webhook-add taps do nothing.
     */
    var itemClick: ItemBotClick? =null

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        var holder:BaseViewHolder? =null
        holder = if(viewType == ITEM_TYPE_TITLE){
            BotListTitleItemVH(BotListTitleItemView(context))
        } else if(viewType == ITEM_TYPE_ADDED_ITEM){
            BotListAddedItemVH(BotListAddedItemView(context))
        } else if(viewType == ITEM_TYPE_NOT_ADDED_ITEM){
            BotListNotAddedItemVH(BotListNotAddedItemView(context))
        } else if(viewType == ITEM_TYPE_WEBHOOK_ENTER){
            BotListWebhookEnterItemVH(BotListWebhookEnterItemView(context))
        }else{
            null
        }

        // getItemViewType only returns the four known types, so the null branch is never reached
        // through it.
        return holder!!
    }

    /**
     * Listeners are set again on every bind, which replaces those left by the bot this recycled
     * holder showed before.
     */
    override fun convert(helper: BaseViewHolder, bot: Bot) {
        if(helper is BotListTitleItemVH){
            helper.botListTitleItemView.setContent(bot)
        }else if(helper is BotListAddedItemVH){
            helper.botListAddedItemView.setContent(bot, ownerOrAdmin)
            // On the permission page the remove button is set to GONE, so it takes no space, and
            // it is visible everywhere else.
            helper.botListAddedItemView.findViewById<View>(R.id.ll_remove_bot).visibility = if(isFromPermissionPage) View.GONE else View.VISIBLE
            helper.botListAddedItemView.findViewById<LinearLayout>(R.id.ll_remove_bot).setOnClickListener {
                // bindingAdapterPosition is read at tap time, so it reflects rows inserted or
                // removed after this bind.
                itemClick?.removeBot(bot, helper.bindingAdapterPosition)
            }
            helper.botListAddedItemView.setOnClickListener {
                // Webhook bots open their own detail activity with the owner/admin flag, and all
                // other bots go through routeDetail.
                if(bot.botInfo.type == WEBHOOKTYPE) {
                    WebhookBotDetailActivity.startActivity(context, ownerOrAdmin, bot, conversationContext)
                }else{
                    LogUtil.d("[bot] click botListAddedItemView")
                    routeDetail(context,bot,conversationContext)
                }
            }
        }else if(helper is BotListNotAddedItemVH){
            helper.botListNotAddedItemView.setContent(bot, ownerOrAdmin)
            helper.botListNotAddedItemView.findViewById<LinearLayout>(R.id.ll_add_bot).setOnClickListener {
                itemClick?.addBot(bot, helper.bindingAdapterPosition)
            }
            helper.botListNotAddedItemView.setOnClickListener {
                LogUtil.d("[bot] click botListNotAddedItemView")
                routeDetail(context,bot,conversationContext)
            }
        }else if(helper is BotListWebhookEnterItemVH){
            helper.botListWebhookItemView.setContent(bot, ownerOrAdmin, conversationContext)
            // The tap target is looked up by ll_add_bot inside the webhook entry view, and tapping
            // it asks the listener to add a webhook bot.
            helper.botListWebhookItemView.findViewById<LinearLayout>(R.id.ll_add_bot).setOnClickListener {
                itemClick?.addWebhookBot(bot, helper.bindingAdapterPosition)
            }
        }


    }


    /**
     * The checks run in order, so an entry with titleContent set counts as a title even when
     * webhookBotEnter is true, and isAddedFast is only reached for plain bot entries.
     */
    override fun getItemViewType(position: Int): Int =
        when {
            dataList[position].titleContent!=null -> ITEM_TYPE_TITLE
            dataList[position].webhookBotEnter -> ITEM_TYPE_WEBHOOK_ENTER
            dataList[position].isAddedFast(context, conversationContext) -> ITEM_TYPE_ADDED_ITEM
            else -> ITEM_TYPE_NOT_ADDED_ITEM
        }


    fun setBotOnItemClickListener(itemClick: ItemBotClick) {
        this.itemClick = itemClick
    }

}
