/*
 * Shows chat history filtered by message type, pairing MessageByTypeFragment with an intent that
 * carries the chosen type and view action.
 */
package com.velbevan.workplus.module.chat.activity

import android.content.Context
import android.content.Intent
import com.velbevan.workplus.module.chat.SearchMessageType
import com.velbevan.workplus.module.chat.fragment.MessageByTypeFragment

/**
 * 按类型过滤显示聊天记录
 */
class MessageByTypeActivity : BaseMessageHistoryActivity() {
    companion object {
        fun getIntent(context: Context, type: SearchMessageType, messageHistoryViewAction: MessageHistoryViewAction?): Intent {
            val intent =  Intent(context, MessageByTypeActivity::class.java)
            // Stored under a literal key, so any reader must spell it the same way.
            intent.putExtra("MESSAGE_HISTORY_TYPE", type)
            // The action may be null here.
            intent.putExtra(MessageHistoryActivity.DATA_MESSAGE_HISTORY_VIEW_ACTION, messageHistoryViewAction)
            return intent
        }
    }

    override fun createFragment(): MessageByTypeFragment {
        return MessageByTypeFragment()
    }
}
