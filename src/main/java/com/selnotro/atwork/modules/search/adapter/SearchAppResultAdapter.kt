/*
 * Lists app search results as SearchListItemView rows, each drawn against the current search text.
 * convert binds every row with the shared searchValue and a single listener. Install, update and
 * apply events from any row redraw the whole list, and so does refreshResult when a new query's
 * results arrive.
 */
package com.selnotro.atwork.modules.search.adapter

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.modules.search.component.SearchListItemView

class SearchAppResultAdapter(val context: Fragment, var searchValue: String, var datas: List<AppBundles>): BaseQuickAdapter<AppBundles, SearchAppResultAdapter.SearchAppResultVH>(-1, datas) {

    private val listener = object : SearchListItemView.OnItemActionListener {
        override fun onInstalledApp(bundleId: String) {
            notifyDataSetChanged()
        }

        override fun onUpdatedApp(bundleId: String) {
            notifyDataSetChanged()
        }

        override fun onApplyingApp(bundleId: String) {
            notifyDataSetChanged()
        }
    }

    fun refreshResult(newSearchValue: String, newDatas: List<AppBundles>) {
        datas = newDatas
        searchValue = newSearchValue
        setNewData(newDatas)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): SearchAppResultVH {
        // Rows are built in code as SearchListItemView rather than inflated from a layout, which
        // the view holder relies on when it casts its view.
        return SearchAppResultVH(SearchListItemView(context))
    }

    override fun convert(helper: SearchAppResultVH?, item: AppBundles) {
        helper?.searchListResultView?.apply {
            hideLine(false)
            // The cast to ShowListItem requires every AppBundles item to be one, or binding
            // throws.
            refreshView(item as ShowListItem, searchValue, listener)
        }

    }

    class SearchAppResultVH(view: View) : BaseViewHolder(view) {
        val searchListResultView: SearchListItemView = view as SearchListItemView
    }
}
