/*
 * Tab listener that applies the selected or unselected helper to each tab as its state changes,
 * and ignores reselection.
 */
package com.selnotro.atwork.modules.bing.fragment

import com.selnotro.atwork.modules.bing.util.tabSelected
import com.selnotro.atwork.modules.bing.util.tabUnSelect
import com.google.android.material.tabs.TabLayout

class TabSelectionListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Tabs without a custom view are skipped in both callbacks.
        if (tab!!.customView != null) {
            tabSelected(tab)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (tab!!.customView != null) {
            tabUnSelect(tab)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
