/*
 * Backs a two-page pager for chat voice input: page 0 is a ChatVoiceView and page 1 is a
 * ChatInputTranslateVoiceToText view. Each page is built the first time it is requested and stored
 * in viewCacheMap. Later requests re-add the stored view, so destroyItem only detaches it. The two
 * listener fields are read only when a page is first built, so callers must set them before the
 * pager first asks for pages. getTabView builds matching tab headers from getPageTitle.
 */
package com.selnotro.atwork.modules.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.velbevan.workplus.skin.theme.core.skin.extension.setAppTypeFace
import com.selnotro.atwork.R
import com.selnotro.atwork.modules.chat.component.ChatVoiceView
import com.selnotro.atwork.modules.chat.component.translate.ChatInputTranslatePagerView
import com.selnotro.atwork.modules.chat.component.translate.ChatInputTranslateVoiceToText
import com.selnotro.atwork.modules.chat.inter.ChatDetailInputListener

class ChatInputTranslateAdapter(private val context: Context) : PagerAdapter() {

    /**
     * Maps each page position to its view. Entries are never removed, so each page view lives as
     * long as the adapter.
     */
    val viewCacheMap = HashMap<Int, View>()
    var sListener: ChatInputTranslatePagerView.OnVoiceTranslateListener? = null
    var sChatInputListener: ChatDetailInputListener? = null

    override fun getCount(): Int {
        return 2
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * Returning POSITION_NONE makes a data-set change drop and re-instantiate every page, which
     * here just re-attaches the cached views.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView: ViewGroup


        // Pages are built once and reused from the cache
        if (viewCacheMap.containsKey(position)) {
            container.addView(viewCacheMap[position]!!)
            return viewCacheMap[position]!!
        }

        if (position == 0) {
            val chatVoiceView = ChatVoiceView(context).apply {
                setChatDetailInputListener(sChatInputListener)
            }
            itemView = chatVoiceView
        } else {
            val textView = ChatInputTranslateVoiceToText(context)
            textView.listener = sListener
            textView.chatInputListener = sChatInputListener
            itemView = textView
        }
        viewCacheMap[position] = itemView
        container.addView(itemView)
        return itemView
    }


    override fun destroyItem(container: ViewGroup, position: Int, viewObject: Any) {
        container.removeView(viewObject as View)
    }


    override fun getPageTitle(position: Int): CharSequence? {
        return if (position == 0) {
            context?.getString(R.string.auth_record_name)
        } else {
            context?.getString(R.string.voice_to_text)
        }
    }


    /**
     * Inflates the tab layout without a parent and sets its title text. For example, position 1
     * gets the voice_to_text string.
     */
    fun getTabView(context: Context?, position: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.bing_tab_title, null).apply {
            val tvBingTabTitle = findViewById<TextView>(R.id.tvBingTabTitle)
            tvBingTabTitle.text = getPageTitle(position)
            tvBingTabTitle.setAppTypeFace()
        }
    }

}
