/*
 * Feeds a fixed list of fragments to a view pager and builds a custom tab view for each page from
 * the matching title. Titles and fragments are paired by index, so both lists must be in the same
 * order. The title list also needs at least as many entries as there are fragments.
 */
package com.selnotro.atwork.modules.emblem.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.velbevan.workplus.skin.theme.core.skin.extension.setAppTypeFace
import com.selnotro.atwork.R

class EmblemPagerAdapter(fragmentManager: FragmentManager, private val tabTitleList: List<String>, private val emblemFragmentList: List<Fragment>)
    : FragmentStatePagerAdapter(fragmentManager) {

    override fun getCount(): Int {
        return emblemFragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return emblemFragmentList[position]
    }

    fun getTabView(context: Context, position: Int): View {
        // Because the inflate call has a null parent, the layout parameters on the tab layout's
        // root are not applied.
        val view = LayoutInflater.from(context).inflate(R.layout.bing_tab_title, null)

        val tvBingTabTitle = view.findViewById<TextView>(R.id.tvBingTabTitle)
        tvBingTabTitle.setAppTypeFace()

        tvBingTabTitle.text = getPageTitle(position)

        return view
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabTitleList[position]
    }

}
