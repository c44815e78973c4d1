/*
 * Body of a request that asks to bring a user into a discussion: who is invited, who handles the
 * request, the invitation's pin code, and the history shared with the newcomer (how many messages
 * and the merged message that carries them).
 */
package com.selnotro.atwork.api.sdk.discussion.requestJson

import com.google.gson.annotations.SerializedName
import com.selnotro.atwork.api.sdk.contact.model.MetaContactData
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.model.user.UserHandleInfo

class AddOrRemoveDiscussionJSON {

    enum class GroupOps {
        @SerializedName("invite")
        INVITE
    }

    @SerializedName("ops")
    var ops: GroupOps = GroupOps.INVITE

    @SerializedName("members")
    var members: List<MetaContactData> = emptyList()

    @SerializedName("handler")
    var handler: UserHandleInfo? = null

    @SerializedName("pin_code")
    var pinCode: String = ""

    @SerializedName("share_message_size")
    var mShareMessageSize: Int = 0

    @SerializedName("merge_message_id")
    var mergeMessageId: String = ""

    var name: String? = null

    var avatar: String? = null

    @SerializedName("org_code")
    var orgCode: String? = null

    @SerializedName("template_id")
    var templateId: String? = null

    @SerializedName("need_event")
    var needEvent: Boolean = true

    companion object {
        @JvmStatic
        fun createInvite(user: User, handler: UserHandleInfo?, pinCode: String?): AddOrRemoveDiscussionJSON =
            AddOrRemoveDiscussionJSON().also {
                it.ops = GroupOps.INVITE
                it.members = listOf(MetaContactData(user.mUserId ?: "", user.mDomainId ?: ""))
                it.handler = handler
                it.pinCode = pinCode ?: ""
            }

        /** The body that creates a discussion with the picked contacts. */
        @JvmStatic
        fun createDiscussion(contactList: List<ShowListItem>, name: String?, avatar: String?, orgCode: String?, templateId: String?, needEvent: Boolean): AddOrRemoveDiscussionJSON =
            AddOrRemoveDiscussionJSON().also {
                it.ops = GroupOps.INVITE
                it.members = contactList.map { contact -> MetaContactData(contact.id ?: "", contact.domainId ?: "") }
                it.name = name
                it.avatar = avatar
                it.orgCode = orgCode
                it.templateId = templateId
                it.needEvent = needEvent
            }
    }
}
