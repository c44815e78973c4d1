/*
 * Opens an app's detail page. The starter packs an AppBundles, plus an optional Bot and
 * SourceContext, into the intent, and createFragment hands those extras straight to
 * AppDetailFragment as its arguments.
 */
package com.selnotro.atwork.modules.appStore.ui.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.infrastructure.model.SourceContext
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.modules.appstore.ui.fragment.AppDetailFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class AppDetailActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return AppDetailFragment().also {
            // Passing the whole extras bundle means the fragment must read the same keys the
            // starter wrote, which are the class names of each type.
            it.arguments = intent.extras
        }
    }


    companion object {
        /**
         * JvmOverloads lets Java callers leave out the trailing bot and conversation context.
         */
        @JvmOverloads
        @JvmStatic
        fun startActivity(context: Context, appBundles: AppBundles,
                          bot: Bot? = null, conversationContext: SourceContext? = null
        ) {
            Intent(context, AppDetailActivity::class.java).also {
                it.putExtra(AppBundles::class.java.toString(), appBundles)
                bot?.let { b ->
                    it.putExtra(Bot::class.java.toString(), b)
                }
                conversationContext?.let { src ->
                    it.putExtra(SourceContext::class.java.toString(), src)
                }
            }.let {
                context.startActivity(it)
            }
        }
    }
}
