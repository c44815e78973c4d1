/*
 * Hosts TransferMessageFragment, which picks the chats the messages of the given
 * TransferMessageControlAction go to.
 */
package com.selnotro.atwork.modules.group.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.group.fragment.TransferMessageFragment
import com.selnotro.atwork.modules.group.module.TransferMessageControlAction
import com.selnotro.atwork.support.SingleFragmentActivity

/**
 * Passes its intent's extras unchanged to TransferMessageFragment as arguments. The control action
 * that getIntent puts under DATA_TRANSFER_MESSAGE_CONTROL_ACTION therefore reaches the fragment
 * under the same key.
 */
class TransferMessageActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return TransferMessageFragment().apply { arguments = intent.extras }
    }

    companion object {
        const val DATA_TRANSFER_MESSAGE_CONTROL_ACTION = "DATA_TRANSFER_MESSAGE_CONTROL_ACTION"

        @JvmStatic
        fun getIntent(context: Context, action: TransferMessageControlAction): Intent {
            // getIntent is the one place shown here that puts the action into the intent, and it
            // needs a non-null Context for the explicit component.
            return Intent(context, TransferMessageActivity::class.java).putExtra(DATA_TRANSFER_MESSAGE_CONTROL_ACTION, action)
        }
    }
}
