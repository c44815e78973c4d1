/*
 * Renders one note row with its name, an optional summary, a time line, a selection checkbox and a
 * more button. Selection state belongs to the shared NoteVm, which sets the checkbox when the row
 * is bound and records toggles on click. The more button forwards the note to the optional
 * OnNoteMoreListener. setData resets visibility and replaces both click listeners with ones bound
 * to the current note, so it must run on every bind.
 */
package com.selnotro.atwork.modules.note.component

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ViewNoteItemBinding
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.modules.note.vm.NoteVm
import com.w6s.ctxApp
import com.w6s.model.doc.DocNote

class NoteItemView: LinearLayout {
    val binding = inflate(ViewNoteItemBinding::inflate)
    private var noteVm: NoteVm
    private var noteMoreListener: OnNoteMoreListener? = null

    constructor(context: Context, noteVm: NoteVm, listener: OnNoteMoreListener?) : super(context) {
        this.noteVm = noteVm
        this.noteMoreListener = listener
    }

    fun setData(note: DocNote, selectedMode: Boolean, showMore: Boolean) {
        noteVm.checkSelectStatus(note, binding.cbNoteCheck)
        binding.tvNoteName.text = note.showName
        // A null or empty summary hides the view, so no blank line is left.
        binding.tvNoteSummary.visibility = if (!TextUtils.isEmpty(note.summary)) VISIBLE else GONE
        binding.tvNoteSummary.text = note.summary
        // Trash notes show the "deleted at" text before the time, and other notes show the time
        // followed by the "updated" text. The time is modifyTime, or createTime when modifyTime is
        // zero or negative. For example, modifyTime 0 and createTime 5000 formats 5000.
        binding.tvNoteModifyInfo.text =
            if (note.collectionType == "trash") {
                ctxApp.getString(R.string.doc_delete_at) + " " + TimeUtil.getStringForMillis(
                    if (note.modifyTime <= 0) note.createTime else note.modifyTime,
                    TimeUtil.getUnitTimeFormat(ctxApp)
                )
            } else {
                TimeUtil.getStringForMillis(
                    if (note.modifyTime <= 0) note.createTime else note.modifyTime,
                    TimeUtil.getUnitTimeFormat(ctxApp)
                ) + " " + ctxApp.getString(R.string.doc_updated)
            }

        // Only the checkbox's visibility depends on selectedMode; its checked state is always
        // applied above by checkSelectStatus.
        binding.cbNoteCheck.visibility = if (selectedMode) VISIBLE else GONE
        binding.cbNoteCheck.setOnClickListener {
            noteVm.addSelect(note, binding.cbNoteCheck)
        }

        binding.ivNoteMore.visibility = if (!showMore) View.GONE else View.VISIBLE
        binding.ivNoteMore.setOnClickListener {
            noteMoreListener?.onMoreCliCK(note)
        }
    }

    interface OnNoteMoreListener {
        fun onMoreCliCK(docNote: DocNote)
    }

}
