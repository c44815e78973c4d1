/*
 * Shows a favorited short video message as a referenced item, with the micro video presenter,
 * which also takes the context, working on the cover view. refreshUI saves the message before the
 * base refresh. Tapping the cover hands that message to the in-chat image viewer rather than to a
 * separate player.
 */
package com.velbevan.workplus.module.favorite.component.detail

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ComponentFavoriteReferenceMicroVideoDetailBinding
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MicroVideoChatMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IMicroVideoChatView
import com.selnotro.atwork.modules.chat.presenter.MicroVideoChatViewRefreshUIPresenter
import com.selnotro.atwork.modules.image.activity.ImageSwitchInChatActivity

class FavoriteReferenceMicroVideoDetailView(context: Context) : FavoriteReferenceDetailBasicView<MicroVideoChatMessage>(context), IMicroVideoChatView {

    private val binding = inflate(ComponentFavoriteReferenceMicroVideoDetailBinding::inflate)


    init {
        presenter = MicroVideoChatViewRefreshUIPresenter(context,this)

        // This relies on refreshUI having set message first; an earlier tap reads an uninitialized
        // lateinit property and throws.
        coverView().setOnClickListener { ImageSwitchInChatActivity.showImageSwitchView(context, message, null) }
    }

    override fun coverView(): ImageView = binding.ivVideoCover

    override fun replyView(): TextView = binding.tvReply

    override fun getReferencingAuthorView(): TextView = binding.tvTitle

    lateinit var message: MicroVideoChatMessage
    override fun refreshUI(message: MicroVideoChatMessage) {
        this.message = message
        super.refreshUI(message)
    }


}
