/*
 * Hosts RedEnvelopeDetailFragment for the red envelope message passed in
 * DATA_RED_ENVELOPE_MESSAGE.
 */
package com.selnotro.atwork.modules.wallet.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RedEnvelopeChatMessage
import com.selnotro.atwork.modules.wallet.fragment.RedEnvelopeDetailFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class RedEnvelopeDetailActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        // The red envelope message reaches RedEnvelopeDetailFragment only through these forwarded
        // extras.
        return RedEnvelopeDetailFragment().apply { arguments = intent.extras }
    }

    companion object {
        @JvmStatic
        fun getIntent(context: Context, redEnvelopeChatMessage: RedEnvelopeChatMessage): Intent {
            // The message is put under a literal key rather than a shared constant. The fragment
            // must read it back from its arguments under the same DATA_RED_ENVELOPE_MESSAGE
            // string.
            return Intent(context, RedEnvelopeDetailActivity::class.java)
                .putExtra("DATA_RED_ENVELOPE_MESSAGE", redEnvelopeChatMessage)
        }
    }
}
