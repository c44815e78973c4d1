/*
 * Parcelable value holding one reply text, its agent users, some flags and a list position.
 * getTitle falls back to a localized string when reply is null. toSetWorkStatusReplayData maps the
 * value into the API request form using agent usernames. getAtSpaceTagReply rewrites mentions for
 * display.
 */
package com.selnotro.atwork.modules.workStatus.ui.model

import android.content.Context
import android.os.Parcelable
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.workStatus.model.SetWorkStatusReplyData
import com.selnotro.atwork.infrastructure.model.user.UserHandleInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class DisplayWorkStatusReply(
    val reply: String?,
    val agents: List<UserHandleInfo>?,

    val system: Boolean = false,
    val using: Boolean = false,

    var selected: Boolean = false,

    val position: Int = -1
): Parcelable {

    fun getTitle(context: Context): String {
        return reply ?: context.getString(R.string.common_nothing)
    }

    fun toSetWorkStatusReplayData(): SetWorkStatusReplyData? {

       // Gives null whenever reply is null; a null agents list passes on as a null username list.
       return this.reply?.let {
           SetWorkStatusReplyData(it, this.agents?.map { userHandleInfo ->
               userHandleInfo.mUsername
           })
       }
    }

    // Marks each agent's "@name " tag with a non-breaking space instead of a plain space
    fun getAtSpaceTagReply(): String? {
        var atSpaceTagReply = reply?: return null

        this.agents?.let {
            it.forEach { agent ->
                val tagWithSpace = "@${agent.mShowName}\u00A0"
                if (!atSpaceTagReply.contains(tagWithSpace)) {
                    // Changes only the first "@name " for each agent; later repeats keep their
                    // plain space.
                    atSpaceTagReply = atSpaceTagReply.replaceFirst("@${agent.mShowName} ", tagWithSpace)
                }
            }
        }
        return atSpaceTagReply
    }

}
