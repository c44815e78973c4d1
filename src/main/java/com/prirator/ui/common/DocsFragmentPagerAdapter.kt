/*
 * Serves a fixed list of fragments to a ViewPager through FragmentPagerAdapter, with tabTitleList
 * giving each page's title at the same index. getTabView builds a custom tab view from
 * custom_tab_info that shows that title in the app typeface.
 */
package com.prirator.ui.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.velbevan.workplus.skin.theme.core.skin.extension.setAppTypeFace
import com.prirator.R

class DocsFragmentPagerAdapter(
    fragmentManager: FragmentManager,
    private val tabTitleList: List<String>,
    private val fragmentList: List<Fragment>
) : FragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        // Page count comes from fragmentList, so tabTitleList must be at least as long or
        // getPageTitle throws for the extra positions.
        return fragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabTitleList[position]
    }

    fun getTabView(context: Context, position: Int): View {
        val view: View = LayoutInflater.from(context).inflate(R.layout.custom_tab_info, null)
        val textView = view.findViewById<TextView>(R.id.tv_custom)
        textView!!.setAppTypeFace()
        textView.text = getPageTitle(position)
        return view
    }
}
