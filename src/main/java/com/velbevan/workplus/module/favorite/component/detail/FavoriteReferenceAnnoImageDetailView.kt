/*
 * Shows the annotated image message quoted by a reference message in a favorite detail screen. The
 * base class fills the reply text and forwards the message through refreshUI to the
 * AnnoImageChatViewRefreshUIPresenter built here. refreshUI first stores the message, so tapping
 * an image in the presenter's adapter opens the image viewer on that image.
 */
package com.velbevan.workplus.module.favorite.component.detail

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ComponentFavoriteReferenceAnnoImageDetailBinding
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoImageChatMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IAnnoImageChatView
import com.selnotro.atwork.modules.chat.presenter.AnnoImageChatViewRefreshUIPresenter
import com.selnotro.atwork.modules.image.activity.ImageSwitchInChatActivity

class FavoriteReferenceAnnoImageDetailView(context: Context): FavoriteReferenceDetailBasicView<AnnoImageChatMessage>(context), IAnnoImageChatView {
    private val binding = inflate(ComponentFavoriteReferenceAnnoImageDetailBinding::inflate)


    lateinit var message: AnnoImageChatMessage

    init {
        presenter = AnnoImageChatViewRefreshUIPresenter(context, this)
        (presenter as AnnoImageChatViewRefreshUIPresenter).adapter.setOnItemClickListener { adapter, v, position ->

            val images = message.imageContentInfoMessages
            // The adapter position indexes imageContentInfoMessages: a tap on the third cell gives
            // position 2, so images[2] opens first, with the whole list passed along.
            ImageSwitchInChatActivity.showImageSwitchView(context, images[position] as ChatPostMessage, images as List<ChatPostMessage>, null)

        }
    }


    override fun commentAndSomeStatusInfoView(): View? {
        return null
    }

    override fun replyView(): TextView {
        return binding.tvReply
    }

    override fun getReferencingAuthorView(): TextView {
        return binding.tvTitle
    }

    override fun mediaContentView(): RecyclerView {
        return binding.rvImageContent
    }

    override fun commentView(): TextView {
        return binding.tvComment
    }

    override fun refreshUI(message: AnnoImageChatMessage) {
        this.message = message
        super.refreshUI(message)
    }


}
