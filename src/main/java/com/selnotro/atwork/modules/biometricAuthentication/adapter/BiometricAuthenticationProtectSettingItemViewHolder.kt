/*
 * Holds one protection row; the adapter builds it with a CommonItemView, which the cast requires.
 */
package com.selnotro.atwork.modules.biometricAuthentication.adapter

import android.view.View

import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.common.component.CommonItemView

class BiometricAuthenticationProtectSettingItemViewHolder(view: View) : BaseViewHolder(view) {
    var protectSettingListItemView = view as CommonItemView
}
