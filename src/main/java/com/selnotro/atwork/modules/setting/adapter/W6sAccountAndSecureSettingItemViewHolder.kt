/*
 * Keeps its row view typed as CommonItemView; a holder built from any other view throws at the
 * cast.
 */
package com.selnotro.atwork.modules.setting.adapter

import android.view.View

import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.common.component.CommonItemView

class W6sAccountAndSecureSettingItemViewHolder(view: View): BaseViewHolder(view) {
    var w6sSettingItemView = view as CommonItemView


}
