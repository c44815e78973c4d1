/*
 * The rows of a merged (multipart) message's detail: each packed message gets the carrier row of
 * its kind (MultipartMessageDetail*View), a quoted message the row of what it quotes. Text gets
 * the text row, which also shows the text's translation once one into the chat's translation
 * language is shown for it.
 */
package com.selnotro.atwork.modules.chat.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.databinding.ItemMultipartMessageDetailTextBinding
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.DocChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MicroVideoChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MultipartChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RichTextChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.StickerChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoFileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoImageChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage
import com.selnotro.atwork.modules.chat.component.multipart.item.MultipartMessageDetailAnnoFileView
import com.selnotro.atwork.modules.chat.component.multipart.item.MultipartMessageDetailAnnoImageView
import com.selnotro.atwork.modules.chat.component.multipart.item.MultipartMessageDetailBasicCarrierView
import com.selnotro.atwork.modules.chat.component.multipart.item.MultipartMessageDetailDocView
import com.selnotro.atwork.modules.chat.component.multipart.item.MultipartMessageDetailFileView
import com.selnotro.atwork.modules.chat.component.multipart.item.MultipartMessageDetailGifView
import com.selnotro.atwork.modules.chat.component.multipart.item.MultipartMessageDetailImageView
import com.selnotro.atwork.modules.chat.component.multipart.item.MultipartMessageDetailMicroVideoView
import com.selnotro.atwork.modules.chat.component.multipart.item.MultipartMessageDetailMultipartView
import com.selnotro.atwork.modules.chat.component.multipart.item.MultipartMessageDetailOrgInviteView
import com.selnotro.atwork.modules.chat.component.multipart.item.MultipartMessageDetailRichTextView
import com.selnotro.atwork.modules.chat.component.multipart.item.MultipartMessageDetailShareLinkView
import com.selnotro.atwork.modules.chat.component.multipart.item.MultipartMessageDetailShareLocationView
import com.selnotro.atwork.modules.chat.component.multipart.item.MultipartMessageDetailStickerView
import com.selnotro.atwork.modules.chat.component.multipart.item.MultipartMessageDetailUnknownView
import com.selnotro.atwork.modules.chat.component.multipart.item.MultipartMessageDetailVoiceView
import com.selnotro.atwork.modules.chat.component.multipart.item.content.MultipartMessageDetailBasicContentView
import com.selnotro.atwork.modules.chat.component.multipart.item.reference.MultipartMessageDetailReferenceMicroVideoView
import com.selnotro.atwork.modules.chat.component.multipart.item.reference.MultipartMessageDetailReferenceShareLinkView
import com.selnotro.atwork.modules.chat.component.multipart.item.reference.MultipartMessageDetailReferenceStickerView
import com.selnotro.atwork.modules.chat.component.multipart.item.reference.MultipartMessageDetailReferenceVoiceView
import com.selnotro.atwork.modules.chat.util.TextMsgHelper
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder

/**
 * Each message is mapped to a Row, and that Row's ordinal is the view type. onCreateDefViewHolder
 * turns the ordinal back into a Row and builds that row's view, and convert hands the message to
 * the view's refreshItemView. The text row and its content view are inner classes because the
 * content view reads this adapter's translationShortName. Plain text and quoted text are different
 * view types that build the same view class.
 */
class MultipartMessageAdapterV2(
    private val activity: Activity,
    messages: MutableList<ChatPostMessage>,
    /**
     * The chat's translation language; a text row shows the translation into it when there is one.
     */
    private val translationShortName: String?
) : BaseQuickAdapter<ChatPostMessage, BaseViewHolder>(messages) {

    /**
     * The ordinals of these entries are the view types, so getDefItemViewType and
     * onCreateDefViewHolder stay in step only while both go through this enum.
     */
    private enum class Row {
        TEXT, REFERENCE_TEXT, IMAGE, GIF, STICKER, VOICE, FILE, ANNO_FILE, ANNO_IMAGE, DOC, MICRO_VIDEO, MULTIPART, RICH_TEXT,
        SHARE_LINK, ORG_INVITE, SHARE_LOCATION, REFERENCE_VOICE, REFERENCE_STICKER, REFERENCE_MICRO_VIDEO, REFERENCE_SHARE_LINK, UNKNOWN
    }

    override fun getDefItemViewType(position: Int): Int = rowOf(data[position]).ordinal

    /**
     * Branches are tried top to bottom and the first match wins. A message that is an instance of
     * several listed types takes the earliest row; for example, an AnnoFileTransferChatMessage
     * that were also a FileTransferChatMessage would still get ANNO_FILE. A quote gets the row of
     * what it quotes only for voice, sticker, micro video and link shares. Any other quoted kind,
     * a non-link share, or a null quoted message falls to REFERENCE_TEXT.
     */
    private fun rowOf(message: ChatPostMessage): Row = when (message) {
        is ReferenceMessage -> when (val quoted = message.referencingChatMessage) {
            is VoiceChatMessage -> Row.REFERENCE_VOICE
            is StickerChatMessage -> Row.REFERENCE_STICKER
            is MicroVideoChatMessage -> Row.REFERENCE_MICRO_VIDEO
            is ShareChatMessage -> if (quoted.isShareLinkType) Row.REFERENCE_SHARE_LINK else Row.REFERENCE_TEXT
            else -> Row.REFERENCE_TEXT
        }
        is TextChatMessage -> Row.TEXT
        is ImageChatMessage -> if (message.isGif) Row.GIF else Row.IMAGE
        is StickerChatMessage -> Row.STICKER
        is VoiceChatMessage -> Row.VOICE
        is AnnoFileTransferChatMessage -> Row.ANNO_FILE
        is FileTransferChatMessage -> Row.FILE
        is AnnoImageChatMessage -> Row.ANNO_IMAGE
        is DocChatMessage -> Row.DOC
        is MicroVideoChatMessage -> Row.MICRO_VIDEO
        is MultipartChatMessage -> Row.MULTIPART
        is RichTextChatMessage -> Row.RICH_TEXT
        is ShareChatMessage -> when {
            // Org invite is tested before location, so a share flagged as both shows as an invite.
            // A share that is neither gets the link row.
            message.isOrgInviteType -> Row.ORG_INVITE
            message.isLocationType -> Row.SHARE_LOCATION
            else -> Row.SHARE_LINK
        }
        else -> Row.UNKNOWN
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // viewType must be an ordinal returned by getDefItemViewType, because it indexes
        // Row.values() directly.
        val view: View = when (Row.values()[viewType]) {
            // The text content view picks the text or the reply according to the message type, so
            // one view class serves both rows.
            Row.TEXT, Row.REFERENCE_TEXT -> MultipartMessageDetailTextView(activity)
            Row.IMAGE -> MultipartMessageDetailImageView(activity)
            Row.GIF -> MultipartMessageDetailGifView(activity)
            Row.STICKER -> MultipartMessageDetailStickerView(activity)
            Row.VOICE -> MultipartMessageDetailVoiceView(activity)
            Row.FILE -> MultipartMessageDetailFileView(activity)
            Row.ANNO_FILE -> MultipartMessageDetailAnnoFileView(activity)
            Row.ANNO_IMAGE -> MultipartMessageDetailAnnoImageView(activity)
            Row.DOC -> MultipartMessageDetailDocView(activity)
            Row.MICRO_VIDEO -> MultipartMessageDetailMicroVideoView(activity)
            Row.MULTIPART -> MultipartMessageDetailMultipartView(activity)
            Row.RICH_TEXT -> MultipartMessageDetailRichTextView(activity)
            Row.SHARE_LINK -> MultipartMessageDetailShareLinkView(activity)
            Row.ORG_INVITE -> MultipartMessageDetailOrgInviteView(activity)
            Row.SHARE_LOCATION -> MultipartMessageDetailShareLocationView(activity)
            Row.REFERENCE_VOICE -> MultipartMessageDetailReferenceVoiceView(activity)
            Row.REFERENCE_STICKER -> MultipartMessageDetailReferenceStickerView(activity)
            Row.REFERENCE_MICRO_VIDEO -> MultipartMessageDetailReferenceMicroVideoView(activity)
            Row.REFERENCE_SHARE_LINK -> MultipartMessageDetailReferenceShareLinkView(activity)
            Row.UNKNOWN -> MultipartMessageDetailUnknownView(activity)
        }
        // The row views are built in code without layout params, so full width and wrap-content
        // height are set here.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(view)
    }

    /**
     * The view type fixes only the row's kind, not the carrier's generic type. The unchecked cast
     * lets every carrier take the message as a ChatPostMessage. A view that is not a carrier gets
     * no refresh.
     */
    @Suppress("UNCHECKED_CAST")
    override fun convert(helper: BaseViewHolder, item: ChatPostMessage) {
        (helper.itemView as? MultipartMessageDetailBasicCarrierView<ChatPostMessage, *>)?.refreshItemView(item)
    }

    /**
     * The text of a packed text message, or the reply of a quote of something without a row of its
     * own.
     */
    private inner class MultipartMessageDetailTextContentView(context: Context) : MultipartMessageDetailBasicContentView<ChatPostMessage>(context) {

        /**
         * Inflated when the content view is constructed, so the views are reached through this
         * binding.
         */
        val binding: ItemMultipartMessageDetailTextBinding = inflate(ItemMultipartMessageDetailTextBinding::inflate)

        /**
         * Left empty because the binding already holds every view this row uses.
         */
        override fun findViews(context: Context) {
        }

        override fun refreshUI(message: ChatPostMessage) {
            // A text message shows its text and a quote shows its reply, both through getShowText;
            // any other message shows its session show title.
            binding.tvTextMessage.text = when (message) {
                is TextChatMessage -> TextMsgHelper.getShowText(message.text)
                is ReferenceMessage -> TextMsgHelper.getShowText(message.reply)
                else -> message.getSessionShowTitle()
            }
            val translate = (message as? TextChatMessage)?.mTextTranslate
            // A translation is shown only when the text message's translate record is visible and
            // its language equals translationShortName; the two are compared with ==, so two nulls
            // count as equal. A quote, a hidden record or another language gives null. Example: a
            // visible record in "en" with the chat language "ja" stays hidden.
            val translation = translate?.takeIf { it.mVisible && it.mTranslationLanguage == translationShortName }?.mResult
            // An empty result counts as no translation, so the translation text, the divider line
            // and the source label are shown or hidden together.
            val translated = !translation.isNullOrEmpty()
            // The text is set even when it is null, so a recycled row that showed a translation
            // before does not keep the old text.
            binding.tvTextTranslation.text = translation
            binding.tvTextTranslation.visibility = if (translated) View.VISIBLE else View.GONE
            binding.vTranslationLine.visibility = if (translated) View.VISIBLE else View.GONE
            binding.tvTranslateSource.visibility = if (translated) View.VISIBLE else View.GONE
        }
    }

    /**
     * The text row's carrier view, whose only job is to supply the text content view.
     */
    private inner class MultipartMessageDetailTextView(context: Context) :
        MultipartMessageDetailBasicCarrierView<ChatPostMessage, MultipartMessageDetailTextContentView>(context) {

        override fun findViews(context: Context) {
        }

        /**
         * Each carrier gets a fresh text content view, which reads translationShortName from the
         * enclosing adapter.
         */
        override fun newContentView(): MultipartMessageDetailTextContentView = MultipartMessageDetailTextContentView(context)
    }
}
