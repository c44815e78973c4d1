/*
 * One found message of a chat's content search: the sender's avatar and name, the time, and the
 * text with the words searched for highlighted; a file shows its name and size, a link its title
 * and summary.
 */
package com.selnotro.atwork.modules.chat.component

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.selnotro.atwork.databinding.ItemSearchMessageContentBinding
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.infrastructure.utils.FileUtil
import com.selnotro.atwork.modules.bing.util.BingHelper
import com.selnotro.atwork.modules.chat.data.SearchMessageItemData
import com.selnotro.atwork.modules.file.util.FileMediaTypeUtil
import com.selnotro.atwork.utils.AvatarHelper
import com.selnotro.atwork.utils.TimeViewUtil
import com.velbevan.ktx.viewbinding.nonreflection.inflate

/**
 * Draws one found message of a content search into the inflated row. setSearchItem fills the
 * shared header (name, time, avatar), then picks one of three bodies by the message's class: a
 * file message shows its name, size and type icon; a share message with content shows its title
 * and URL; any other message shows its text. Each call sets the visibility of all three bodies, so
 * a reused row keeps nothing of the message it showed before. The keywords are marked only in the
 * one text view of the body that is shown.
 */
class SearchMessageContentItemView(context: Context) : LinearLayout(context) {

    val binding: ItemSearchMessageContentBinding = inflate(ItemSearchMessageContentBinding::inflate)

    /**
     * keywords may be null; it goes unchanged to highlightKey for whichever body is shown.
     */
    fun setSearchItem(item: SearchMessageItemData, keywords: String?) {
        val message = item.mMessage
        // The name comes from the item data, not from the message.
        binding.tvName.text = item.mName
        binding.tvTime.text = TimeViewUtil.getUserCanViewTime(context, message.deliveryTime)
        AvatarHelper.setUserAvatarById(binding.ivAvatar, message.from, message.mFromDomain, true, true)

        val file = message as? FileTransferChatMessage
        // A message counts as a link only when it is a ShareChatMessage with non-null content; a
        // share without content falls through to the text body.
        val link = (message as? ShareChatMessage)?.content
        binding.groupFileMessageContent.visibility = if (null != file) View.VISIBLE else View.GONE
        binding.groupLinkMessageContent.visibility = if (null != link) View.VISIBLE else View.GONE
        // Exactly one body is visible: the text body only when the message is neither a file nor a
        // link.
        binding.tvMessageContent.visibility = if (null == file && null == link) View.VISIBLE else View.GONE
        when {
            null != file -> {
                binding.tvFileName.text = file.name
                binding.tvFileSize.text = FileUtil.formatFromSize(file.size)
                binding.ivMessageFileType.setImageResource(FileMediaTypeUtil.getFileTypeIcon(file))
                BingHelper.highlightKey(binding.tvFileName, keywords)
            }
            null != link -> {
                binding.tvLinkTitle.text = link.title
                // The second line of a link shows its URL, not a summary.
                binding.tvLinkSummary.text = link.url
                BingHelper.highlightKey(binding.tvLinkTitle, keywords)
            }
            else -> {
                // When showableString is null, the searchable string is shown instead.
                binding.tvMessageContent.text = message.showableString ?: message.getSearchAbleString()
                BingHelper.highlightKey(binding.tvMessageContent, keywords)
            }
        }
    }
}
