/*
 * Shows a commented picture message packed in a merged message: its pictures in a grid and the
 * comment under them.
 */
package com.selnotro.atwork.modules.chat.component.multipart.item.content

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.databinding.ItemMultipartMessageDetailAnnoImageBinding
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoImageChatMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IAnnoImageChatView
import com.selnotro.atwork.modules.chat.presenter.AnnoImageChatViewRefreshUIPresenter
import com.velbevan.ktx.viewbinding.nonreflection.inflate

/**
 * A merged message's detail content for a commented picture message. All drawing goes through the
 * presenter, which receives this view as its IAnnoImageChatView.
 */
class MultipartMessageDetailAnnoImageContentView(context: Context) : MultipartMessageDetailBasicContentView<AnnoImageChatMessage>(context), IAnnoImageChatView {

    val binding: ItemMultipartMessageDetailAnnoImageBinding = inflate(ItemMultipartMessageDetailAnnoImageBinding::inflate)

    /**
     * It is built after binding in declaration order, so the getters below already return real
     * views when the presenter is created.
     */
    private val presenter = AnnoImageChatViewRefreshUIPresenter(context, this)

    /**
     * Empty, since the binding provides every view.
     */
    override fun findViews(context: Context) {
    }

    override fun refreshUI(message: AnnoImageChatMessage) {
        // Hands the whole message to the presenter. This view only supplies the target views
        // through the getters.
        presenter.refreshItemView(message)
    }

    override fun mediaContentView(): RecyclerView = binding.rvImageContent

    override fun commentView(): TextView = binding.tvComment

    /**
     * This layout has no separate container for comment plus status, so the comment text view is
     * returned here as well as by commentView.
     */
    override fun commentAndSomeStatusInfoView(): View = binding.tvComment
}
