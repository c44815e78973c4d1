/*
 * Shows the biometric and protection settings as a list of reusable item views, one for each
 * setting type in the given list. Each holder gets a switch click handler once, when it is
 * created. After that, convert rebinds the holder for its item: switch visibility, checked state
 * read from PersonalShareInfo, the duration text, a row click handler and the title. Switch clicks
 * go to onClickItemSwitchBtnListener and row clicks go to onClickItemCommonBtnListener, both with
 * the adapter position. Callers must set these properties to react, and a changed setting appears
 * only after the rows are rebound.
 */
package com.selnotro.atwork.modules.biometricAuthentication.adapter

import android.view.View
import android.view.ViewGroup

import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.modules.biometricAuthentication.fragment.getProtectDurationShow
import com.selnotro.atwork.modules.biometricAuthentication.model.BiometricAuthenticationSettingItemType
import com.selnotro.atwork.modules.common.component.CommonItemView

class BiometricAuthenticationSettingListAdapter(private val bioAuthSettingList: List<BiometricAuthenticationSettingItemType>)
    : BaseQuickAdapter<BiometricAuthenticationSettingItemType, BiometricAuthenticationSettingItemViewHolder>(bioAuthSettingList) {

    /**
     * Receives switch clicks on the gesture code and fingerprint rows; while it is null, a click
     * on the switch does nothing.
     */
    var onClickItemSwitchBtnListener: OnClickItemSwitchBtnListener? = null
    /**
     * Receives row clicks for the edit gesture code, protection and duration rows; every other row
     * has its click handler cleared.
     */
    var onClickItemCommonBtnListener: OnClickItemCommonBtnListener? = null

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BiometricAuthenticationSettingItemViewHolder {
        val view: CommonItemView = CommonItemView(mContext)

        var holder: BiometricAuthenticationSettingItemViewHolder = BiometricAuthenticationSettingItemViewHolder(view)
        // the switch does not toggle itself on click; the listener handles the change
        view.switchBtn.setOnClickNotPerformToggle {
            // The position is read when the click happens, not when the holder is made, so a
            // recycled holder reports the row it currently shows.
            val realPosition = holder.realPosition

            onClickItemSwitchBtnListener?.onClick(view, realPosition)
        }

        return holder

    }

    /**
     * Every visible property is set on every branch because item views are recycled; leaving one
     * unset would carry an earlier row's switch, text or click handler into this row.
     */
    override fun convert(helper: BiometricAuthenticationSettingItemViewHolder, item: BiometricAuthenticationSettingItemType) {
        helper.run {
            when(item){
                BiometricAuthenticationSettingItemType.GESTURE_CODE, BiometricAuthenticationSettingItemType.FINGER_PRINT -> bioAuthListItemView.showSwitchButton(true)
                else -> bioAuthListItemView.showSwitchButton(false)
            }

            when(item){
                // Switch state comes from stored settings on each bind, so after the listener
                // changes a setting, the row must be rebound for the switch to follow it.
                BiometricAuthenticationSettingItemType.GESTURE_CODE -> helper.bioAuthListItemView.switchBtn.setChecked(PersonalShareInfo.getInstance().getLockCodeSetting(mContext))
                BiometricAuthenticationSettingItemType.FINGER_PRINT -> helper.bioAuthListItemView.switchBtn.setChecked(PersonalShareInfo.getInstance().getFingerPrintSetting(mContext))
                else -> {}
            }

            if(item == BiometricAuthenticationSettingItemType.PROTECT_DURATION_SETTING){
                bioAuthListItemView.mTvRightest.text = getProtectDurationShow()
                bioAuthListItemView.mTvRightest.visibility = View.VISIBLE
            } else {
                // Hidden again for every other row so that recycled views do not keep showing the
                // duration text.
                bioAuthListItemView.mTvRightest.visibility = View.GONE
            }

            refreshItemClickListener(item, helper)
            refreshItemShowText(helper, item)
        }
    }

    private fun refreshItemShowText(helper: BiometricAuthenticationSettingItemViewHolder?, item: BiometricAuthenticationSettingItemType){
        helper?.run {
            when(item){
                BiometricAuthenticationSettingItemType.GESTURE_CODE -> bioAuthListItemView.setCommonName(mContext.getString(R.string.gesture_code))
                BiometricAuthenticationSettingItemType.FINGER_PRINT -> bioAuthListItemView.setCommonName(mContext.getString(R.string.fingerprint))
                BiometricAuthenticationSettingItemType.EDIT_GESTURE_CODE -> bioAuthListItemView.setCommonName(mContext.getString(R.string.edit_gesture_code))
                BiometricAuthenticationSettingItemType.PROTECT_SETTING -> bioAuthListItemView.setCommonName(mContext.getString(R.string.client_second_authentication_setting))
                BiometricAuthenticationSettingItemType.PROTECT_DURATION_SETTING -> bioAuthListItemView.setCommonName(mContext.getString(R.string.authentication_valid_duration_setting))
                else -> {}
            }
        }
    }

    private fun refreshItemClickListener(item: BiometricAuthenticationSettingItemType, helper: BiometricAuthenticationSettingItemViewHolder?){
        helper?.run {
            when(item){
                BiometricAuthenticationSettingItemType.EDIT_GESTURE_CODE, BiometricAuthenticationSettingItemType.PROTECT_SETTING,
                BiometricAuthenticationSettingItemType.PROTECT_DURATION_SETTING -> {
                    bioAuthListItemView.setOnClickListener{
                        onClickItemCommonBtnListener?.onClick(helper.bioAuthListItemView, helper.realPosition)
                    }
                }
                else -> bioAuthListItemView.setOnClickListener(null)
            }
        }
    }
}
