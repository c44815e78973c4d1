/*
 * Shows chat history filtered by tag: the activity only supplies MessageByTagFragment, and
 * getIntent packs the view action for it.
 */
package com.velbevan.workplus.module.chat.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.velbevan.workplus.module.chat.fragment.MessageByTagFragment

/**
 * 按标签过滤显示聊天记录
 */
class MessageByTagActivity : BaseMessageHistoryActivity() {
    companion object {
        fun getIntent(context: Context, messageHistoryViewAction: MessageHistoryViewAction): Intent {
            val intent =  Intent(context, MessageByTagActivity::class.java)
            // The action goes under MessageHistoryActivity's key, the same one the type screen
            // uses.
            intent.putExtra(MessageHistoryActivity.DATA_MESSAGE_HISTORY_VIEW_ACTION, messageHistoryViewAction)
            return intent
        }
    }

    override fun createFragment(): Fragment {
        return MessageByTagFragment()
    }
}
