/*
 * Builds the intent for a screen hosting DiscussionMemberSelectOrBotFragment, carrying a bot list
 * and a member-select control action. Unlike the other bot screens, it returns the Intent and
 * leaves the caller to start it. It also keeps its fragment so it can pass activity results on to
 * it.
 */
package com.selnotro.atwork.modules.bot.ui.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.modules.bot.ui.fragment.DiscussionMemberSelectOrBotFragment
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberSelectControlAction
import com.selnotro.atwork.support.SingleFragmentActivity

class DiscussionMemberSelectOrBotActivity : SingleFragmentActivity() {

    /**
     * This is set only in createFragment. It stays null before then, and the safe call in
     * onActivityResult drops any result that arrives earlier.
     */
    private var fragment: DiscussionMemberSelectOrBotFragment? = null


    companion object {
        const val DATA_BOT_LIST = "DATA_BOT_LIST"

        const val VALUE_SHOW_BOT = "VALUE_SHOW_BOT"

        @JvmStatic
        fun getIntent(context: Context, botData: List<Bot>, discussionMemberSelectControlAction: DiscussionMemberSelectControlAction): Intent {
            val intent = Intent()
            // The list is copied into an ArrayList so that putExtra gets a concrete Serializable
            // list, whatever List type the caller passed.
            intent.putExtra(DATA_BOT_LIST, ArrayList(botData))
            intent.putExtra("DATA_DISCUSSION_MEMBER_SELECT_CONTROL_ACTION", discussionMemberSelectControlAction)
            intent.setClass(context, DiscussionMemberSelectOrBotActivity::class.java)
            return intent
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result goes to the hosted fragment after the base class has handled it.
        fragment?.onActivityResult(requestCode, resultCode, data)


    }

    override fun createFragment(): Fragment {
        fragment = DiscussionMemberSelectOrBotFragment()
        return fragment!!
    }
}
