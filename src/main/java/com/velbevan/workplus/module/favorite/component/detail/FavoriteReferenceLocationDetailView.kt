/*
 * Renders a favorited location share as a referenced item, letting the location presenter fill the
 * cover and description views. Once refreshUI has stored the message, a tap on the content area
 * looks up its location body and opens the map screen.
 */
package com.velbevan.workplus.module.favorite.component.detail

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.velbevan.workplus.module.chat.activity.ShowLocationActivity
import com.selnotro.atwork.databinding.ComponentFavoriteReferenceLocationDetailBinding
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.ILocationChatView
import com.selnotro.atwork.modules.chat.presenter.LocationChatViewRefreshUIPresenter

class FavoriteReferenceLocationDetailView(context: Context) : FavoriteReferenceDetailBasicView<ShareChatMessage>(context), ILocationChatView {

    private val binding = inflate(ComponentFavoriteReferenceLocationDetailBinding::inflate)


    init {
        presenter = LocationChatViewRefreshUIPresenter(this)

        // The handler reads shareChatMessage, which only refreshUI sets.
        binding.llChatLeftContent.setOnClickListener {
            routeLocationDetail(shareChatMessage)
        }
    }

    override fun replyView(): TextView = binding.tvReply

    override fun getReferencingAuthorView(): TextView = binding.tvTitle

    override fun coverView(): ImageView = binding.ivCover

    override fun descView(): TextView = binding.tvDesc


    lateinit var shareChatMessage: ShareChatMessage
    override fun refreshUI(message: ShareChatMessage) {
        // Here the base refresh runs before the message is stored, the reverse of the sibling
        // views. The click path only needs both steps to finish before a tap.
        super.refreshUI(message)
        this.shareChatMessage = message
    }

    private fun routeLocationDetail(shareChatMessage: ShareChatMessage) {
        // Returns quietly when the body has no share_message entry or that entry is not a
        // LocationBody, so other shares open nothing.
        val locationBody = shareChatMessage.chatBody["share_message"]?.let {
            it as? ShareChatMessage.LocationBody
        } ?: return

        ShowLocationActivity.startActivity(context, "", shareChatMessage, locationBody)
    }
}
