/*
 * Hosts GiveRedEnvelopeFragment for the groups picked in the wallet (DATA_DISCUSSION_LIST).
 */
package com.selnotro.atwork.modules.wallet.activity

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.wallet.fragment.GiveRedEnvelopeFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class GiveRedEnvelopeActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        // The picked groups reach GiveRedEnvelopeFragment only through these forwarded extras,
        // under the DATA_DISCUSSION_LIST key.
        return GiveRedEnvelopeFragment().apply { arguments = intent.extras }
    }

    companion object {
        @JvmStatic
        fun getMultiDiscussionsIntent(context: Context, sessions: ArrayList<out Parcelable>?): Intent {
            return Intent(context, GiveRedEnvelopeActivity::class.java)
                .putParcelableArrayListExtra("DATA_DISCUSSION_LIST", sessions)
        }
    }
}
