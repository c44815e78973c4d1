/*
 * Shows, in a merged message's detail, a quoted shared link: the quoted author, the link's cover,
 * title and summary, and the reply.
 */
package com.selnotro.atwork.modules.chat.component.multipart.item.content.reference

import android.content.Context
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage
import com.selnotro.atwork.modules.chat.component.multipart.item.content.MultipartMessageDetailBasicContentView
import com.selnotro.atwork.modules.chat.util.TextMsgHelper
import com.selnotro.atwork.modules.pin.util.setAuthorNameView
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import android.widget.ImageView
import android.widget.TextView
import com.selnotro.atwork.databinding.ItemMultipartMessageDetailReferenceShareLinkBinding
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IShareLinkChatView
import com.selnotro.atwork.modules.chat.presenter.ShareLinkChatViewRefreshUIPresenter

/**
 * Renders a ReferenceMessage in the merged message's detail. The author line and the reply are
 * filled here, while the quoted link itself goes to ShareLinkChatViewRefreshUIPresenter, which is
 * given this view as its IShareLinkChatView.
 */
class MultipartMessageDetailReferenceLinkShareContentView(context: Context) : MultipartMessageDetailBasicContentView<ReferenceMessage>(context), IShareLinkChatView {

    /**
     * Inflated while the view is constructed, so every getter below can return its child views as
     * soon as the instance exists.
     */
    val binding: ItemMultipartMessageDetailReferenceShareLinkBinding = inflate(ItemMultipartMessageDetailReferenceShareLinkBinding::inflate)

    /**
     * Declared after binding, so binding is already inflated when the presenter is built with this
     * view.
     */
    val presenter = ShareLinkChatViewRefreshUIPresenter(this)

    /**
     * Left empty because the child views come from binding, not from lookups.
     */
    override fun findViews(context: Context) {
    }

    /**
     * The author and reply are set for any quoted kind. If referencingChatMessage is null or is
     * not a ShareChatMessage, the safe cast gives null and this call leaves the cover, title and
     * summary untouched.
     */
    override fun refreshUI(message: ReferenceMessage) {
        setAuthorNameView(binding.tvTitle, message)
        binding.tvReply.text = TextMsgHelper.getShowText(message.reply)
        (message.referencingChatMessage as? ShareChatMessage)?.let { presenter.refreshItemView(it) }
    }

    /**
     * These three getters map the presenter's cover, title and summary slots onto the link part of
     * this layout.
     */
    override fun coverView(): ImageView = binding.ivCover

    override fun titleView(): TextView = binding.tvLinkTitle

    override fun summaryView(): TextView = binding.tvLinkSummary
}
