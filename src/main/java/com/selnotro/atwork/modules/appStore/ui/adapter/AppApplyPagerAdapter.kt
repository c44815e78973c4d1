/*
 * Backs a ViewPager with one page per application statistics entry. Each page is an
 * AppApplyListPagerView keyed by appId and filtered by the current status and keyword. Pages are
 * cached in a map, so swiping away only detaches a view, and a returning page is reattached and
 * given the latest refresh app id. getItemPosition always returns POSITION_NONE, so
 * notifyDataSetChanged rebuilds every page, and clear resets the cache and status so the next
 * pages are built fresh. Tab titles come from the same list and add counts for the active status.
 */
package com.selnotro.atwork.modules.appStore.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import com.velbevan.workplus.skin.theme.core.skin.extension.setAppTypeFace
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.app.responseJson.AppApplyStatistics
import com.selnotro.atwork.infrastructure.model.orgization.Organization
import com.selnotro.atwork.manager.OrganizationManager
import com.selnotro.atwork.modules.appStore.ui.component.AppApplyListPagerView
import com.w6s.ctxApp

@SuppressLint("InflateParams")
class AppApplyPagerAdapter(
    private val fa: FragmentActivity,
    private val fragment: Fragment,
    private var status: String,
    private val applyStatisticsList: MutableList<AppApplyStatistics>
) : PagerAdapter() {


    /**
     * Views outlive destroyItem and stay here until clear, so a page keeps its list state across
     * swipes.
     */
    private val viewCacheMap = HashMap<String, AppApplyListPagerView>()
    /**
     * Only cached pages receive this value, when they are reinstantiated. Newly created pages do
     * not get it.
     */
    private var refreshAppId = ""

    /**
     * Read only when a page is first created, so a change reaches existing pages only after clear.
     */
    var kw = ""

    override fun getCount(): Int {
        return applyStatisticsList.size
    }

    fun refreshAppId(appId: String) {
        this.refreshAppId = appId
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Entries that share an appId also share one view.
        if (viewCacheMap.containsKey(applyStatisticsList[position].appId)) {
            val view = viewCacheMap[applyStatisticsList[position].appId] as View
            container.addView(view)
            viewCacheMap[applyStatisticsList[position].appId]?.refreshAppId(refreshAppId)
            return view
        }

        val view = AppApplyListPagerView(
            fa,
            fragment,
            applyStatisticsList[position].appId,
            status,
            kw
        )
        viewCacheMap[applyStatisticsList[position].appId] = view
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, viewObject: Any) {
        container.removeView(viewObject as View)
    }

    override fun getItemPosition(viewObject: Any): Int {
        return POSITION_NONE
    }

    override fun isViewFromObject(view: View, viewObject: Any): Boolean {
        return view === viewObject
    }

    override fun getPageTitle(position: Int): CharSequence? {
        val stats = applyStatisticsList[position]

        // 全部tab
        if (position == 0) {

            // Example: with status applying and applyingCount values of 2 and 3, the title is
            // showName(5). With status approved, approved plus rejected counts are summed across
            // all entries.
            var totalCount = 0
            if ("applying" == status) {
                applyStatisticsList.forEach {
                    totalCount += it.applyingCount
                }
            }
            if ("approved" == status) {
                applyStatisticsList.forEach {
                    totalCount += it.approvedCount + it.rejectedCount
                }
            }

            // A zero total falls through to the per-entry title below, so tab 0 can still get an
            // organization suffix.
            if (totalCount > 0) {
                return "${stats.showName}($totalCount)"
            }
        }

        // Looked up synchronously on the calling thread, using the entry's ownerId.
        val org: Organization =
            OrganizationManager.getInstance().getOrganizationSyncByOrgCode(ctxApp, stats.ownerId)!!
        if ("applying" == status && stats.applyingCount > 0) {
            return "${stats.showName}-${org.getTitleI18n(ctxApp)}(${stats.applyingCount})"
        }
        if ("approved" == status && stats.approvedCount + stats.rejectedCount > 0) {
            return "${stats.showName}-${org.getTitleI18n(ctxApp)}(${stats.approvedCount + stats.rejectedCount})"
        }

        return stats.showName

    }

    fun getTabView(ctx: Context, position: Int): View {
        val tab = LayoutInflater.from(ctx).inflate(R.layout.bing_tab_title, null)
        val tvBingTabTitle = tab.findViewById<TextView>(R.id.tvBingTabTitle)
        tvBingTabTitle.text = getPageTitle(position)
        tvBingTabTitle.setAppTypeFace()
        return tab
    }

    /**
     * Existing pages are cleared and dropped. Pair this with notifyDataSetChanged so the pager
     * builds new pages with this status.
     */
    fun clear(status: String) {
        this.status = status
        viewCacheMap.values.forEach { it.clear() }
        viewCacheMap.clear()
    }

}
