/*
 * Supplies an adapter view with a fixed set of nine webhook icon choices, each held as a
 * WebhookIconSelectBean. getView wraps the bean at a position in a freshly built
 * WebhookIconSelectView. Callers read and change the same list through getDataList or avatarList,
 * and a later getView call renders whatever state the beans hold then.
 */
package com.selnotro.atwork.modules.bot.ui.adpater

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.selnotro.atwork.modules.bot.entity.WebhookIconSelectBean
import com.selnotro.atwork.modules.bot.ui.component.WebhookIconSelectView

class WebhookIconSelectAdapter(ctx: Context): BaseAdapter() {

    val context = ctx
    /**
     * At the start only the first entry gets true as its second argument; entries two to nine get
     * false.
     */
    var avatarList: ArrayList<WebhookIconSelectBean> = arrayListOf( WebhookIconSelectBean("icon_webhook_bot_1", true),
                                                                    WebhookIconSelectBean("icon_webhook_bot_2", false),
                                                                    WebhookIconSelectBean("icon_webhook_bot_3", false),
                                                                    WebhookIconSelectBean("icon_webhook_bot_4", false),
                                                                    WebhookIconSelectBean("icon_webhook_bot_5", false),
                                                                    WebhookIconSelectBean("icon_webhook_bot_6", false),
                                                                    WebhookIconSelectBean("icon_webhook_bot_7", false),
                                                                    WebhookIconSelectBean("icon_webhook_bot_8", false),
                                                                    WebhookIconSelectBean("icon_webhook_bot_9", false))

    override fun getCount(): Int {
        return avatarList.size
    }

    override fun getItem(position: Int): WebhookIconSelectBean {
        return avatarList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each id is its position, so an id stays with its slot, not with its bean, if avatarList is
     * replaced or reordered.
     */
    override fun hasStableIds(): Boolean {
        return true
    }

    /**
     * convertView is never reused, so each call creates a new view, even for a position shown
     * before.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val item = getItem(position)

        val iconSelectedView = WebhookIconSelectView(context)
        iconSelectedView.setContent(item)
        return iconSelectedView
    }

    /**
     * Returns the live list, not a copy, so any change a caller makes here changes what the
     * adapter shows.
     */
    fun getDataList(): ArrayList<WebhookIconSelectBean>{
        return avatarList
    }
}
