/*
 * The preview, above the chat input, of a quoted merged message: the quoted author, its title and
 * preview.
 */
package com.selnotro.atwork.modules.chat.component.reference

import android.content.Context
import android.widget.TextView
import com.selnotro.atwork.databinding.ComponentMessageReferencingMultipartBinding
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MultipartChatMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IMultipartChatView
import com.selnotro.atwork.modules.chat.presenter.MultipartChatViewRefreshUIPresenter
import com.velbevan.ktx.viewbinding.nonreflection.inflate

/**
 * Shows a quoted merged message through MultipartChatViewRefreshUIPresenter, with three text slots
 * and no image.
 */
class MultipartMessageReferencingView(context: Context) : RefreshReferencingBasicView<MultipartChatMessage>(context), IMultipartChatView {

    /**
     * Inflated at construction, before init assigns the presenter.
     */
    val binding: ComponentMessageReferencingMultipartBinding = inflate(ComponentMessageReferencingMultipartBinding::inflate)

    init {
        // Stored in the inherited presenter property, built with this view as its target.
        presenter = MultipartChatViewRefreshUIPresenter(this)
    }

    /**
     * Left empty because the views come from binding.
     */
    override fun findViews(context: Context) {
    }

    /**
     * tvTitle is the quoted author; the merged message's own title uses tvMultipartTitle.
     */
    override fun getReferencingAuthorView(): TextView = binding.tvTitle

    /**
     * The merged message's title.
     */
    override fun titleView(): TextView = binding.tvMultipartTitle

    /**
     * The preview lines of the merged message.
     */
    override fun descView(): TextView = binding.tvDesc
}
