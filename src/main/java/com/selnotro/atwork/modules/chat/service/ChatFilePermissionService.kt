/*
 * Which chats' files may be saved to the document box: those of chats with people and groups;
 * files of service accounts and apps stay in the chat.
 */
package com.selnotro.atwork.modules.chat.service

import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap

object ChatFilePermissionService {

    @JvmStatic
    fun checkDropboxSave(sessionId: String?): Boolean {
        val session = ChatSessionDataWrap.getInstance().getSession(sessionId, null) ?: return !sessionId.isNullOrEmpty()
        return session.isUserType || session.isDiscussionType || session.isFederationType
    }
}
