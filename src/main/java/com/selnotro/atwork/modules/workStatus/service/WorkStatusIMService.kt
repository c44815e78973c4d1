/*
 * Keeps one process-wide list of work status changed notify messages inside a singleton object,
 * and clear() empties that list.
 */
package com.selnotro.atwork.modules.workStatus.service

import com.selnotro.atwork.infrastructure.newmessage.post.notify.user.WorkStatusChangedNotifyMessage

object WorkStatusIMService {

    private val offlineWorkStatusChangedNotifyMessages = ArrayList<WorkStatusChangedNotifyMessage>()

    fun receiveUserWorkStatusChangedNotifyMessage(workStatusChangedNotifyMessage: WorkStatusChangedNotifyMessage, online: Boolean) {
    }

    fun triggerOfflineWorkStatusChangedNotifyMessagesFinish() {
    }

    /**
     * Any messages still in the list are dropped here.
     */
    fun clear() {
        offlineWorkStatusChangedNotifyMessages.clear()
    }
}
