/*
 * The two pages of a task's executor list (not finished, finished), titled from the list the
 * caller keeps updating; notifyDataSetChanged redraws the titles with their counts.
 */
package com.selnotro.atwork.modules.task.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TaskExecutorTabAdapter(
    fm: FragmentManager,
    private val fragmentList: List<Fragment>,
    private val tabTitles: List<String>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragmentList[position]

    override fun getCount(): Int = fragmentList.size

    override fun getPageTitle(position: Int): CharSequence? = tabTitles.getOrNull(position)
}
