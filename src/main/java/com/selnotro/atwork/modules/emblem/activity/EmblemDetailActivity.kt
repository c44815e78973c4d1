/*
 * Hosts an EmblemDetailFragment as the only fragment of the screen. The companion launcher packs
 * the emblem id and the user id into intent extras under the shared INTENT_EMBLEM_ID and
 * INTENT_EMBLEM_USER keys, so the screen receives both ids.
 */
package com.selnotro.atwork.modules.emblem.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.emblem.fragment.EmblemDetailFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class EmblemDetailActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return EmblemDetailFragment()
    }

    companion object {

        fun startActivity(context: Context, emblemId: String, userId: String) {
            val intent = Intent(context, EmblemDetailActivity::class.java)
            intent.putExtra(INTENT_EMBLEM_ID, emblemId)
            intent.putExtra(INTENT_EMBLEM_USER, userId)
            context.startActivity(intent)
        }
    }
}
