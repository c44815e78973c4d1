/*
 * The pages of the note editor's function panel: the twelve functions of NoteFuncCollect (picture,
 * link, photo, headings, layout, styles), eight to a page in a four-column grid, each item as high
 * as showFuncDataView says. A click on an item goes to the NoteFuncViewListener.
 */
package com.selnotro.atwork.modules.note.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.selnotro.atwork.modules.note.bean.NoteFuncEntity
import com.selnotro.atwork.modules.note.constant.NoteFuncCollect

class NoteFuncPagerAdapter(val context: Context, private val funcList: ArrayList<NoteFuncEntity>) : PagerAdapter() {

    interface NoteFuncViewListener {
        fun itemClick(item: NoteFuncEntity)
    }

    companion object {
        const val PAGE_SIZE = 8
        const val COLUMNS = 4
    }

    private var listener: NoteFuncViewListener? = null

    fun setNoteFuncViewListener(l: NoteFuncViewListener) {
        listener = l
    }

    /** Fills the panel with every function, itemHeight pixels high each. */
    fun showFuncDataView(itemHeight: Int) {
        val collect = NoteFuncCollect.getInstance()
        val titles = collect.getMoreTitles()
        funcList.clear()
        titles.forEachIndexed { index, title ->
            funcList.add(NoteFuncEntity(title, NoteFuncCollect.funcMoreValue[index], NoteFuncCollect.resIdValues[index], itemHeight))
        }
        notifyDataSetChanged()
    }

    override fun getCount(): Int = (funcList.size + PAGE_SIZE - 1) / PAGE_SIZE

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = funcList.subList(position * PAGE_SIZE, minOf(funcList.size, (position + 1) * PAGE_SIZE))
        val recyclerView = RecyclerView(context)
        recyclerView.layoutManager = GridLayoutManager(context, COLUMNS)
        val adapter = NoteFuncPagerItemGroupAdapter(context, ArrayList(page))
        adapter.setNoteFuncListener(object : NoteFuncViewListener {
            override fun itemClick(item: NoteFuncEntity) {
                listener?.itemClick(item)
            }
        })
        recyclerView.adapter = adapter
        container.addView(recyclerView)
        return recyclerView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
