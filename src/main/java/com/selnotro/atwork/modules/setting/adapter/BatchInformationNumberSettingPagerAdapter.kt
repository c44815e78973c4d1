/*
 * Feeds a tab pager with fragments and titles matched by index, and builds a custom tab view for
 * each page. getCount follows the fragments list, so tabTitles must hold at least as many entries
 * or getPageTitle fails for the later pages. getTabView inflates custom_tab_info without a parent,
 * applies the app typeface, and shows getPageTitle's text for that position.
 */
package com.selnotro.atwork.modules.setting.adapter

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
 * 批量设置公众号消息提醒 ViewPager 适配器
 */
class BatchInformationNumberSettingPagerAdapter(fragmentManager: FragmentManager, private val fragments: List<Fragment>, private val tabTitles: List<String>):
    FragmentPagerAdapter(fragmentManager) {
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabTitles[position]
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    fun getTabView(context: Context, position: Int): View {
        val customView = LayoutInflater.from(context).inflate(R.layout.custom_tab_info, null)
        val tvCustom = customView.findViewById<TextView>(R.id.tv_custom)
        tvCustom.setAppTypeFace()
        tvCustom.text = getPageTitle(position)
        return customView
    }
}
