/*
 * Shows one scrollable page per app category, building each page view on first request and caching
 * it by category id so later visits reuse it. The pager asks for pages through instantiateItem and
 * drops them through destroyItem, which only detaches the view and leaves the cache untouched.
 * getTabView builds the matching tab header from the same category title.
 */
package com.selnotro.atwork.modules.appStore.ui.adapter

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
import com.selnotro.atwork.modules.appStore.ui.component.AppStoreContentPagerView
import com.selnotro.atwork.modules.appStore.vm.AppStoreMainVM
import com.w6s.model.app.AppCategoryRecord

class AppStoreCategoryPagerAdapter(private val fa: FragmentActivity, private val fragment: Fragment, private val mainVM: AppStoreMainVM, private val appCategoryList: List<AppCategoryRecord>) : PagerAdapter() {

    /**
     * Keyed by category id and never cleared, so each page view lives as long as the adapter and
     * keeps its loaded content between visits.
     */
    private val viewCacheMap = HashMap<String, AppStoreContentPagerView>()

    override fun getCount() = appCategoryList.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Reuse path: a page scrolled away earlier was only detached, so the cached view is
        // attached again instead of being rebuilt.
        if (viewCacheMap.containsKey(appCategoryList[position].id)) {
            val pagerView = viewCacheMap[appCategoryList[position].id]!!
            container.addView(pagerView)
            return pagerView
        }
        val pagerView = AppStoreContentPagerView(fa, fragment, appCategoryList[position].id, mainVM)
        viewCacheMap.put(appCategoryList[position].id, pagerView)
        container.addView(pagerView)
        return pagerView
    }

    override fun destroyItem(container: ViewGroup, position: Int, viewObject: Any) {
        // Only detaches the view; the cached instance stays in viewCacheMap for the next
        // instantiateItem at this position.
        container.removeView(viewObject as View)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return appCategoryList[position].getShowTitle()
    }

    /**
     * Inflates a fresh header each call with no parent, using getPageTitle so the tab text matches
     * the category's showTitle.
     */
    fun getTabView(context: Context, position: Int): View {
        val v = LayoutInflater.from(context).inflate(R.layout.bing_tab_title, null)
        val textView = v.findViewById<TextView>(R.id.tvBingTabTitle)
        textView.text = getPageTitle(position)
        textView.setAppTypeFace()
        return v
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the page view itself as the key object, so identity equality is
        // the match test.
        return view == obj
    }

}
