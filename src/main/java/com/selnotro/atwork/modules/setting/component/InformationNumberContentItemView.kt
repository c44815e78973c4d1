/*
 * Fills one notification-setting row from an InformationNumberApp: the app title, a read-mode
 * subtitle, the app icon and a switch that reflects its notify status. Every field is overwritten
 * from the given item, so showView can be called again for a reused row.
 */
package com.selnotro.atwork.modules.setting.component

import android.content.Context
import android.widget.RelativeLayout

import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemInformationNumberNotifyStatusBinding
import com.selnotro.atwork.modules.setting.InformationNotifyStatus
import com.selnotro.atwork.modules.setting.InformationNumberApp
import com.selnotro.atwork.utils.AppIconHelper

class InformationNumberContentItemView(context: Context) : RelativeLayout(context) {

    private val binding: ItemInformationNumberNotifyStatusBinding = inflate(ItemInformationNumberNotifyStatusBinding::inflate)

    fun showView(item: InformationNumberApp) {
        binding.tvTitle.text = item.app?.getTitleI18n(context)
        // Only a non-null app whose mPushCollapsed is true gets the select-read text; a null app
        // or a false flag falls to must-read.
        if (item.app?.mPushCollapsed == true) {
            binding.tvSecondTitle.text = resources.getString(R.string.information_number_message_select_read)
        } else {
            binding.tvSecondTitle.text = resources.getString(R.string.information_number_message_must_read)
        }
        AppIconHelper.setAppIcon(AtworkApplicationLike.baseContext, item.app, binding.ivCover, false)
        // The switch is on only for START; every other status, including null, leaves it off.
        binding.noticeSwitchBtn.isChecked = item.notifyStatus == InformationNotifyStatus.START
    }
}
