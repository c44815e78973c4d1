/*
 * Holds an item view for a banner card row, adding no fields or behaviour beyond BaseViewHolder.
 */
package com.selnotro.atwork.modules.workbench.adapter.admin

import android.view.View

import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder

class WorkbenchAdminBannerCardBannerItemAdd(itemView: View) : BaseViewHolder(itemView) {

}
