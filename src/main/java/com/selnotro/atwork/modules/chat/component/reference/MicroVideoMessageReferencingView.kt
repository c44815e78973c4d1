/*
 * The preview, above the chat input, of a quoted short video: the quoted author and the video's
 * cover.
 */
package com.selnotro.atwork.modules.chat.component.reference

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.selnotro.atwork.databinding.ComponentMessageReferencingMicroVideoBinding
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MicroVideoChatMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IMicroVideoChatView
import com.selnotro.atwork.modules.chat.presenter.MicroVideoChatViewRefreshUIPresenter
import com.velbevan.ktx.viewbinding.nonreflection.inflate

/**
 * Uses an inflated layout and needs only two slots: the quoted author and the video cover.
 */
class MicroVideoMessageReferencingView(context: Context) : RefreshReferencingBasicView<MicroVideoChatMessage>(context), IMicroVideoChatView {

    /**
     * Inflated at construction, before init runs.
     */
    val binding: ComponentMessageReferencingMicroVideoBinding = inflate(ComponentMessageReferencingMicroVideoBinding::inflate)

    init {
        // Given the context along with this view, and stored in the inherited presenter property.
        presenter = MicroVideoChatViewRefreshUIPresenter(context, this)
    }

    /**
     * Left empty because the views come from binding.
     */
    override fun findViews(context: Context) {
    }

    /**
     * The layout's tvTitle holds the quoted author, not the video's title.
     */
    override fun getReferencingAuthorView(): TextView = binding.tvTitle

    /**
     * The cover the presenter fills for the quoted video.
     */
    override fun coverView(): ImageView = binding.ivVideoCover
}
