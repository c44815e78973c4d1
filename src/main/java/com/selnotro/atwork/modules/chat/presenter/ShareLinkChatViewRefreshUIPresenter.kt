/*
 * Fills a shared link's card: its cover, its title (the address when it has none) and its summary.
 */
package com.selnotro.atwork.modules.chat.presenter

import android.text.TextUtils
import android.view.View

import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IShareLinkChatView
import com.selnotro.atwork.modules.chat.util.ArticleItemHelper
import com.selnotro.atwork.utils.ImageCacheHelper

class ShareLinkChatViewRefreshUIPresenter(private val shareLinkChatView: IShareLinkChatView) : IChatViewRefreshUIPresenter<ShareChatMessage>(shareLinkChatView) {

    override fun refreshItemView(chatPostMessage: ShareChatMessage) {
        val content = chatPostMessage.content
        // The cover address comes from ArticleItemHelper. The default link picture shows while it
        // loads, or when there is no cover.
        ImageCacheHelper.displayImage(ArticleItemHelper.getCoverUrl(content), shareLinkChatView.coverView(), ImageCacheHelper.getRectOptions(R.mipmap.default_link))

        // TextUtils.isEmpty counts null as empty, so a link with no title shows its address as the
        // title instead.
        shareLinkChatView.titleView().text = if (TextUtils.isEmpty(content.title)) content.url else content.title

        // A missing summary hides the view, so the card shrinks to cover and title.
        if (TextUtils.isEmpty(content.summary)) {
            shareLinkChatView.summaryView().visibility = View.GONE
        } else {
            shareLinkChatView.summaryView().visibility = View.VISIBLE
            shareLinkChatView.summaryView().text = content.summary
        }
    }
}
