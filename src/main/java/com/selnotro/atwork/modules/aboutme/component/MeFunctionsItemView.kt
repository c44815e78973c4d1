/*
 * Draws one SystemItem as a list row: icon, title (in the item's colour when it has one), the
 * right-hand text and the arrow; the dividers mark the first row of a list.
 */
package com.selnotro.atwork.modules.aboutme.component

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ItemAboutMeFunctionsBinding
import com.selnotro.atwork.modules.aboutme.model.SystemItem
import com.selnotro.atwork.utils.DisplayInfo
import com.selnotro.atwork.utils.displayImage

/**
 * AboutMeFragment's adapter reuses one of these views for many rows, so refreshItemView sets or
 * hides every part on each call rather than relying on what the view showed before.
 */
class MeFunctionsItemView(context: Context) : RelativeLayout(context) {

    private val binding: ItemAboutMeFunctionsBinding = inflate(ItemAboutMeFunctionsBinding::inflate)

    /**
     * index is the row's position in the item list, without the list header; only index 0 shows
     * the top divider vDaggerUp.
     */
    fun refreshItemView(item: SystemItem, index: Int) {
        binding.meFunctionName.text = item.mTitle
        // -1 is SystemItem's "no colour" value; in that case the text colour is left as it already
        // is on this view.
        if (-1 != item.mContentColor) {
            binding.meFunctionName.setTextColor(ContextCompat.getColor(context, item.mContentColor))
        }

        // The icon is hidden when the item asks for it or has no icon font (iconfont still -1);
        // otherwise it is drawn from the icon font string resource.
        if (item.mShouldHideIcon || -1 == item.iconfont) {
            binding.aboutMeFunctionIcon.visibility = View.GONE
        } else {
            binding.aboutMeFunctionIcon.visibility = View.VISIBLE
            binding.aboutMeFunctionIcon.displayImage(DisplayInfo(iconfontRes = item.iconfont))
        }

        binding.arrowRight.visibility = if (item.mShouldHideArrow) View.GONE else View.VISIBLE
        binding.tvNameRightest.text = item.mTextRightest
        // Null and empty right-hand text both hide the view, so an item with no mTextRightest
        // takes no room on the right.
        binding.tvNameRightest.visibility = if (item.mTextRightest.isNullOrEmpty()) View.GONE else View.VISIBLE

        // The notice, progress bar and switcher are hidden for every row here; AboutMeFragment
        // shows the progress bar again afterwards, only on a VPN row that is loading.
        binding.meNoticeView.visibility = View.GONE
        binding.meProgressbar.visibility = View.GONE
        binding.meSwitcherButton.visibility = View.GONE
        // For example, index 0 shows the divider and index 3 hides it.
        binding.vDaggerUp.visibility = if (0 == index) View.VISIBLE else View.GONE
    }
}
