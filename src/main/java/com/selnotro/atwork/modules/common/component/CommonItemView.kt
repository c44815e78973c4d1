/*
 * One settings row built from item_common: an optional icon, the item name, an optional text on
 * the far right, and either the arrow or a switch on the right end.
 */
package com.selnotro.atwork.modules.common.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.velbevan.workplus.ui.component.WorkplusSwitchCompat
import com.selnotro.atwork.databinding.ItemCommonBinding

class CommonItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = ItemCommonBinding.inflate(LayoutInflater.from(context), this, true)

    val switchBtn: WorkplusSwitchCompat = binding.switchBtn

    val mTvRightest: TextView = binding.tvRightest

    fun setCommonName(name: String?) {
        binding.commonName.text = name
    }

    fun setCommonImage(resId: Int) {
        binding.commonIcon.setImageResource(resId)
        binding.commonIcon.visibility = View.VISIBLE
    }

    /**
     * Shows the switch in place of the arrow, or the arrow in place of the switch.
     */
    fun showSwitchButton(show: Boolean) {
        binding.switchBtn.visibility = if (show) View.VISIBLE else View.GONE
        binding.arrowRight.visibility = if (show) View.GONE else View.VISIBLE
    }

    fun setLineVisible(visible: Boolean) {
        binding.ivLineItemCommon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Sets the outer margins of the left (icon and name) area and of the right area.
     */
    fun setWalletItemAreaMargin(leftMargin: Int, rightMargin: Int) {
        (binding.rlLeftArea.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.leftMargin = leftMargin
            binding.rlLeftArea.layoutParams = it
        }
        (binding.llRightArea.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.rightMargin = rightMargin
            binding.llRightArea.layoutParams = it
        }
    }
}
