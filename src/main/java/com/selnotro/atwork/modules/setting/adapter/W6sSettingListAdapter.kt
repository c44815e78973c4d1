/*
 * One CommonItemView row per entry of a settings page, labelled after its W6sSetting.
 */
package com.selnotro.atwork.modules.setting.adapter

import android.view.ViewGroup
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.settingPage.W6sAccountAndSecureSetting
import com.selnotro.atwork.infrastructure.model.settingPage.W6sSetting
import com.selnotro.atwork.infrastructure.model.settingPage.W6sTopSetting
import com.selnotro.atwork.modules.common.component.CommonItemView

/**
 * Serves both the top page and the account page. Each row is a CommonItemView in one view holder
 * type, and its label comes from titleOf.
 */
class W6sSettingListAdapter(settingList: List<W6sSetting>) : BaseQuickAdapter<W6sSetting, W6sAccountAndSecureSettingItemViewHolder>(settingList) {

    /**
     * Every row, whatever its setting, is built as a fresh CommonItemView in the same holder type.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int) = W6sAccountAndSecureSettingItemViewHolder(CommonItemView(mContext))

    /**
     * Sets only the row's name; any other row content is left as CommonItemView shows it.
     */
    override fun convert(helper: W6sAccountAndSecureSettingItemViewHolder, item: W6sSetting) {
        helper.w6sSettingItemView.setCommonName(mContext.getString(titleOf(item)))
    }

    companion object {
        @JvmStatic
        fun titleOf(setting: W6sSetting): Int = when (setting) {
            W6sTopSetting.ACCOUNT_AND_SECURE -> R.string.account_and_secure
            W6sTopSetting.MESSAGE_PUSH -> R.string.message_push_setting
            W6sTopSetting.DISCUSSION_HELPER -> R.string.discussion_helper
            // GENERAL is labelled with the dark mode string.
            W6sTopSetting.GENERAL -> R.string.dark_mode
            W6sTopSetting.FONT -> R.string.text_size
            W6sTopSetting.FEEDBACK -> R.string.feedback
            W6sTopSetting.INFORM -> R.string.information_number_notify_setting
            W6sTopSetting.ABOUT -> R.string.about
            W6sAccountAndSecureSetting.ACCOUNT -> R.string.my_account
            W6sAccountAndSecureSetting.MODIFY_PWD -> R.string.modify_password
            W6sAccountAndSecureSetting.BIOMETRIC_AUTHENTICATION -> R.string.biometric_authentication
            W6sAccountAndSecureSetting.VPN -> R.string.vpn
            W6sAccountAndSecureSetting.DEVICES -> R.string.login_device_manager
            else -> R.string.setting
        }
    }
}
