/*
 * Supplies ViewPager pages as NoteListPageView instances, along with matching custom tab views for
 * a TabLayout. The page count is the size of notePagerList. Each page receives the shared
 * fragment, NoteVm, lifecycle owner, this adapter and only its position. A page view is added to
 * the container when instantiated and removed when destroyed, and the view itself serves as the
 * page key that isViewFromObject compares by equality. Titles depend only on position, so every
 * position after 0 gets the same title.
 */
package com.selnotro.atwork.modules.note.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.PagerAdapter
import com.velbevan.workplus.skin.theme.core.skin.extension.setAppTypeFace
import com.selnotro.atwork.R
import com.selnotro.atwork.modules.note.component.NoteListPageView
import com.selnotro.atwork.modules.note.vm.NoteVm
import com.google.android.material.tabs.TabLayout
import java.util.ArrayList

class NoteListPagerAdapter(
    val fragment: Fragment,
    private val noteVm: NoteVm,
    val lifecycleOwner: LifecycleOwner,
    private val tabLayout: TabLayout,
    val notePagerList: ArrayList<Int>
) : PagerAdapter() {

    override fun getCount(): Int {
        return notePagerList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val pageView = NoteListPageView(fragment, this, noteVm, lifecycleOwner, position)
        container.addView(pageView)
        return pageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * The view is inflated without a parent, so its root layout params are not applied at this
     * point. The title reuses getPageTitle and gets the app typeface.
     */
    fun getTabView(context: Context?, position: Int): View {
        val tabView = LayoutInflater.from(context).inflate(R.layout.bing_tab_title, null)
        val tvTitle = tabView.findViewById<TextView>(R.id.tvBingTabTitle)
        tvTitle.text = getPageTitle(position)
        tvTitle.setAppTypeFace()
        return tabView
    }

    /**
     * Position 0 uses R.string.my_note and every other position R.string.my_mark. requireContext
     * throws if the fragment is not attached to a context.
     */
    override fun getPageTitle(position: Int): CharSequence {
        val title : String = if (position == 0) {
            fragment.requireContext().getString(R.string.my_note)
        } else {
            fragment.requireContext().getString(R.string.my_mark)
        }
        return title
    }

}
