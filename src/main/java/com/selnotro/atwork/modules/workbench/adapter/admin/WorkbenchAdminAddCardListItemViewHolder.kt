/*
 * Caches the preview image, card name text and selection mark views of one add-card row, looked up
 * once from the inflated item layout.
 */
package com.selnotro.atwork.modules.workbench.adapter.admin

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.R

class WorkbenchAdminAddCardListItemViewHolder(itemView: View) : BaseViewHolder(itemView) {

    val ivPreview: ImageView = itemView.findViewById(R.id.ivPreview)
    val tvName: TextView = itemView.findViewById(R.id.tvCardName)
    val ivSelect: ImageView = itemView.findViewById(R.id.tvSelect)

}
