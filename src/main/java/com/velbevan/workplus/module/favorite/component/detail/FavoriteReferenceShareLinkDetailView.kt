/*
 * Shows a favorited reference to a shared link. The layout's views are handed to
 * ShareLinkChatViewRefreshUIPresenter through the view-getter overrides. refreshUI keeps the
 * latest message so that tapping the link area can open it through ShareMsgHelper.
 */
package com.velbevan.workplus.module.favorite.component.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ComponentFavoriteReferenceShareLinkDetailBinding
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IShareLinkChatView
import com.selnotro.atwork.modules.chat.presenter.ShareLinkChatViewRefreshUIPresenter
import com.selnotro.atwork.modules.chat.util.ShareMsgHelper

@SuppressLint("ViewConstructor")
class FavoriteReferenceShareLinkDetailView(context: Activity): FavoriteReferenceDetailBasicView<ShareChatMessage>(context), IShareLinkChatView {

    /**
     * Set only in refreshUI. Because it is lateinit, a tap on the link area before the first
     * refreshUI would throw instead of opening anything.
     */
    lateinit var message: ShareChatMessage

    private val binding: ComponentFavoriteReferenceShareLinkDetailBinding = inflate(ComponentFavoriteReferenceShareLinkDetailBinding::inflate)

    init {
        presenter = ShareLinkChatViewRefreshUIPresenter(this)

        // The listener reads message at click time, not at construction, so a tap opens whichever
        // message was refreshed last.
        binding.llLinkContentRoot.setOnClickListener { ShareMsgHelper.jumpLinkShare(context, message) }
    }

    override fun replyView(): TextView {
        return binding.tvReply
    }

    override fun getReferencingAuthorView(): TextView {
        return binding.tvTitle
    }

    override fun titleView(): TextView {
        return binding.tvLinkTitle
    }

    override fun coverView(): ImageView {
        return binding.ivCover
    }

    override fun summaryView(): TextView {
        return binding.tvLinkSummary
    }

    override fun refreshUI(message: ShareChatMessage) {
        // The message is stored before delegating to the base refresh, so the click handler sees
        // the same message that is being displayed.
        this.message = message
        super.refreshUI(message)
    }


}
