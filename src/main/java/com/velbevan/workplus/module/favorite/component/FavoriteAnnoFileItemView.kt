/*
 * Renders a favorited annotated-file message. showContent fills the embedded chat file view and
 * the comment only when the message is an AnnoFileTransferChatMessage, and any other type leaves
 * the views untouched.
 */
package com.velbevan.workplus.module.favorite.component

import android.content.Context
import android.view.View

import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemFavoriteAnnoFileBinding
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoFileTransferChatMessage

import org.json.JSONObject

class FavoriteAnnoFileItemView(context: Context) : FavoriteBaseItemView(context)  {

    /**
     * Binding to this view itself needs the child views that getFavoriteLayout describes to exist
     * when this initializer runs.
     */
    private val binding = ItemFavoriteAnnoFileBinding.bind(this)

    override fun findOtherView(parentView: View?) {
    }

    override fun registerListener() {
    }

    override fun getFavoriteLayout(): Int {
        return R.layout.item_favorite_anno_file
    }

    override fun showContent(context: Context, favId: String, data: JSONObject, dataMessage: PostTypeMessage?, key: String?) {
        if (dataMessage is AnnoFileTransferChatMessage) {
            binding.vChatFile.refreshFileItem(dataMessage)
            // Hides the transfer status line of the reused chat file view.
            binding.vChatFile.tvFileStatus.visibility = GONE
            binding.tvComment.text = dataMessage.comment
        }
    }
}
