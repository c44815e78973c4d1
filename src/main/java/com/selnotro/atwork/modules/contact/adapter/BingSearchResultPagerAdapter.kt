/*
 * The pages of the bing search: one list per searched content (the contacts the bings were
 * exchanged with, the bing messages), each row a BingSearchListItemView with the key marked.
 * A bing opens its detail, a contact the list of bings with that contact matching the key.
 */
package com.selnotro.atwork.modules.contact.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.bing.BingWithContactSearch
import com.selnotro.atwork.infrastructure.model.bing.SearchBingItem
import com.selnotro.atwork.modules.bing.activity.BingDetailActivityV2
import com.selnotro.atwork.modules.bing.activity.BingMessageListActivity
import com.selnotro.atwork.modules.contact.component.BingSearchListItemView
import com.selnotro.atwork.modules.group.module.SelectToHandleAction
import com.selnotro.atwork.modules.search.model.SearchAction
import com.selnotro.atwork.modules.search.model.SearchContent

class BingSearchResultPagerAdapter(private val activity: Activity) : PagerAdapter() {

    interface OnMoreItemClickListener {
        fun moreItemClickContent(index: Int)
    }

    fun interface OnScrollListViewListener {
        fun onScroll()
    }

    private var searchContents: Array<out SearchContent> = emptyArray()

    private val results = HashMap<SearchContent, List<ShowListItem>>()

    private val pageAdapters = HashMap<SearchContent, ResultListAdapter>()

    private var key = ""

    private var searchAction: SearchAction = SearchAction.DEFAULT

    private var selectToHandleAction: SelectToHandleAction? = null

    private var onScrollListViewListener: OnScrollListViewListener? = null

    private var moreItemClickListener: OnMoreItemClickListener? = null

    fun setSearchAction(searchAction: SearchAction) {
        this.searchAction = searchAction
    }

    fun setSelectToHandleAction(selectToHandleAction: SelectToHandleAction?) {
        this.selectToHandleAction = selectToHandleAction
    }

    fun setOnScrollListViewListener(listener: OnScrollListViewListener) {
        onScrollListViewListener = listener
    }

    fun setMoreItemClickListener(listener: OnMoreItemClickListener) {
        moreItemClickListener = listener
    }

    fun initResultData(vararg searchContents: SearchContent) {
        this.searchContents = searchContents
        notifyDataSetChanged()
    }

    fun setKey(key: String) {
        this.key = key
    }

    fun clearData() {
        results.clear()
        pageAdapters.values.forEach { it.notifyDataSetChanged() }
    }

    fun refreshResultData(searchContent: SearchContent, resultList: List<ShowListItem>?) {
        results[searchContent] = resultList.orEmpty()
        pageAdapters[searchContent]?.notifyDataSetChanged()
    }

    override fun getCount(): Int = searchContents.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    override fun getPageTitle(position: Int): CharSequence =
        activity.getString(if (SearchContent.SEARCH_BING == searchContents[position]) R.string.bing_message else R.string.item_contact)

    fun getTabView(context: Context, index: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_tab, null)
        view.findViewById<TextView>(R.id.tv_custom).text = getPageTitle(index)
        return view
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val searchContent = searchContents[position]
        val adapter = ResultListAdapter(searchContent)
        pageAdapters[searchContent] = adapter
        val listView = ListView(activity)
        listView.adapter = adapter
        listView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                if (AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState) {
                    onScrollListViewListener?.onScroll()
                }
            }

            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {}
        })
        listView.setOnItemClickListener { _, _, index, _ ->
            when (val item = adapter.getItem(index)) {
                is SearchBingItem -> BingDetailActivityV2.startActivity(activity, item.bingId)
                is BingWithContactSearch -> activity.startActivity(BingMessageListActivity.getIntent(activity, item, key))
            }
        }
        container.addView(listView)
        return listView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        pageAdapters.remove(searchContents[position])
        container.removeView(obj as View)
    }

    private inner class ResultListAdapter(private val searchContent: SearchContent) : BaseAdapter() {

        private val items: List<ShowListItem> get() = results[searchContent].orEmpty()

        override fun getCount(): Int = items.size

        override fun getItem(position: Int): ShowListItem = items[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view = convertView as? BingSearchListItemView ?: BingSearchListItemView(activity)
            val item = items[position]
            // a bing whose text holds the key shows the text on the title line, else the names
            view.refreshView(item, key, item !is SearchBingItem || item.title.orEmpty().contains(key))
            return view
        }
    }
}
