/*
 * The title row of a group in the grouped app list: the group's name, the arrow that tells whether
 * the group is folded, and for the common-apps group the switch between my apps and common apps.
 */
package com.selnotro.atwork.modules.app.component

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.velbevan.workplus.ui.component.WorkplusSwitchCompat
import com.selnotro.atwork.databinding.ItemAppsGroupTitleBinding

class AppGroupTitleView(context: Context) : LinearLayout(context) {

    val binding = inflate(ItemAppsGroupTitleBinding::inflate)

    val mScIndex: WorkplusSwitchCompat = binding.scIndex

    val vSwitcher: TextView = binding.vSwitcher

    val vNoData: LinearLayout = binding.vNoData

    var title: String = ""
        private set

    init {
        orientation = VERTICAL
        hideSwitcher()
    }

    fun refreshTitle(title: String) {
        this.title = title
        binding.appCategoryName.text = title
    }

    fun handleTvEditVisible(visibility: Int) {
        binding.ivEdit.visibility = visibility
    }

    /**
     * Points the arrow down for an unfolded group, right for a folded one.
     */
    fun setAppArrowImg(expanded: Boolean) {
        binding.ivAppArrow.rotation = if (expanded) 90f else 0f
    }

    fun hideSwitcher() {
        vSwitcher.visibility = View.GONE
        mScIndex.visibility = View.GONE
        vNoData.visibility = View.GONE
    }
}
