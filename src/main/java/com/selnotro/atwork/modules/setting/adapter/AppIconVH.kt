/*
 * Exposes its row typed as AppIconItemView, so binding needs no cast; any other view throws at
 * construction.
 */
package com.selnotro.atwork.modules.setting.adapter

import android.view.View

import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.setting.component.AppIconItemView

class AppIconVH(view: View): BaseViewHolder(view) {
    val item = view as AppIconItemView
}
