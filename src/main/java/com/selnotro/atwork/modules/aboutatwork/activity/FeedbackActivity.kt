/*
 * Hosts FeedbackFragment. With an app's bundle in DATA_APP_BUNDLES the feedback may be about that
 * app; without one it is about the client.
 */
package com.selnotro.atwork.modules.aboutatwork.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.modules.aboutatwork.fragment.FeedbackFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class FeedbackActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return FeedbackFragment().apply { arguments = intent.extras }
    }

    companion object {
        const val DATA_APP_BUNDLES = "DATA_APP_BUNDLES"

        @JvmStatic
        fun getIntent(context: Context, appBundles: AppBundles?): Intent {
            return Intent(context, FeedbackActivity::class.java).putExtra(DATA_APP_BUNDLES, appBundles)
        }
    }
}
