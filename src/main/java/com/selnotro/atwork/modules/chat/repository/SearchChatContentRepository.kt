/*
 * Searches one chat session's stored messages and turns the hits into SearchMessageItemData rows
 * for display. startSearch sends the request to one of three private searches based on the tab
 * index. Each private search calls MessageRepository and, when senders are given, keeps only their
 * messages. Each then wraps every surviving message in a row. The text search also writes a
 * bracketed type label plus a short detail into each message's showableString. The class holds no
 * state, so calls are independent.
 */
package com.selnotro.atwork.modules.chat.repository

import android.text.TextUtils
import com.velbevan.db.service.repository.MessageRepository
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.chat.VoipChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.DocChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MicroVideoChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MultipartChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RichTextChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.StickerChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TaskTypeMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoFileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoImageChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.DiscussionNoteMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.DiscussionNoticeMessage
import com.selnotro.atwork.modules.chat.data.SearchMessageItemData
import com.selnotro.db.util.ListUtil
import com.w6s.ctxApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Every call builds a fresh result list, and every search reads the shared MessageRepository
 * singleton with the app context.
 */
class SearchChatContentRepository {
    // searchType: 0 = messages, 1 = media, 2 = files, 3 = links
    fun startSearch(sessionId: String, searchType: Int, searchValue: String, assignedUsers: ArrayList<ShowListItem>): Flow<ArrayList<SearchMessageItemData>> = flow {
        // The query runs inside the flow builder, so nothing touches the database until the flow
        // is collected. The work then runs on the collector's context.
        val dataList = when(searchType) {
            0 -> searchMessage(sessionId, searchValue, assignedUsers)
            1 -> searchMedia(sessionId, assignedUsers)
            // Tabs 2 and 3 share one query and differ only in the type string. For example,
            // searchType 3 passes "SHARE", which also becomes each row's mType.
            2, 3 -> searchOtherType(sessionId, searchValue, if(2 == searchType) "FILE" else "SHARE", assignedUsers)
            else -> arrayListOf()
        }
        // The flow emits exactly once and then completes. Any other searchType yields a single
        // empty list.
        emit(dataList)

    }

    /**
     * Returns rows sorted newest first. As a side effect it mutates each kept message's
     * showableString, so the caller sees the label through mMessage.
     */
    private fun searchMessage(sessionId: String?, searchValue: String, assignedUsers: ArrayList<ShowListItem>): ArrayList<SearchMessageItemData> {
        val dataList = arrayListOf<SearchMessageItemData>()

        val messageList: List<ChatPostMessage> = MessageRepository.getInstance().searchMessages(ctxApp, sessionId, searchValue)

        messageList.forEach { chatPostMessage ->
            // when senders are assigned, skip messages from anyone else
            if(!ListUtil.isEmpty(assignedUsers)) {
                // The check is true only when no assigned user has the sender's id. With assigned
                // ids a and b, a message from c is skipped and one from a is kept. With an empty
                // list, all() is always true, which is why the isEmpty guard comes first.
                if(assignedUsers.all { it.id != chatPostMessage.from }) {
                    return@forEach
                }
            }

            // Discussion note and notice messages never appear in text results.
            if (chatPostMessage is DiscussionNoteMessage || chatPostMessage is DiscussionNoticeMessage) {
                return@forEach
            }

            // One builder is shared by all the type checks below, which are separate ifs rather
            // than an else chain. A message matching more than one check gets the labels joined
            // and its showableString overwritten by the last match.
            val keyword = StringBuilder()

            if (chatPostMessage is ShareChatMessage) {
                // Discussion invites are shares but are dropped entirely, so they produce no row.
                if (chatPostMessage.isDiscussionInviteType) {
                    return@forEach
                }

                // Each share variant writes "[label]" followed by a detail when content is
                // present. For example, a link titled "Q3" becomes "[<link label>]Q3". With null
                // content only the bracketed label remains.
                if (chatPostMessage.isShareLinkType) {
                    keyword.append("[").append(ctxApp.getString(R.string.message_type_link)).append("]")
                    if (null != chatPostMessage.content) {
                        keyword.append(chatPostMessage.content.title)
                    }
                    chatPostMessage.showableString = keyword.toString()
                } else if (chatPostMessage.isBusinessCardType) {
                    keyword.append("[").append(ctxApp.getString(R.string.label_personal_card_chat_pop)).append("]")

                    if (null != chatPostMessage.content) {
                        keyword.append(chatPostMessage.content.businessCardName)
                    }

                    chatPostMessage.showableString = keyword.toString()
                } else if (chatPostMessage.isLocationType) {
                    keyword.append("[").append(ctxApp.getString(R.string.common_location)).append("]")
                    if (null != chatPostMessage.content) {
                        keyword.append(chatPostMessage.content.mAoi)
                    }
                    chatPostMessage.showableString = keyword.toString()
                } else {
                    // Shares that are not link, card or location are labelled as video or app. The
                    // article title is appended, plus " | summary" only when the summary is
                    // non-empty.
                    if (chatPostMessage.isVideoAttr) {
                        keyword.append("[").append(ctxApp.getString(R.string.service_video)).append("]")
                    } else {
                        keyword.append("[").append(ctxApp.getString(R.string.my_service_app)).append("]")
                    }

                    if (null != chatPostMessage.mArticleItem) {
                        keyword.append(chatPostMessage.mArticleItem.title)
                        if (!TextUtils.isEmpty(chatPostMessage.mArticleItem.summary)) {
                            keyword.append(" | ").append(chatPostMessage.mArticleItem.summary)
                        }
                    }
                    chatPostMessage.showableString = keyword.toString()
                }
            }

            // Document and file rows append the item name right after the label. Voice, image,
            // video, call, sticker and multipart rows carry the label alone.
            if (chatPostMessage is DocChatMessage) {
                keyword.append("[").append(ctxApp.getString(R.string.doc_note)).append("]")
                keyword.append(chatPostMessage.name)
                chatPostMessage.showableString = keyword.toString()

            }

            if (chatPostMessage is VoiceChatMessage) {
                keyword.append("[").append(ctxApp.getString(R.string.audio2)).append("]")
                chatPostMessage.showableString = keyword.toString()
            }

            if (chatPostMessage is ImageChatMessage) {
                keyword.append("[").append(ctxApp.getString(R.string.message_type_image)).append("]")
                chatPostMessage.showableString = keyword.toString()
            }

            if (chatPostMessage is MicroVideoChatMessage) {
                keyword.append("[").append(ctxApp.getString(R.string.video2)).append("]")
                chatPostMessage.showableString = keyword.toString()
            }

            if (chatPostMessage is VoipChatMessage) {
                keyword.append("[").append(ctxApp.getString(R.string.voip_voice_video_meeting)).append("]")
                chatPostMessage.showableString = keyword.toString()
            }

            if (chatPostMessage is StickerChatMessage) {
                keyword.append("[").append(ctxApp.getString(R.string.message_type_sticker)).append("]")
                chatPostMessage.showableString = keyword.toString()
            }

            if (chatPostMessage is MultipartChatMessage) {
                keyword.append("[").append(ctxApp.getString(R.string.search_title_chat)).append("]")
                chatPostMessage.showableString = keyword.toString()
            }

            if (chatPostMessage is FileTransferChatMessage) {
                keyword.append("[").append(ctxApp.getString(R.string.file)).append("]")
                keyword.append(chatPostMessage.name)
                chatPostMessage.showableString = keyword.toString()
            }

            // Annotated image and file rows append the comment text instead of a name.
            if (chatPostMessage is AnnoImageChatMessage) {
                keyword.append("[").append(ctxApp.getString(R.string.image)).append("]")
                keyword.append(chatPostMessage.comment)
                chatPostMessage.showableString = keyword.toString()
            }

            if (chatPostMessage is AnnoFileTransferChatMessage) {
                keyword.append("[").append(ctxApp.getString(R.string.file)).append("]")
                keyword.append(chatPostMessage.comment)
                chatPostMessage.showableString = keyword.toString()
            }

            if (chatPostMessage is TaskTypeMessage) {
                keyword.append("[").append(ctxApp.getString(R.string.task)).append("]").append(chatPostMessage.mTopic)
                chatPostMessage.showableString = keyword.toString()
            }

            // A message matching none of the type checks keeps whatever showableString it already
            // had, and it is still added as a row.
            val isRichTextMessage = chatPostMessage is RichTextChatMessage

            val searchMessageItemData = SearchMessageItemData()
            searchMessageItemData.mName = chatPostMessage.mMyName
            searchMessageItemData.mIsTimeLine = false
            // Rich-text messages are tagged "RICH_TEXT" and everything else "TEXT", including the
            // labelled non-text types above.
            searchMessageItemData.mType = if(isRichTextMessage) "RICH_TEXT" else "TEXT"
            searchMessageItemData.mMessage = chatPostMessage
            searchMessageItemData.msgTime = chatPostMessage.deliveryTime

            dataList.add(searchMessageItemData)
        }

        // Sorting by delivery time descending puts the newest hit first. sortByDescending is
        // stable, so equal times keep the repository's order.
        dataList.sortByDescending { it.msgTime }

        return dataList
    }

    /**
     * Media search takes no text and only applies the sender filter.
     */
    private fun searchMedia(sessionId: String?, assignedUsers: ArrayList<ShowListItem>): ArrayList<SearchMessageItemData> {
        val dataList = arrayListOf<SearchMessageItemData>()

        val messageList: List<ChatPostMessage> = MessageRepository.getInstance().searchMediaMessages(ctxApp, sessionId)

        messageList.forEach { chatPostMessage ->
            if(!ListUtil.isEmpty(assignedUsers)) {
                if(assignedUsers.all { it.id != chatPostMessage.from }) {
                    return@forEach
                }
            }

            // Media rows set only the message and timeline flag. Name, type and msgTime stay at
            // their defaults, and the list keeps the order MessageRepository returned.
            val searchMessageItemData = SearchMessageItemData()
            searchMessageItemData.mIsTimeLine = false
            searchMessageItemData.mMessage = chatPostMessage

            dataList.add(searchMessageItemData)
        }

        return dataList
    }

    private fun searchOtherType(sessionId: String?, searchValue: String, messageType: String, assignedUsers: ArrayList<ShowListItem>): ArrayList<SearchMessageItemData> {
        val dataList = arrayListOf<SearchMessageItemData>()

        // The query is narrowed by the type string passed from startSearch, so this method never
        // decides between file and share itself.
        val messageList: List<ChatPostMessage> = MessageRepository.getInstance().searchMessagesByMessageType(ctxApp, sessionId, searchValue, messageType)

        messageList.forEach { chatPostMessage ->
            if(!ListUtil.isEmpty(assignedUsers)) {
                if(assignedUsers.all { it.id != chatPostMessage.from }) {
                    return@forEach
                }
            }


            // Among share messages only link shares are kept, so cards, locations and other share
            // kinds never show on the links tab. Messages of other classes pass through unchanged.
            if (chatPostMessage is ShareChatMessage
                && chatPostMessage.shareType != ShareChatMessage.ShareType.Link.toString()) {
                return@forEach
            }

            val searchMessageItemData = SearchMessageItemData()
            searchMessageItemData.mName = chatPostMessage.mMyName
            searchMessageItemData.mIsTimeLine = false
            // mType carries the query type string, either "FILE" or "SHARE", rather than a text or
            // rich-text tag.
            searchMessageItemData.mType = messageType
            searchMessageItemData.mMessage = chatPostMessage
            searchMessageItemData.msgTime = chatPostMessage.deliveryTime

            dataList.add(searchMessageItemData)
        }

        // Rows are ordered newest first here too, unlike the media results.
        dataList.sortByDescending { it.msgTime }

        return dataList
    }
}
