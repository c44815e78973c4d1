/*
 * Shows one row per BiometricAuthenticationGroupSetting value; each row is a CommonItemView built
 * in code and labelled according to its enum value.
 */
package com.selnotro.atwork.modules.biometricAuthentication.adapter

import android.view.ViewGroup

import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.R
import com.selnotro.atwork.modules.biometricAuthentication.model.BiometricAuthenticationGroupSetting
import com.selnotro.atwork.modules.biometricAuthentication.model.BiometricAuthenticationGroupSetting.*
import com.selnotro.atwork.modules.common.component.CommonItemView

class BiometricAuthenticationGroupSettingListAdapter(private val bioAuthSettingList: List<BiometricAuthenticationGroupSetting>): BaseQuickAdapter<BiometricAuthenticationGroupSetting, BiometricAuthenticationGroupSettingItemViewHolder>(bioAuthSettingList) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BiometricAuthenticationGroupSettingItemViewHolder {
        // The view is built in code rather than inflated, so parent and viewType are ignored and
        // every row uses the same layout.
        val itemView = CommonItemView(mContext)
        return BiometricAuthenticationGroupSettingItemViewHolder(itemView)
    }

    override fun convert(helper: BiometricAuthenticationGroupSettingItemViewHolder, item: BiometricAuthenticationGroupSetting) {
        // This when is a statement, so a value not listed here leaves the row's label unchanged;
        // on a recycled view that label is the previous item's name.
        when(item) {
            FACE_BIO -> helper.bioAuthListItemView.setCommonName(mContext.getString(R.string.face_bio_setting))
            FINGER_PRINT_AND_GESTURE_CODE -> helper.bioAuthListItemView.setCommonName(mContext.getString(R.string.fingerprint_and_gesture_code_bio_setting))
        }


    }

}
