/*
 * Backs the Bing home ViewPager with one BingContentPagerView per entry in bingPagerList, and
 * keeps the TabLayout's titles and badges current. Page views are created once per position and
 * reused from viewCacheMap, so refresh and selection-mode changes reach every page built so far.
 * When pages 1 and 3 are first built, they observe the unconfirmed and unread counts of
 * BingManagerV2 and redraw their tab badge. notifyNum holds whichever of those counts arrived
 * last.
 */
package com.selnotro.atwork.modules.bing.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.PagerAdapter
import com.velbevan.workplus.skin.theme.core.skin.extension.setAppTypeFace
import com.selnotro.atwork.R
import com.selnotro.atwork.manager.BingManagerV2
import com.selnotro.atwork.modules.bing.component.BingContentPagerView
import com.selnotro.atwork.modules.bing.listener.OnBingItemMoreClickListener
import com.selnotro.atwork.modules.bing.model.BingRoom
import com.selnotro.atwork.modules.bing.vm.BingMainVM
import com.google.android.material.tabs.TabLayout
import com.w6s.module.bing.model.Bing

/**
 * Bing首页展示viewpager的adapter
 */
class BingMainPagerAdapter(
    val fragment: Fragment,
    private val mainVM: BingMainVM,
    val lifecycleOwner: LifecycleOwner,
    private val tabLayout: TabLayout,
    /**
     * 需展示的viewpager列表
     */
    val bingPagerList: ArrayList<Int>,

    val listener: OnBingItemMoreClickListener?
) : PagerAdapter() {

    private val viewCacheMap = HashMap<Int, BingContentPagerView>()


    /**
     *  是否批量操作模式
     */
    var isSelectedMode = false

    val selectBingList = arrayListOf<BingRoom>()

    /**
     * 用以更新角标
     */
    private var notifyNum = 0


    fun onRefresh() {
        // Loops over positions 0 up to the cache size and passes each cached page its own
        // position.
        for (position in 0 until viewCacheMap.size) {
            viewCacheMap[position]?.onRefresh(position)
        }
    }

    override fun getCount(): Int {
        return bingPagerList.size
    }

    /**
     * 是否批量操作模式
     */
    fun setSelectMode(selectMode: Boolean) {
        isSelectedMode = selectMode

        // Only pages already in the cache get the new flag here.
        viewCacheMap.forEach {
            it.value.setSelectMode(isSelectedMode)
        }
    }


    override fun instantiateItem(container: ViewGroup, position: Int): View {

        // A cached page is re-added rather than rebuilt, which also keeps the count observers
        // below from being registered twice.
        if (viewCacheMap.containsKey(position)) {
            container.addView(viewCacheMap[position]!!)
            return viewCacheMap[position]!!
        }

        val view = BingContentPagerView(fragment, this, mainVM, lifecycleOwner, position, listener)
        viewCacheMap[position] = view
        container.addView(view)

        // For example, an unconfirmed count of 5 sets notifyNum to 5, and the badge on tab 1 then
        // shows 5.
        when(position) {
            1 -> {
                BingManagerV2.INSTANCE.unconfirmCount.observe(lifecycleOwner) {
                    notifyNum = it
                    updateTabView(fragment.requireContext(), 1)
                }
            }
            3 -> {
                BingManagerV2.INSTANCE.unreadCount.observe(lifecycleOwner) {
                    notifyNum = it
                    updateTabView(fragment.requireContext(), 3)
                }
            }
        }

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, viewObject: Any) {
        // The view stays in viewCacheMap for the next instantiateItem call at this position.
        container.removeView(viewObject as View)
    }


    /**
     * 获取对应position的tab view
     */
    fun getTabView(context: Context, position: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.bing_tab_title, null)
        val tvTitle = view.findViewById<TextView>(R.id.tvBingTabTitle)
        val tvNotifyNum = view.findViewById<TextView>(R.id.bingUnreadNum)

        tvTitle.text = getPageTitle(position)
        tvTitle.setAppTypeFace()

        // The badge starts from the last observed count and is empty when that count is zero.
        tvNotifyNum.text = if (notifyNum > 0) notifyNum.toString() else ""
        return view
    }

    override fun getPageTitle(position: Int): CharSequence {
        // requireContext throws if the fragment is detached, and positions past 3 fall back to the
        // flag-sort title.
        return fragment.requireContext().getString(
            when (position) {
                0 -> R.string.all
                1 -> R.string.user_un_read
                2 -> R.string.bing_sent
                3 -> R.string.bing_new_reply_title
                else -> R.string.sort_by_flag
            }
        )
    }


    /**
     * 更新tab view的状态
     */
    private fun updateTabView(context: Context, position: Int) {
        // If there is no tab or no custom view at this position, the update does nothing.
        val itemView = tabLayout.getTabAt(position)?.customView
        val tvTitle: TextView? = itemView?.findViewById(R.id.tvBingTabTitle)
        val tvNotifyNum = itemView?.findViewById<TextView>(R.id.bingUnreadNum)

        tvTitle?.text = getPageTitle(position)
        tvNotifyNum?.text = if (notifyNum > 0) notifyNum.toString() else ""
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    fun onPagerDataObserved(notifyList: ArrayList<Bing>, position: Int) {
    }


}
