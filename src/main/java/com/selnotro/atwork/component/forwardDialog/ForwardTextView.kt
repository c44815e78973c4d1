/*
 * Renders a forwarded chat message as one line of preview text in the forward dialog. forwardMsg
 * picks a label for each message subtype and writes it into the bound text view. The label is
 * usually a bracketed localized type name followed by the message's title, name, comment or
 * address. showCompatMessages overwrites that same view with a count summary when several messages
 * are forwarded one by one. Both methods write the same field, so whichever runs last decides what
 * is shown.
 */
package com.selnotro.atwork.component.forwardDialog

import android.content.Context
import android.widget.LinearLayout

import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ViewForwardTextBinding
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MultipartChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TaskTypeMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoFileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoImageChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage

class ForwardTextView(context: Context) : LinearLayout(context), IForwardMsg {

    /**
     * Inflated at construction, so tvMsgContent exists before either method is called.
     */
    val binding: ViewForwardTextBinding = inflate(ViewForwardTextBinding::inflate)

    override fun forwardMsg(message: ChatPostMessage) {
        // Branches are tested top to bottom and the first matching type wins. Any type not listed
        // yields an empty string, which leaves the view blank.
        val msgContent: String = when (message) {
            is TextChatMessage -> {
                // Plain text is shown as is, without a bracketed type label.
                message.content

            }

            is MultipartChatMessage -> {
                "[${context.getString(R.string.multipart_chat)}]: ${message.mTitle}"

            }

            is ShareChatMessage -> {
                message.run {
                    // Starts empty, so a share whose flags are all false shows nothing. The checks
                    // are separate ifs rather than else branches, so when several flags are true
                    // the last assignment wins; a share flagged as both location and business card
                    // shows the card label.
                    var text = ""
                    if (isShareLinkType) {

                        // Video links use the link attribute's display title, while other links
                        // use the article title.
                        if (isVideoAttr) {
                            text = "[${context.getString(R.string.service_video)}]: ${mLinkShareAttribute.getShowTitle(message)}"

                        } else {
                            text = "[${context.getString(R.string.message_type_link)}]: ${message.mArticleItem.title}"
                        }
                    }

                    if (isOrgInviteType) {
                        text = "[${context.getString(R.string.message_type_link)}]: ${message.mArticleItem.mOrgName}"

                    }

                    if (isLocationType) {
                        text = "[${context.getString(R.string.common_location)}]: ${message.mArticleItem.mAddress}"

                    }

                    if (isBusinessCardType) {
                        text = "[${context.getString(R.string.label_personal_card_chat_pop)}]: ${message.mArticleItem.mShareName}"
                    }

                    text
                }
            }
            is AnnoFileTransferChatMessage -> {
                "[${context.getString(R.string.file)}]: ${message.comment}"
            }

            is FileTransferChatMessage -> {
                "[${context.getString(R.string.file)}]: ${message.name}"
            }

            is AnnoImageChatMessage -> {
                "[${context.getString(R.string.image)}]: ${message.comment}"
            }

            is TaskTypeMessage -> {
                "[${context.getString(R.string.task)}]: ${message.mTopic}"
            }

            is ReferenceMessage -> {
                // Reference messages show only the reply text, with no type label.
                message.reply
            }

            else -> {
                ""
            }
        }

        binding.tvMsgContent.text = msgContent
    }

    /**
     * Replaces whatever forwardMsg wrote. messageSize is passed as a string into the formatted
     * resource, so 3 becomes the text "3" in the count phrase.
     */
    fun showCompatMessages(messageSize: Int) {
        binding.tvMsgContent.text = "[${context.getString(R.string.item_by_item_transfer)}]: " +
                context.getString(R.string.multipart_chat_count, "$messageSize")
    }

}
