/*
 * Records, per conversation, the delivery time of the latest message received, which is where the
 * next offline replay starts. The records live in a preferences file of their own.
 */
package com.selnotro.atwork.manager.im

import android.content.Context
import com.velbevan.threadGear.HighPriorityCachedTreadPoolExecutor
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage

object OfflineMessagesReplayStrategyTimeWatcher {

    private const val PREFERENCES_NAME = "offline_messages_replay_time"

    private fun preferences() = BaseApplicationLike.baseContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Keeps the message's delivery time when it is later than the one recorded for its
     * conversation.
     */
    @JvmStatic
    fun updateLastMessageTimeDirect(message: ChatPostMessage) {
        val key = (if (ParticipantType.Discussion == message.mToType) message.to else message.from) ?: return
        val preferences = preferences()
        if (message.deliveryTime > preferences.getLong(key, 0L)) {
            preferences.edit().putLong(key, message.deliveryTime).apply()
        }
    }

    /**
     * Forgets every record, then calls onDone on the main thread.
     */
    @JvmStatic
    fun removeMessageRecordsAll(onDone: () -> Unit) {
        HighPriorityCachedTreadPoolExecutor.getInstance().execute {
            preferences().edit().clear().commit()
            BaseApplicationLike.runOnMainThread { onDone() }
        }
    }
}
