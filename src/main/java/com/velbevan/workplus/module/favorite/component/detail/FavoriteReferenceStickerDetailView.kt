/*
 * Shows a favorited reference to a sticker message. The content image, reply and author views are
 * supplied to StickerChatViewRefreshUIPresenter through the overrides, and refreshUI records the
 * current message. Tapping the image builds an intent for StickerViewActivity from that message
 * and starts it, using the AtworkBaseActivity overload when the hosting context is one.
 */
package com.velbevan.workplus.module.favorite.component.detail

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.velbevan.workplus.module.sticker.activity.StickerViewActivity
import com.selnotro.atwork.databinding.ComponentFavoriteReferenceStickerDetailBinding
import com.selnotro.atwork.infrastructure.newmessage.post.chat.StickerChatMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IStickerChatView
import com.selnotro.atwork.modules.chat.presenter.StickerChatViewRefreshUIPresenter
import com.selnotro.atwork.support.AtworkBaseActivity

@SuppressLint("ViewConstructor")
class FavoriteReferenceStickerDetailView(context: Context): FavoriteReferenceDetailBasicView<StickerChatMessage>(context), IStickerChatView {

    /**
     * Assigned in refreshUI and read by the click listener, so refreshUI must run before the image
     * can be tapped.
     */
    lateinit var message: StickerChatMessage

    private val binding: ComponentFavoriteReferenceStickerDetailBinding = inflate(ComponentFavoriteReferenceStickerDetailBinding::inflate)

    init {
        presenter = StickerChatViewRefreshUIPresenter(this)


        contentView().setOnClickListener {
            // The view's context is asserted non-null with !!, so a null context would throw here
            // before any intent is built.
            val viewContext = this.context!!
            val intent = StickerViewActivity.getIntent(viewContext, message)
            // An AtworkBaseActivity host gets its two-argument startActivity and the listener
            // returns early. Any other context falls through to the plain startActivity call.
            if (viewContext is AtworkBaseActivity) {
                viewContext.startActivity(intent, false)
                return@setOnClickListener
            }

            viewContext.startActivity(intent)
        }
    }

    override fun contentView(): ImageView {
        return binding.ivContent
    }

    override fun replyView(): TextView {
        return binding.tvReply
    }

    override fun getReferencingAuthorView(): TextView {
        return binding.tvTitle
    }

    override fun refreshUI(message: StickerChatMessage) {
        this.message = message
        super.refreshUI(message)
    }
}
