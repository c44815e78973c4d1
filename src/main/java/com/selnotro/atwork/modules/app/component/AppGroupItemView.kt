/*
 * The apps of one group in the grouped app list, four to a row. A tap records the app as used and
 * opens it; while the list may be edited each app shows a remove mark that hands the app to the
 * remove listener.
 */
package com.selnotro.atwork.modules.app.component

import android.content.Context
import android.view.View
import android.widget.GridLayout
import androidx.fragment.app.FragmentActivity
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.model.app.GroupAppItem
import com.selnotro.atwork.modules.app.inter.AppRemoveListener
import com.selnotro.atwork.modules.app.manager.AppManager
import com.selnotro.atwork.modules.app.inter.OnAppItemClickEventListener
import com.selnotro.atwork.modules.search.model.SearchAction
import com.selnotro.atwork.modules.search.util.SearchHelper

class AppGroupItemView(context: Context) : GridLayout(context) {

    private var appRemoveListener: AppRemoveListener? = null

    init {
        columnCount = 4
    }

    fun setAppRemoveListener(appRemoveListener: AppRemoveListener?) {
        this.appRemoveListener = appRemoveListener
    }

    /**
     * Draws the group's apps; [removeAble] shows the remove marks, [showName] the app names and
     * [openOnClick] lets a tap open the app.
     */
    fun refreshView(item: GroupAppItem, removeAble: Boolean, showName: Boolean, openOnClick: Boolean) {
        removeAllViews()
        val cellWidth = resources.displayMetrics.widthPixels / columnCount
        item.mAppBundleList.forEach { appBundle ->
            val itemView = AppItemCommonView(context)
            itemView.refreshView(appBundle)
            if (!showName) {
                (itemView.getChildAt(1) as? View)?.visibility = View.GONE
            }
            itemView.setCustomMode(appBundle, if (removeAble) R.mipmap.w6s_skin_img_icon_remove else 0, object : OnAppItemClickEventListener {
                override fun onCustomModeClick(appBundle: AppBundles) {
                    appRemoveListener?.onRemove(appBundle)
                }
            })
            if (openOnClick) {
                itemView.setOnClickListener {
                    (context as? FragmentActivity)?.let { activity ->
                        AppManager.getInstance().sendAppBundleAnalyseEvent(appBundle)
                        SearchHelper.handleSearchResultCommonClick(activity, "", appBundle, SearchAction.DEFAULT, null)
                    }
                }
            }
            addView(itemView, LayoutParams().apply { width = cellWidth })
        }
    }

    fun handleDisplay(show: Boolean) {
        visibility = if (show) View.VISIBLE else View.GONE
    }
}
