/*
 * One tab of the main screen's bottom bar, built from item_home_tab for a BeeWorks tab: its title,
 * its icon (the selected or unselected image, or the tab's Lottie animation when selected and the
 * animation file exists) and its unread badge, which shows a count, a dot or nothing.
 */
package com.selnotro.atwork.component

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemHomeTabBinding
import com.selnotro.atwork.infrastructure.beeworks.BeeWorksTab
import java.io.File
import java.io.FileInputStream

@SuppressLint("ViewConstructor")
class ItemHomeTabView(context: Context, private val tab: BeeWorksTab) : FrameLayout(context) {

    private val binding = ItemHomeTabBinding.inflate(LayoutInflater.from(context), this, true)

    val tabId: String
        get() = tab.tabId

    /**
     * Position of the tab in the bar, which is also its page in the pager.
     */
    var index = 0

    init {
        binding.itemHomeTabTitle.text = getTitle()
        showNothing()
        refreshSelected()
    }

    /**
     * A "local://name" title is the string resource of that name; any other is shown as it is.
     */
    private fun getTitle(): String {
        val prefix = "local://"
        if (!tab.name.startsWith(prefix)) {
            return tab.name
        }
        val resId = resources.getIdentifier(tab.name.substring(prefix.length), "string", context.packageName)
        return if (0 == resId) tab.name else context.getString(resId)
    }

    override fun setSelected(selected: Boolean) {
        val changed = selected != isSelected
        super.setSelected(selected)
        if (changed) {
            refreshSelected()
        }
    }

    /**
     * Shows the tab's look for its current selected state.
     */
    fun refreshSelected() {
        val animationFile = File(tab.animationPath)
        if (isSelected && tab.animationPath.isNotEmpty() && animationFile.exists()) {
            binding.tabImg.visibility = View.GONE
            binding.lottieAnimationView.visibility = View.VISIBLE
            binding.lottieAnimationView.setAnimation(FileInputStream(animationFile), tab.animationPath)
            binding.lottieAnimationView.playAnimation()
        } else {
            binding.lottieAnimationView.visibility = View.GONE
            binding.tabImg.visibility = View.VISIBLE
            val iconName = if (isSelected) tab.iconSelected else tab.iconUnSelected
            val resId = resources.getIdentifier(iconName, "mipmap", context.packageName)
            if (0 != resId) {
                binding.tabImg.setImageResource(resId)
            }
        }
        binding.itemHomeTabTitle.setTextColor(SkinThemeResource.getColor(context, if (isSelected) R.color.skin_primary else R.color.skin_secondary_text))
    }

    fun applySkin() {
        refreshSelected()
    }

    fun setNum(num: Int) {
        binding.newMessageTip.visibility = View.GONE
        binding.itemHomeTabPlusView.setNum(num)
    }

    fun showNewMessage() {
        binding.itemHomeTabPlusView.setNum(0)
        binding.newMessageTip.visibility = View.VISIBLE
    }

    fun showNothing() {
        binding.itemHomeTabPlusView.setNum(0)
        binding.newMessageTip.visibility = View.GONE
    }
}
