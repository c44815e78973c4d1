/*
 * Holds one group-setting row; the view must be a CommonItemView, or the cast throws
 * ClassCastException.
 */
package com.selnotro.atwork.modules.biometricAuthentication.adapter

import android.view.View

import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.common.component.CommonItemView

class BiometricAuthenticationGroupSettingItemViewHolder(view: View) : BaseViewHolder(view) {
    var bioAuthListItemView = view as CommonItemView
}
