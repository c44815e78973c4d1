/*
 * Builds the tabs of a fragment pager from two lists that share positions: position i returns the
 * i-th fragment and the i-th title. The page count comes only from the fragment list, so the title
 * list must be at least as long, or getPageTitle fails at the missing index. getTabView shows that
 * same title in a custom tab layout.
 */
package com.selnotro.atwork.modules.bot.ui.adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.velbevan.workplus.skin.theme.core.skin.extension.setAppTypeFace
import com.selnotro.atwork.R

/**
 * 选人 机器人 tab 页面适配器
 */
class MemberSelectOrBotTabAdapter(
        fm: FragmentManager,
        fragmentList: List<Fragment>,
        tabTitles: List<String>)
    : FragmentPagerAdapter(fm) {

    private val mFragmentList: List<Fragment> = fragmentList

    private val mTabTitles: List<String> = tabTitles


    override fun getItem(i: Int): Fragment {
        return mFragmentList[i]
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }



    override fun getPageTitle(i: Int): CharSequence {
        return mTabTitles[i]
    }


    /**
     * Builds a new tab view on every call. Because it is inflated with a null parent, the layout
     * params of the root view are not applied; the text gets the app typeface before the title is
     * set.
     */
    fun getTabView(context: Context, position: Int): View {
        val tabView = LayoutInflater.from(context).inflate(R.layout.custom_tab_info, null)

        val customTv = tabView.findViewById<TextView>(R.id.tv_custom)

        customTv.setAppTypeFace()

        customTv.text = getPageTitle(position)

        return tabView
    }

}
