/*
 * The robot's search results, one page (a list) per kind of content that found something: users,
 * groups, apps. A kind's page appears when addResultData is called for it and leaves with
 * clearTargetData; refreshResultData puts the found items on its page.
 */
package com.selnotro.atwork.modules.robot.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.modules.search.adapter.SearchListAdapter
import com.selnotro.atwork.modules.search.model.SearchAction
import com.selnotro.atwork.modules.search.model.SearchContent

/**
 * Shows the robot search results as one ListView page per kind of content that found something.
 * addResultData adds a kind's page, clearTargetData removes it and clearData removes all of them.
 * refreshResultData appends items to a kind's stored results and pushes them to that kind's list
 * adapter once its page exists. Each kind keeps one SearchListAdapter across page rebuilds.
 * initResultData must come before addResultData, because pages are sorted by their position in the
 * kinds it sets.
 */
class RobotSearchResultPagerAdapter(private val fragment: Fragment, private val needSelectStatus: Boolean) : PagerAdapter() {

    /** the kinds this search looks for, in tab order */
    private val searchContents = mutableListOf<SearchContent>()

    /** the kinds that found something, shown as pages */
    private val shownContents = mutableListOf<SearchContent>()

    /**
     * Found items per kind. refreshResultData only appends to these lists; they shrink only
     * through clearData or clearTargetData.
     */
    private val resultMap = HashMap<SearchContent, MutableList<ShowListItem>>()

    /**
     * One list adapter per kind, kept after its page is destroyed so that refreshResultData can
     * reach a shown page. clearData empties these adapters but keeps them, and clearTargetData
     * leaves them in place.
     */
    private val pageAdapters = HashMap<SearchContent, SearchListAdapter>()

    private var searchAction: SearchAction = SearchAction.DEFAULT

    private var key = ""

    fun initResultData(vararg contents: SearchContent) {
        searchContents.clear()
        searchContents.addAll(contents)
    }

    fun setSearchAction(searchAction: SearchAction) {
        this.searchAction = searchAction
    }

    fun setKey(key: String) {
        this.key = key
        pageAdapters.values.forEach { it.setKey(key) }
    }

    fun clearData() {
        shownContents.clear()
        resultMap.clear()
        pageAdapters.values.forEach { it.clearData() }
        notifyDataSetChanged()
    }

    fun addResultData(content: SearchContent) {
        if (content in shownContents) {
            return
        }
        shownContents.add(content)
        // Keeps the pages in tab order. For example, with kinds [USER, APP], if apps are found
        // before users the pages still end up as [USER, APP]. A kind not passed to initResultData
        // has index -1 and sorts first.
        shownContents.sortBy { searchContents.indexOf(it) }
        // getOrPut keeps any results that refreshResultData stored before the page was added.
        resultMap.getOrPut(content) { mutableListOf() }
        notifyDataSetChanged()
    }

    fun clearTargetData(content: SearchContent) {
        shownContents.remove(content)
        resultMap.remove(content)
        notifyDataSetChanged()
    }

    /**
     * Puts items on the kind's page, after those it already shows.
     */
    fun refreshResultData(content: SearchContent, dataList: List<ShowListItem>) {
        val results = resultMap.getOrPut(content) { mutableListOf() }
        results.addAll(dataList)
        // Before the kind's page is instantiated there is no adapter yet; instantiateItem shows
        // the stored items later.
        pageAdapters[content]?.let { showItems(it, content, results) }
    }

    fun getResultMap(content: SearchContent): MutableList<ShowListItem>? = resultMap[content]

    private fun showItems(adapter: SearchListAdapter, content: SearchContent, items: List<ShowListItem>) {
        // The user kind is the only one listed with searchAction; every other kind goes through
        // setDiscussionSearchItem.
        if (SearchContent.SEARCH_USER_W6S == content) {
            adapter.setUserSearchItem(items, searchAction)
        } else {
            adapter.setDiscussionSearchItem(items)
        }
    }

    fun getTabView(context: Context, position: Int): View {
        val tab = LayoutInflater.from(context).inflate(R.layout.custom_tab, null)
        tab.findViewById<TextView>(R.id.tv_custom).text = getPageTitle(position)
        return tab
    }

    override fun getPageTitle(position: Int): CharSequence = fragment.getString(
        when (shownContents[position]) {
            SearchContent.SEARCH_USER_W6S -> R.string.item_contact
            SearchContent.SEARCH_APP -> R.string.item_app
            else -> R.string.item_chat
        }
    )

    override fun getCount(): Int = shownContents.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val content = shownContents[position]
        // The adapter gets the searchAction set at the time it is created and is then reused for
        // that kind.
        val adapter = pageAdapters.getOrPut(content) { SearchListAdapter(fragment, searchAction) }
        adapter.setNeedSelectStatus(needSelectStatus)
        adapter.setKey(key)
        showItems(adapter, content, resultMap[content].orEmpty())
        val listView = ListView(container.context)
        listView.adapter = adapter
        listView.tag = content
        container.addView(listView)
        return listView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * POSITION_NONE makes every notifyDataSetChanged destroy and re-instantiate all pages, so the
     * pages always follow shownContents.
     */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
}
