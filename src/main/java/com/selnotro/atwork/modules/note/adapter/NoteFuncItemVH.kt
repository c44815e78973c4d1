/*
 * Keeps the row view cast to NoteFuncItemView; the constructor throws for any other view type.
 */
package com.selnotro.atwork.modules.note.adapter

import android.view.View
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.note.component.NoteFuncItemView

class NoteFuncItemVH(itemView: View) : BaseViewHolder(itemView) {
    var noteFuncItem: NoteFuncItemView = itemView as NoteFuncItemView
}
