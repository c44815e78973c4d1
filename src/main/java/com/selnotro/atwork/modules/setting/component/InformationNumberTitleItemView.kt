/*
 * Renders a section header for the notification list, with wording that depends on the item's
 * one-key type. A start-notify type titles the section as closed items and offers a one-key start
 * in the skin's secondary color. A close-notify type titles it as started items and offers a
 * one-key close in red.
 */
package com.selnotro.atwork.modules.setting.component

import android.content.Context
import android.widget.RelativeLayout

import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemInformationNumberNotifyTitleBinding
import com.selnotro.atwork.modules.setting.InformationNumberApp
import com.selnotro.atwork.modules.setting.InformationOneKeyType

class InformationNumberTitleItemView(context: Context) : RelativeLayout(context) {
    private val binding: ItemInformationNumberNotifyTitleBinding = inflate(ItemInformationNumberNotifyTitleBinding::inflate)

    fun showTitleView(item: InformationNumberApp) {
        // Any other oneClickType, including null, sets nothing, so the header keeps whatever text
        // and color it last showed.
        when (item.oneClickType) {
            InformationOneKeyType.ONE_CLICK_START_NOTIFY -> {
                binding.tvTitle.text = resources.getString(R.string.information_number_message_closed_title)
                binding.tvOneKeyFunc.text = resources.getString(R.string.information_number_message_one_key_start)
                binding.tvOneKeyFunc.setTextColor(resources.getColor(R.color.skin_secondary))
            }
            InformationOneKeyType.ONE_CLICK_CLOSE_NOTIFY -> {
                binding.tvTitle.text = resources.getString(R.string.information_number_message_started_title)
                binding.tvOneKeyFunc.text = resources.getString(R.string.information_number_message_one_key_close)
                binding.tvOneKeyFunc.setTextColor(resources.getColor(R.color.red_EE5964))
            }
            else -> {
            }
        }
    }
}
