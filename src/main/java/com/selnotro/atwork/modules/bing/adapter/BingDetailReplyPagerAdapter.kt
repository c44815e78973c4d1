/*
 * Backs the Bing detail reply ViewPager with one BingReplyContentPagerView per entry in
 * bingReplyPagerList, and keeps tab titles and unread badges in the TabLayout. Page views are
 * cached by position, so reply attachments and voice clips reach page 0 through the add methods.
 * onDataObserved stores a reply count and redraws that tab's custom view. That view must come from
 * getTabView, because both methods use the same view ids.
 */
package com.selnotro.atwork.modules.bing.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import com.velbevan.workplus.skin.theme.core.skin.extension.setAppTypeFace
import com.selnotro.atwork.R
import com.selnotro.atwork.modules.bing.component.BingReplyContentPagerView
import com.selnotro.atwork.modules.bing.vm.BingDetailVM
import com.google.android.material.tabs.TabLayout
import com.w6s.ctxApp
import com.w6s.module.bing.model.Bing
import com.w6s.module.bing.model.BingAttachment
import com.w6s.module.bing.model.BingReply

/**
 * Bing回复、回复消息 viewpager的adapter
 */

class BingDetailReplyPagerAdapter(
        private val fragment: Fragment,

        /**
         * 当前的bing
         */
        private val bing: Bing?,

        /**
         * fragment vm
         */
        private val replyVM: BingDetailVM,

        private val tabLayout: TabLayout,

        /**
         * 需展示的viewpager列表
         */
        val bingReplyPagerList: ArrayList<Int>
): PagerAdapter() {

    /**
     * 未读回复消息数
     */
    private var notifyNum = 0

    /**
     * 当作缓存使用, 进行V优化
     */
    private val viewCacheMap = HashMap<Int, BingReplyContentPagerView>()


    override fun getCount(): Int {
        return bingReplyPagerList.size
    }

    /**
     * 添加回复附件
     */
    fun addReplyAttachment(attachment: BingAttachment) {
        // If page 0 has not been instantiated yet, the attachment is dropped.
        viewCacheMap[0]?.addReplyAttachment(attachment)
    }

    /**
     * 添加回复语音
     */
    fun addReplyVoice(duration: Int, attachment: BingAttachment) {
        viewCacheMap[0]?.addReplyVoice(duration, attachment)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A new view is built on each call and replaces any view cached for this position.
        val view = BingReplyContentPagerView(fragment, bing, this, replyVM, position)
        viewCacheMap[position] = view

        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, viewObject: Any) {
        // The removed view stays cached, so page 0 can still take replies.
        container.removeView(viewObject as View)
    }

    fun onDataObserved(notifyList: ArrayList<BingReply>, position: Int) {
        // Empty input returns early, which leaves the previous badge count in place.
        if (notifyList.isEmpty()) {
            return
        }

        notifyNum = notifyList.size

        // requireContext throws when the fragment is detached. For example, three replies at
        // position 1 set that tab's badge to 3.
        updateTabView(fragment.requireContext(), position)
    }



    /**
     * 对tab view的处理
     */
    fun getTabView(context: Context, position: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.bing_tab_title, null)
        val tvTitle = view.findViewById<TextView>(R.id.tvBingTabTitle)
        val tvNotifyNum = view.findViewById<TextView>(R.id.bingUnreadNum)

        tvTitle.text = getPageTitle(position)
        tvTitle.setAppTypeFace()


        return view
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Position 0 is the all page, and any other position gets the reply-only title.
        return ctxApp.getString(
            when (position) {
                0 -> R.string.all
                else -> R.string.bing_reply_only
            }
        )
    }


    private fun updateTabView(context: Context, position: Int) {
        val itemView = tabLayout.getTabAt(position)?.customView
        val tvTitle: TextView? = itemView?.findViewById(R.id.tvBingTabTitle)
        val tvNotifyNum = itemView?.findViewById<TextView>(R.id.bingUnreadNum)

        tvTitle?.text = getPageTitle(position)
        // A zero count shows an empty badge rather than 0.
        tvNotifyNum?.text = if (notifyNum > 0) notifyNum.toString() else ""

    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
}
