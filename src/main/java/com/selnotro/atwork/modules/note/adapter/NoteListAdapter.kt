/*
 * Binds DocNote items to NoteItemView rows built in code, each sharing the same NoteVm and
 * more-action listener. selectMode and showMore are read again at every bind.
 */
package com.selnotro.atwork.modules.note.adapter

import android.content.Context
import android.view.ViewGroup
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.modules.note.component.NoteItemView
import com.selnotro.atwork.modules.note.vm.NoteVm
import com.w6s.model.doc.DocNote

class NoteListAdapter(val context: Context, noteList: List<DocNote>, private val noteVm : NoteVm, private var noteMoreListener: NoteItemView.OnNoteMoreListener?) :
    BaseQuickAdapter<DocNote, NoteItemVH>(
        noteList
    ) {

    /**
     * Changing selectMode or showMore only affects rows bound afterwards. Visible rows change once
     * the adapter rebinds them.
     */
    var selectMode = false
    var showMore = true

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): NoteItemVH {
        return NoteItemVH(NoteItemView(context, noteVm, noteMoreListener))
    }

    override fun convert(helper: NoteItemVH?, item: DocNote) {
        helper?.run {
            bingContentItem.setData(item, selectMode, showMore)
        }
    }
}
