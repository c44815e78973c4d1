/*
 * Backs a ViewPager whose pages each list one WorkflowCallbackItem category, built as
 * WorkbenchWorkflowSubListView instances. Pages are created and destroyed by the pager on demand,
 * and the adapter keeps the live ones in a position-keyed map. This map lets notifyDataSetChanged
 * push the current dataList entry and workbenchCard into pages that already exist, instead of
 * waiting for them to be rebuilt. getPageTitle and getTabView give the matching tab labels, so
 * titles and pages share the same dataList indices.
 */
package com.selnotro.atwork.modules.workbench.adapter

import android.app.Activity
import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.util.forEach
import androidx.core.util.set
import androidx.viewpager.widget.PagerAdapter

import com.velbevan.workplus.skin.theme.core.skin.extension.setAppTypeFace
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.workbench.WorkbenchCard
import com.selnotro.atwork.infrastructure.model.workbench.data.workflow.WorkflowCallbackItem
import com.selnotro.atwork.modules.workbench.component.WorkbenchWorkflowSubListView

class WorkbenchWorkflowPagerAdapter(val context: Activity, val dataList: List<WorkflowCallbackItem>): PagerAdapter() {

    /**
     * Passed to every page on creation and on refresh, so setting it before notifyDataSetChanged
     * updates all live pages.
     */
    var workbenchCard: WorkbenchCard? = null

    /**
     * Holds only pages that are currently attached; entries are added in instantiateItem and
     * dropped in destroyItem.
     */
    private var pagerViewDataMap: SparseArray<WorkbenchWorkflowSubListView> = SparseArray()


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = WorkbenchWorkflowSubListView(context)
        item.refreshViews(dataList[position], workbenchCard)
        pagerViewDataMap[position] = item

        // The page view itself is returned as the key object, which is why isViewFromObject
        // compares by identity.
        container.addView(item)

        return item
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        try {
            container.removeView(obj as View)
            pagerViewDataMap.remove(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun getCount(): Int {
        return dataList.size
    }

    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()


        // Keys whose index is past the end of dataList are skipped by getOrNull, so a shrunken
        // list leaves those pages unrefreshed rather than throwing.
        pagerViewDataMap.forEach { key, value ->
            dataList.getOrNull(key)?.let {
                value.refreshViews(it, workbenchCard)
            }
        }
    }


    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun getPageTitle(position: Int): CharSequence {
        val categoryItem = dataList.get(position)
        if (categoryItem.categoryTotal > 0) {
            return (categoryItem.categoryName + "(" + categoryItem.categoryTotal + ")")
        }
        return categoryItem.categoryName.toString()
    }


    /**
     * Inflates a fresh tab view with no parent each call, so the caller attaches it; the label
     * uses the same title as getPageTitle.
     */
    fun getTabView(context: Context, position: Int): View {
        val v: View = LayoutInflater.from(context).inflate(R.layout.custom_work_flow_tab_info, null)
        val tvCustom = v.findViewById<TextView>(R.id.tv_custom)
        tvCustom.setAppTypeFace()
        tvCustom.text = getPageTitle(position)
        return v
    }

}
