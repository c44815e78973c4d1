/*
 * Plain chat history screen that hosts MessageHistoryFragment; its companion owns the extra key
 * shared by the tag and type history activities.
 */
package com.velbevan.workplus.module.chat.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.chat.fragment.MessageHistoryFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class MessageHistoryActivity : SingleFragmentActivity() {

    companion object {
        /**
         * Used by MessageByTagActivity and MessageByTypeActivity too, so renaming it changes all
         * three intents.
         */
        const val DATA_MESSAGE_HISTORY_VIEW_ACTION = "DATA_MESSAGE_HISTORY_VIEW_ACTION"

        fun getIntent(ctx: Context, messageHistoryViewAction: BaseMessageHistoryActivity.MessageHistoryViewAction): Intent {
            return Intent(ctx, MessageHistoryActivity::class.java).apply {
                putExtra(DATA_MESSAGE_HISTORY_VIEW_ACTION, messageHistoryViewAction)
            }
        }
    }

    override fun createFragment(): Fragment {
        return MessageHistoryFragment()
    }

}
