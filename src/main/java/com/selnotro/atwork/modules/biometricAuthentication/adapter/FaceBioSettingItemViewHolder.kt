/*
 * Holds one face setting row as a CommonItemView cast from the passed view, so any other view type
 * fails at construction.
 */
package com.selnotro.atwork.modules.biometricAuthentication.adapter

import android.view.View

import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.common.component.CommonItemView

class FaceBioSettingItemViewHolder(view: View) : BaseViewHolder(view) {
    var bioAuthListItemView: CommonItemView = view as CommonItemView
}
