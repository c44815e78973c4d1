/*
 * The preview, above the chat input, of a quoted shared link: the quoted author, the link's cover,
 * title and summary.
 */
package com.selnotro.atwork.modules.chat.component.reference

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.selnotro.atwork.databinding.ComponentMessageReferencingShareLinkBinding
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IShareLinkChatView
import com.selnotro.atwork.modules.chat.presenter.ShareLinkChatViewRefreshUIPresenter
import com.velbevan.ktx.viewbinding.nonreflection.inflate

/**
 * Shares ShareLinkChatViewRefreshUIPresenter with the merged-detail link view. Here the summary
 * slot points at tvLinkDesc instead of tvLinkSummary.
 */
class ShareLinkMessageReferencingView(context: Context) : RefreshReferencingBasicView<ShareChatMessage>(context), IShareLinkChatView {

    /**
     * Inflated at construction, before init runs.
     */
    val binding: ComponentMessageReferencingShareLinkBinding = inflate(ComponentMessageReferencingShareLinkBinding::inflate)

    init {
        // Stored in the inherited presenter property.
        presenter = ShareLinkChatViewRefreshUIPresenter(this)
    }

    /**
     * Left empty because the views come from binding.
     */
    override fun findViews(context: Context) {
    }

    /**
     * tvTitle holds the quoted author; the link's title is tvLinkTitle.
     */
    override fun getReferencingAuthorView(): TextView = binding.tvTitle

    /**
     * The link's cover image.
     */
    override fun coverView(): ImageView = binding.ivCover

    override fun titleView(): TextView = binding.tvLinkTitle

    /**
     * The link's summary, taken from this layout's tvLinkDesc.
     */
    override fun summaryView(): TextView = binding.tvLinkDesc
}
