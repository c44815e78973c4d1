/*
 * Models a discussion note chat message made of a topic, an optional example format, numbered
 * contributor entries and a remark, and turns it into display text or into a DiscussionNote model.
 * getShowContent builds the full text. getCollapseContent builds a shorter text that keeps only
 * one sender's entries. getCollapseMessage and getCurrentDisplayContent choose between the two
 * using isExpand and the MESSAGE_COLLAPSE_SIZE threshold. The companion factory fills the fields
 * from a received map's body, then lets the base class read its own values.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion

import android.text.TextUtils
import com.selnotro.atwork.infrastructure.R
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.w6s.model.discussion.DiscussionNote
import com.w6s.model.discussion.DiscussionNoteItemContent
import com.w6s.model.discussion.DiscussionNoteParticipant

class DiscussionNoteMessage: ChatPostMessage() {

    var isExpand = false

    @Expose
    @SerializedName(RECIPIENT_COUNT)
    var recipientCount: Int = 0

    @Expose
    @SerializedName(CONTENTS)
    var contents: ArrayList<NoteItemContent> = arrayListOf()

    @Expose
    @SerializedName(CREATOR)
    var creator: NoteCreator = NoteCreator()

    @Expose
    @SerializedName(NOTE)
    var note: Note = Note()

    /**
     * Sent in getChatBody with the other note fields, but never used when building display text.
     */
    @Expose
    @SerializedName(SELVES)
    var selves: ArrayList<NoteItemContent> = arrayListOf()



    override fun clone(): Any {
        return super.clone()
    }

    /**
     * Puts creator, contents, note and selves under their serialized keys; recipientCount is not
     * included in the body.
     */
    override fun getChatBody(): HashMap<String, Any> {

        val body = HashMap<String, Any>()

        body[CREATOR] = creator
        body[CONTENTS] = contents
        body[NOTE] = note
        body[SELVES] = selves

        return body
    }

    override fun getChatType(): ChatPostMessage.ChatType {
        return ChatPostMessage.ChatType.Text
    }

    override fun getSessionShowTitle(): String {
        return getShowContent()
    }

    /**
     * Collapsing needs more than MESSAGE_COLLAPSE_SIZE entries, so with two or fewer entries the
     * full text always comes back; with three or more, getCollapseContent decides.
     */
    fun getCollapseMessage(senderId:String): String {
        return if(contents.size > MESSAGE_COLLAPSE_SIZE){
            getCollapseContent(senderId)
        }else{
            getShowContent()
        }
    }

    override fun getSearchAbleString(): String {
        return getShowContent()
    }

    fun getCurrentDisplayContent():String{
        return if(isExpand){
            getShowContent()
        }else{
            // from is this message's own sender, so the collapsed view keeps that sender's
            // entries.
            getCollapseMessage(from)
        }
    }

    /**
     * Builds the topic line, then a localized example label followed by the format, then the
     * entries numbered from 1 (each on a new line, so a blank line comes first), then the remark
     * after an empty line; an empty topic, format or remark is left out.
     */
    private fun getShowContent():String{
        val sb = StringBuilder()
        if(note.topic.isNotEmpty()){
            sb.append(note.topic)
            sb.append("\n")
        }

        if(note.format.isNotEmpty()){
            sb.append("${appContext.getString(R.string.message_example)} ${note.format}")
            sb.append("\n")
        }

        for( i in contents.indices){
            sb.append("\n${(i + 1)}.${contents[i].content}")
        }

        if(note.remark.isNotEmpty()){
            sb.append("\n\n${note.remark}")
        }

        return sb.toString()
    }

    private fun getCollapseContent(senderId:String):String{
        val sb = StringBuilder()
        if(note.topic.isNotEmpty()){
            sb.append(note.topic)
            sb.append("\n")
        }

        if(note.format.isNotEmpty()){
            sb.append("${appContext.getString(R.string.message_example)} ${note.format}")
            sb.append("\n")
        }
        sb.append("\n")
        sb.append(appContext.getString(R.string.message_expand))
        sb.append("\n")
        // Entries keep their original numbers, so with three entries where only the second belongs
        // to senderId, the text shows just 2.<content> after the expand hint.
        var myCount = 0
        for( i in contents.indices){
            if(contents[i].participant.userId == senderId){
                myCount++
                sb.append("\n${(i + 1)}.${contents[i].content}")
            }
        }
        // If the sender wrote no entries or all of them, a collapsed view would hide all or
        // nothing, so the full text is returned instead.
        if(myCount == 0 || myCount == contents.size){
            return getShowContent()
        }

        if(note.remark.isNotEmpty()){
            sb.append("\n\n${note.remark}")
        }

        return sb.toString()
    }


    /**
     * Builds a fresh DiscussionNote stamped with the current time, not with any time carried by
     * the message.
     */
    fun covertToDiscussionNote():DiscussionNote{
        val rst = DiscussionNote()
        rst.createTime = System.currentTimeMillis()
        with(rst.discussionCreator){
            avatar = creator.avatar
            domainId = creator.domainId
            userId = creator.userId
            username = creator.username
        }
        with(rst.discussionNoteId){
            id = note.noteId.id
            discussionId = note.noteId.discussionId
            domainId = note.noteId.domainId
        }
        rst.format = note.format
        rst.topic = note.topic
        rst.remark = note.remark
        // Each attr is a map; one holding the value participants supplies the participant count
        // from its value entry, or 0 when that entry is absent, and a later match overwrites an
        // earlier one.
        if (note.attrs.isEmpty().not()){
            for(item in note.attrs) {
                item.takeIf {
                    it.containsValue(PARTICIPANTS)
                }?.also {
                    rst.participant = it["value"]?.toInt() ?: 0
                }
            }
        }

        with(rst){
            // The format line, when present, takes index 0 and the contents follow it
            var index = 0
            // A format becomes item 0, attributed to the creator but with participant userId and
            // type set to Example and createTime -1. Entries then take 1, 2 and so on, so two
            // contents get indexes 1 and 2, or 0 and 1 when there is no format.
            if(TextUtils.isEmpty(note.format).not()){
                index ++
                discussionNoteItemDetails.add(DiscussionNoteItemContent(DiscussionNoteParticipant(creator.userId,creator.username,creator.domainId),note.format,0,"", -1).apply {
                    participant.userId = "Example"
                    type = "Example"
                })
            }

            for (item in contents) {
                discussionNoteItemDetails.add(DiscussionNoteItemContent(DiscussionNoteParticipant(item.participant.userId, item.participant.userName, item.participant.domainId),item.content,index,"",item.createTime))
                index++
            }
        }
        return rst
    }

    companion object{
        /**
         * Turns the body back into JSON and parses it into this class's fields, then lets the base
         * class read post values from the whole map and chat values from the body, which must be a
         * map.
         */
        fun getDiscussionNoteMessageFromJson(jsonMap:Map<String,Any>): DiscussionNoteMessage {

            var message = Gson().fromJson(Gson().toJson(jsonMap["body"]), DiscussionNoteMessage::class.java)

            message.initPostTypeMessageValue(jsonMap)
            message.initChatTypeMessageValue(jsonMap["body"] as Map<String, Any>)

            return message
        }
    }

    override fun needCount(): Boolean {
        return true
    }

    override fun needNotify(): Boolean {
        return true
    }


}
