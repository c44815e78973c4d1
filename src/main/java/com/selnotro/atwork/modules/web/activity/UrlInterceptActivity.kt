/*
 * Hosts the link-check screen (UrlInterceptFragment) for a link the user tapped; the fragment reads
 * the WebViewControlAction getIntent packs under the action's class name.
 */
package com.selnotro.atwork.modules.web.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.modules.web.fragment.UrlInterceptFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class UrlInterceptActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return UrlInterceptFragment().apply { arguments = intent.extras }
    }

    companion object {
        @JvmStatic
        fun getIntent(context: Context, action: WebViewControlAction): Intent =
            Intent(context, UrlInterceptActivity::class.java).putExtra(WebViewControlAction::class.java.toString(), action)
    }
}
