/*
 * Wraps a row whose view must itself be a WorkbenchAdminAdminContentCardView; the cast fails on
 * any other view type.
 */
package com.selnotro.atwork.modules.workbench.adapter.admin

import android.view.View

import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.workbench.component.admin.WorkbenchAdminAdminContentCardView

class WorkbenchAdminAdminContentCardItemViewHolder(itemView: View) : BaseViewHolder(itemView) {

    var cardItemView = itemView as WorkbenchAdminAdminContentCardView

}
