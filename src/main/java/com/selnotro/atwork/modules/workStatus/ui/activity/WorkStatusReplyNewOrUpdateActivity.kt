/*
 * Lets a fragment open an editor for a work status reply, passing an existing
 * DisplayWorkStatusReply or null, and receive the outcome in a callback. startActivity registers
 * the result contract under a fixed key and launches it with the target. createIntent forwards
 * that target to getIntent, and parseResult reads the reply back from the result intent.
 */
package com.selnotro.atwork.modules.workStatus.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import com.velbevan.ktx.activity.registerActivityResultDirectly
import com.selnotro.atwork.modules.workStatus.ui.fragment.WorkStatusReplyNewOrUpdateFragment
import com.selnotro.atwork.modules.workStatus.ui.model.DisplayWorkStatusReply
import com.selnotro.atwork.support.SingleFragmentActivity

class WorkStatusReplyNewOrUpdateActivity : SingleFragmentActivity() {
    override fun createFragment(): Fragment {
        return WorkStatusReplyNewOrUpdateFragment()
    }

    companion object {

        fun startActivity(
            fragment: Fragment,
            targetDisplayWorkStatusReply: DisplayWorkStatusReply? = null,
            block: (DisplayWorkStatusReply?) -> Unit
        ) {

            // Unlike the icon picker, block is called even when the result is null, for example
            // after a cancel, so callers have to handle null.
            fragment.registerActivityResultDirectly("WorkStatusReplyNewOrUpdateActivityResultContract", WorkStatusReplyNewOrUpdateActivityResultContract()) { displayWorkStatusReply ->

                block(displayWorkStatusReply)

            }.launch(targetDisplayWorkStatusReply)
        }

        fun getIntent(
            context: Context,
            targetDisplayWorkStatusReply: DisplayWorkStatusReply? = null
        ): Intent {
            return Intent(context, WorkStatusReplyNewOrUpdateActivity::class.java).apply {
                // A null target leaves the extra out, so the opened screen finds no
                // DisplayWorkStatusReply under this key.
                if (targetDisplayWorkStatusReply != null) {
                    putExtra(DisplayWorkStatusReply::class.java.toString(), targetDisplayWorkStatusReply)
                }
            }
        }
    }


    class WorkStatusReplyNewOrUpdateActivityResultContract:
        ActivityResultContract<DisplayWorkStatusReply?, DisplayWorkStatusReply?>(
    ) {

        override fun parseResult(resultCode: Int, intent: Intent?): DisplayWorkStatusReply? {
            return intent?.let {
                // Gives null when no intent comes back or resultCode isn't RESULT_OK; a RESULT_OK
                // intent without the extra also gives null.
                if (resultCode != Activity.RESULT_OK) {
                    null
                } else {
                    it.getParcelableExtra<DisplayWorkStatusReply>(DisplayWorkStatusReply::class.java.toString())
                }
            }
        }

        override fun createIntent(context: Context, input: DisplayWorkStatusReply?): Intent {
            return getIntent(context, input)
        }

    }
}
