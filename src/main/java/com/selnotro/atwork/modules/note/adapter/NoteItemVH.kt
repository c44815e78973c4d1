/*
 * Keeps the row view cast to NoteItemView; the constructor throws for any other view type.
 */
package com.selnotro.atwork.modules.note.adapter

import android.view.View
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.note.component.NoteItemView

class NoteItemVH(itemView: View) : BaseViewHolder(itemView) {
    val bingContentItem: NoteItemView = itemView as NoteItemView
}
