/*
 * Lists the biometric protection targets as rows, each with a switch. Tab items are labelled by
 * tab name and the rest by string resource. Each bind reads the current protection state and the
 * domain's enforcement setting. A switch click is not toggled here; it is handed to
 * onClickItemSwitchBtnListener together with the row position.
 */
package com.selnotro.atwork.modules.biometricAuthentication.adapter

import android.view.ViewGroup

import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import com.selnotro.atwork.infrastructure.model.biometricAuthentication.BiometricAuthenticationProtectItemType
import com.selnotro.atwork.infrastructure.model.biometricAuthentication.BiometricAuthenticationProtectItemType.*
import com.selnotro.atwork.infrastructure.model.domain.CommonUsingSetting
import com.selnotro.atwork.modules.biometricAuthentication.havingBiometricAuthenticationProtectContent
import com.selnotro.atwork.modules.common.component.CommonItemView
import com.selnotro.atwork.modules.main.helper.TabHelper

class BiometricAuthenticationProtectSettingAdapter(private val bioAuthProtectSettingList: List<BiometricAuthenticationProtectItemType>): BaseQuickAdapter<BiometricAuthenticationProtectItemType, BiometricAuthenticationProtectSettingItemViewHolder>(bioAuthProtectSettingList) {
    /**
     * Set by the owning screen; while it is null, switch clicks do nothing.
     */
    var onClickItemSwitchBtnListener: OnClickItemSwitchBtnListener? = null

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BiometricAuthenticationProtectSettingItemViewHolder {
        val itemView = CommonItemView(mContext)
        // Each row shows a switch and hides its divider line.
        itemView.showSwitchButton(true)
        itemView.setLineVisible(false)

        val biometricAuthenticationProtectSettingItemViewHolder = BiometricAuthenticationProtectSettingItemViewHolder(itemView)

        // The holder's realPosition is read at click time, not at creation, so a recycled holder
        // reports the item it currently shows.
        itemView.switchBtn.setOnClickNotPerformToggle {
            onClickItemSwitchBtnListener?.onClick(itemView, biometricAuthenticationProtectSettingItemViewHolder.realPosition)
        }

        return biometricAuthenticationProtectSettingItemViewHolder
    }

    override fun convert(helper: BiometricAuthenticationProtectSettingItemViewHolder, item: BiometricAuthenticationProtectItemType) {
        when(item){
            // The five tab items take their labels from TabHelper's lookup for each key, not from
            // string resources.
            IM -> helper.protectSettingListItemView.setCommonName(TabHelper.getTabName("im"))
            CONTACT -> helper.protectSettingListItemView.setCommonName(TabHelper.getTabName("contact"))
            WORKBENCH -> helper.protectSettingListItemView.setCommonName(TabHelper.getTabName("workbench"))
            APP -> helper.protectSettingListItemView.setCommonName(TabHelper.getTabName("app"))
            ME -> helper.protectSettingListItemView.setCommonName(TabHelper.getTabName("me"))

            WALLET -> helper.protectSettingListItemView.setCommonName(AtworkApplicationLike.getResourceString(R.string.wallet))
            CIRCLE -> helper.protectSettingListItemView.setCommonName(AtworkApplicationLike.getResourceString(R.string.college_circle))
            EMAIL -> helper.protectSettingListItemView.setCommonName(AtworkApplicationLike.getResourceString(R.string.my_email))

            FAVORITE -> helper.protectSettingListItemView.setCommonName(AtworkApplicationLike.getResourceString(R.string.favorite))

            DROPBOX -> helper.protectSettingListItemView.setCommonName(AtworkApplicationLike.getResourceString(R.string.my_dropbox))

            FORCE -> {}
        }

        //需要注意是否属于业务必需项, 是的话需要置灰

        helper.protectSettingListItemView.switchBtn.isChecked = havingBiometricAuthenticationProtectContent(item)

        // The enabled state does not depend on the item: when the domain setting is FORCE, every
        // switch in the list is disabled.
        helper.protectSettingListItemView.switchBtn.isEnabled = CommonUsingSetting.FORCE != DomainSettingsManager.getInstance().handleBiometricAuthenticationSetting()
    }

}
