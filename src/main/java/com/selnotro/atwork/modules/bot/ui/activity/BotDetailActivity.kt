/*
 * Opens a single-fragment screen showing BotDetailFragment for a given Bot.
 */
package com.selnotro.atwork.modules.bot.ui.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.modules.bot.ui.fragment.BotDetailFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class BotDetailActivity : SingleFragmentActivity() {
    companion object {
        /**
         * The webhook screens reuse this key for their Bot extra, so renaming it changes what they
         * send too.
         */
        const val DATA_BOT = "DATA_BOT"

        /**
         * A null Bot is still stored under DATA_BOT, so the fragment reading it can get null.
         */
        fun startActivity(context: Context, data: Bot?) {
            val intent = Intent(context, BotDetailActivity::class.java)
            intent.putExtra(DATA_BOT, data)
            context.startActivity(intent)
        }
    }

    override fun createFragment(): Fragment {
        return BotDetailFragment()
    }
}
