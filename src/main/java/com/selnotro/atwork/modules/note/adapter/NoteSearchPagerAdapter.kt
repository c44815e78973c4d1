/*
 * Supplies the pages and tab headers for a note search pager. Each position gets a fresh
 * NoteSearchPageView built from the shared fragment, view model, lifecycle owner and search box.
 * The page view itself serves as the pager's key object. getTabView builds each tab header from
 * getPageTitle, so titles and pages line up by position.
 */
package com.selnotro.atwork.modules.note.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.PagerAdapter

import com.velbevan.workplus.skin.theme.core.skin.extension.setAppTypeFace
import com.selnotro.atwork.R
import com.selnotro.atwork.modules.note.component.NoteSearchPageView
import com.selnotro.atwork.modules.note.vm.NoteVm

class NoteSearchPagerAdapter(
    val fragment: Fragment,
    private val noteVm: NoteVm,
    val lifecycleOwner: LifecycleOwner,
    private val edSearch: EditText,
    val notePagerList: java.util.ArrayList<Int>
) :
    PagerAdapter() {

    /**
     * The page count comes only from the list size; the adapter never reads the Int values in the
     * list.
     */
    override fun getCount(): Int {
        return notePagerList.size
    }

    /**
     * This check holds because instantiateItem returns the added view itself as the key object.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }


    override fun instantiateItem(container: ViewGroup, position: Int): View {
        // A new page is built on every call, and the adapter keeps no reference to it, so pages
        // are dropped again through destroyItem.
        val pageView = NoteSearchPageView(fragment, noteVm, lifecycleOwner, edSearch, position)
        container.addView(pageView)
        return pageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast is valid because every key object is the view added in instantiateItem.
        container.removeView(`object` as View)
    }

    fun getTabView(context: Context, position: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.bing_tab_title, null)

        val tvBingTabTitle = view.findViewById<TextView>(R.id.tvBingTabTitle)
        tvBingTabTitle.text = getPageTitle(position)
        tvBingTabTitle.setAppTypeFace()

        return view
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Position 0 shows the my-note title and every other position shows the my-mark title, so
        // a list with three entries repeats the second title; requireContext throws if the
        // fragment is not attached.
        return if (position == 0) fragment.requireContext().getString(R.string.my_note)
        else fragment.requireContext().getString(R.string.my_mark)
    }
}
