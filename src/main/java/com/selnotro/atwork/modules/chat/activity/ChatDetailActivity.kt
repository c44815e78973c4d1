/*
 * Hosts the chat screen (ChatDetailFragment) and hands it the launching intent's extras: the
 * chat's "Identifier", and optionally the message to open at ("to_fixed_message_id") and whether
 * back returns to the caller ("return_back").
 */
package com.selnotro.atwork.modules.chat.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selnotro.atwork.R
import com.selnotro.atwork.modules.chat.fragment.ChatDetailFragment
import com.selnotro.atwork.support.BaseActivity
import com.selnotro.atwork.support.ResultApi
import com.selnotro.atwork.support.SingleFragmentActivity

class ChatDetailActivity : SingleFragmentActivity() {

    /** Opens the screens that the chat's "+" panel starts through the activity result API (the roll-call note). */
    val resultApi = ResultApi<BaseActivity>(this).apply { initial() }

    override fun createFragment(): Fragment {
        return ChatDetailFragment().apply {
            arguments = intent.extras ?: Bundle()
        }
    }

    /** A page the chat started from this activity (the AI assistant's) answers to the chat. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (ChatDetailFragment.GET_AI_TEXT == requestCode) {
            supportFragmentManager.fragments.filterIsInstance<ChatDetailFragment>().forEach { it.onActivityResult(requestCode, resultCode, data) }
        }
    }

    /**
     * A chat opened again while this one is on top replaces it.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, createFragment())
            .commitAllowingStateLoss()
    }

    companion object {
        const val DATA_IDENTIFIER = "Identifier"
        private const val DATA_FIXED_MESSAGE_ID = "to_fixed_message_id"
        private const val DATA_RETURN_BACK = "return_back"

        /**
         * While on, what is sent from the chat screen burns after reading.
         */
        @JvmField
        var sIsBurnMode = false

        /**
         * Opens the chat, reusing the chat screen already on top.
         */
        @JvmStatic
        fun getIntent(context: Context, identifier: String?): Intent {
            return getIntentStandard(context, identifier).apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
        }

        @JvmStatic
        @JvmOverloads
        fun getIntentStandard(context: Context, identifier: String?, toFixedMessageId: String? = null): Intent {
            val intent = Intent(context, ChatDetailActivity::class.java)
            intent.putExtra(DATA_IDENTIFIER, identifier)
            if (!toFixedMessageId.isNullOrEmpty()) {
                intent.putExtra(DATA_FIXED_MESSAGE_ID, toFixedMessageId)
            }
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            return intent
        }

        /**
         * Opens the chat at a message from another task's screen; returnBack says whether back
         * goes back to it.
         */
        @JvmStatic
        fun getIntentTask(context: Context, identifier: String?, toFixedMessageId: String?, returnBack: Boolean): Intent {
            return getIntentStandard(context, identifier, toFixedMessageId).apply {
                putExtra(DATA_RETURN_BACK, returnBack)
            }
        }
    }
}
