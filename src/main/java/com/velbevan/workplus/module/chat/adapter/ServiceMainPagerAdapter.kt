/*
 * Builds the pages of the service main screen, choosing them from the two feature flags in
 * appBundles.mGeneralSettings. Page count, page creation and page titles follow the same position
 * rules, so all three must change together. Each page is created once per position and stored in
 * viewCacheMap. It is then attached to the container, subscribed to serviceMainVM data and told to
 * load; later visits to that position re-attach the cached page. getTabView builds a tab label
 * from getPageTitle.
 */
package com.velbevan.workplus.module.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.velbevan.workplus.module.chat.component.ServiceMessageColumnPagerView
import com.velbevan.workplus.module.chat.component.ServiceMessagePagerView
import com.velbevan.workplus.module.chat.component.ServiceVideoMessagePagerView
import com.velbevan.workplus.module.chat.component.inter.IServicePagerView
import com.velbevan.workplus.module.chat.fragment.ServiceMainFragment
import com.velbevan.workplus.module.chat.vm.ServiceMainVM
import com.velbevan.workplus.skin.theme.core.skin.extension.setAppTypeFace
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.w6s.ctxApp

class ServiceMainPagerAdapter(val fragment: ServiceMainFragment, private val serviceMainVM: ServiceMainVM, private val appBundles: AppBundles): PagerAdapter() {

    /**
     * Maps page position to its page object. Entries are never removed, so a page keeps its state
     * and data subscriptions after it leaves the pager.
     */
    private val viewCacheMap = HashMap<Int, IServicePagerView>()

    override fun getCount(): Int {
        return getPagerCount()
    }

    /**
     * 需要展示的 tab 数量
     */
    private fun getPagerCount(): Int {
        // Both flags on gives 3 pages (messages, video, column) and both off gives messages only.
        // With exactly one flag on there are 2 pages, and position 1 is video if videoEnable is
        // set, otherwise column.
        return if (appBundles.mGeneralSettings.topicEnable && appBundles.mGeneralSettings.videoEnable) {
            3
        }else if(!appBundles.mGeneralSettings.topicEnable && !appBundles.mGeneralSettings.videoEnable) {
            1
        }else {
            2
        }
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A cached page only has its root view re-attached; observerData and startLoadData are not
        // called again.
        if (viewCacheMap.containsKey(position)) {
            container.addView(viewCacheMap[position]!!.getParentRootView())
            return viewCacheMap[position]!!
        }

        val servicePagerView = when(position) {
            0 -> {
                ServiceMessagePagerView(fragment, serviceMainVM, appBundles)
            }
            // With videoEnable, position 1 is video and the column page moves to position 2;
            // without it, the column page sits at position 1.
            1 -> if (appBundles.mGeneralSettings.videoEnable) {
                ServiceVideoMessagePagerView(fragment, serviceMainVM, appBundles)
            }else {
                ServiceMessageColumnPagerView(fragment, serviceMainVM, appBundles)
            }
            else -> {
                ServiceMessageColumnPagerView(fragment, serviceMainVM, appBundles)
            }

        }
        viewCacheMap[position] = servicePagerView

        //将 view 添加到 container 中
        container.addView(servicePagerView.getParentRootView())

        // The page subscribes to the view model before startLoadData is called, and both happen
        // only when the page is first created.
        servicePagerView.observerData()
        servicePagerView.startLoadData(appBundles)
        return servicePagerView
    }

    override fun destroyItem(container: ViewGroup, position: Int, viewObject: Any) {
        container.removeView(viewObject as View)
    }

    /**
     * The view is inflated without a parent, so the caller must attach the returned view itself.
     */
    fun getTabView(context: Context, position: Int): View {
        val tabItemView = LayoutInflater.from(context).inflate(R.layout.bing_tab_title, null)
        val _title = tabItemView.findViewById<TextView>(R.id.tvBingTabTitle)
        _title.text = getPageTitle(position)
        _title.setAppTypeFace()
        return tabItemView
    }

    /**
     * Follows the position rules of instantiateItem; for example, with videoEnable off, position 1
     * maps to the column title.
     */
    override fun getPageTitle(position: Int): CharSequence {
        val titleRes = when(position) {
            0 -> {
                R.string.item_chat
            }
            1 -> {
                if (appBundles.mGeneralSettings.videoEnable) {
                    R.string.service_video
                }else {
                    R.string.service_column
                }
            }
            else -> {
                R.string.service_column
            }
        }
        return ctxApp.getString(titleRes)
    }
}
