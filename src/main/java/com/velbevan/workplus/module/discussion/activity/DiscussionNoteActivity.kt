/*
 * Hosts the discussion note screen. startActivity writes the mode, creator, note, discussion id
 * and message id into the intent under the keys from DiscussionNoteConstants. It then launches the
 * screen through resultApi instead of the context, and createFragment hands the bundle field to
 * the fragment as its arguments.
 */
package com.velbevan.workplus.module.discussion.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.velbevan.workplus.module.discussion.fragment.DiscussionNoteFragment
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.support.BaseActivity
import com.selnotro.atwork.support.ResultApi
import com.selnotro.atwork.support.SingleFragmentActivity
import com.w6s.model.discussion.DiscussionNote

class DiscussionNoteActivity : SingleFragmentActivity() {

    private var bundle: Bundle? = null

    override fun createFragment(): Fragment {
        // The fragment receives whatever bundle holds at the moment createFragment runs.
        return DiscussionNoteFragment().apply { arguments = this@DiscussionNoteActivity.bundle }
    }

    companion object {
        /**
         * Java callers get an extra overload without messageId, in which messageId falls back to
         * null.
         */
        @JvmOverloads
        fun startActivity(context: Context, resultApi: ResultApi<BaseActivity>, mode: Int, messageId: String? = null, discussionId: String, creator: User?, discussionNote: DiscussionNote?) {
            val intent = Intent(context, DiscussionNoteActivity::class.java)
            // CreateMode and CheckMode are the mode values defined alongside these keys.
            intent.putExtra(INTENT_KEY_DISCUSSION_NOTE_MODE, mode)
            intent.putExtra(INTENT_KEY_DISCUSSION_NOTE_CREATOR, creator)
            intent.putExtra(INTENT_KEY_DISCUSSION_NOTE, discussionNote)
            intent.putExtra(INTENT_KEY_DISCUSSION_ID, discussionId)
            // A null messageId is still written, so the extra key exists with a null value.
            intent.putExtra(INTENT_KEY_MESSAGE_ID, messageId)
            resultApi.starActivity(intent)
        }
    }

}
