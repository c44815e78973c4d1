/*
 * Shows one page per reaction sticker, each listing the users who reacted with it, and builds a
 * matching tab header with the sticker and a count. Pages are built once per sticker and kept in
 * viewCacheMap, so destroyItem only detaches a page and instantiateItem attaches the same view
 * again. Pages and tab counts both come from getPopupClients, so a tab's count equals the length
 * of its page list.
 */
package com.selnotro.atwork.modules.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.model.ReactionMessage
import com.selnotro.atwork.infrastructure.newmessage.model.ReactionMessageClient
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.modules.chat.component.bottomsheet.ReactionMessageClientView
import com.rockerhieu.emojicon.EmojiconTextView
import com.w6s.ctxApp
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

class ReactionMessageListPagerAdapter(val context: Context, val reactionMessages: List<ReactionMessage>) : PagerAdapter() {

    /**
     * Keyed by sticker, and entries are never removed, so a page keeps the client list computed
     * when it was first built.
     */
    private val viewCacheMap = HashMap<String, ReactionMessageClientView>()

    override fun getCount(): Int {
        return reactionMessages.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        if (viewCacheMap.containsKey(reactionMessages[position].sticker)) {
            val view = viewCacheMap[reactionMessages[position].sticker]!!
            container.addView(view)
            return view
        } else {
            val view = ReactionMessageClientView(context).apply {
                setReactionMessageClients(getPopupClients(position))
            }
            viewCacheMap[reactionMessages[position].sticker] = view
            container.addView(view)
            return view
        }
    }

    /**
     * The view stays in viewCacheMap for later reuse.
     */
    override fun destroyItem(container: ViewGroup, position: Int, viewObject: Any) {
        container.removeView(viewObject as View)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return reactionMessages[position].sticker
    }

    /**
     * Drops clients whose type is "Emoji" or "Ellipse", then swaps the logged-in user to the
     * front. For example, [A, B, Me] becomes [Me, B, A], so the other clients can change order.
     */
    private fun getPopupClients(position: Int): MutableList<ReactionMessageClient> {
        val clients = reactionMessages[position].clients.filterTo(ArrayList()) {
            it.type != "Emoji" && it.type != "Ellipse"
        }

        val currentClient = clients.firstOrNull { it.userId == LoginUserInfo.getInstance().getLoginUserId(ctxApp) }
        if (currentClient != null) {
            val index = clients.indexOf(currentClient)
            Collections.swap(clients, 0, index)
        }

        return clients
    }

    /**
     * Inflated without a parent, then filled from the same title and filtered list that the page
     * uses.
     */
    fun getTabView(context: Context, position: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.tab_title_reaction_message, null)
        val tvEmoji = view.findViewById<EmojiconTextView>(R.id.tvEmoji)
        val tvMemberCount = view.findViewById<TextView>(R.id.tvMemberCount)

        tvEmoji.text = getPageTitle(position)
        tvMemberCount.text = getPopupClients(position).size.toString()

        return view
    }
}
