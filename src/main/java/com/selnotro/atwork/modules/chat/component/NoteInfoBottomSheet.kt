/*
 * Shows a read-only bottom sheet of a note's details. The header holds the note's name, and rows
 * list its creator, creation time, latest editor, latest edit time and size. onViewCreated first
 * sets up the sheet behaviour and builds the rows, then wires the close button. Each row is a
 * SystemItem drawn by a MeFunctionsItemView with its icon and arrow hidden, and no row takes
 * clicks. Closing through dismiss() tells the supplied listener before the dialog goes away.
 */
package com.selnotro.atwork.modules.chat.component

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.ui.component.NoDismissBottomSheetBehavior
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.DialogNoteInfoSheetBottomBinding
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.infrastructure.utils.extension.getDp2px
import com.selnotro.atwork.modules.aboutme.component.MeFunctionsItemView
import com.selnotro.atwork.modules.aboutme.model.SystemItem
import com.selnotro.atwork.utils.ChatMessageHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.w6s.ctxApp
import com.w6s.model.doc.DocNote

class NoteInfoBottomSheet(
    private val docNote: DocNote,
    private val dismissLister: NoteOptionsBottomSheet.OnBottomSheetDismissListener
) : BottomSheetDialogFragment(R.layout.dialog_note_info_sheet_bottom) {

    private val binding by binding(DialogNoteInfoSheetBottomBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        registerListener()
    }

    /**
     * Notifies the listener first, then closes. The close button reaches here through
     * registerListener, so that path always reports the dismissal.
     */
    override fun dismiss() {
        dismissLister?.onDismiss()
        super.dismiss()
    }

    private fun initView() {
        binding.tvNoteName.text = docNote.name
        // The behaviour is taken from the parent of the inflated layout, so this needs the view to
        // exist, which holds inside onViewCreated.
        val bottomSheet = NoDismissBottomSheetBehavior.from(view?.parent as View)
        // With collapsing skipped and the state set to expanded, the sheet opens fully. The 400 dp
        // peek height is converted to pixels for the behaviour.
        bottomSheet.skipCollapsed = true
        bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheet.peekHeight = 400.getDp2px()


        val data = mutableListOf<SystemItem>()

        SystemItem().also {
            it.mTitle = ctxApp.getString(R.string.doc_creator)
            it.mTextRightest = docNote.owner.name
            it.mShouldHideIcon = true
            it.mShouldHideArrow = true
            data.add(it)
        }

        SystemItem().also {
            it.mTitle = ctxApp.getString(R.string.doc_create_time)
            it.mTextRightest = TimeUtil.getStringForMillis(
                docNote.createTime,
                TimeUtil.getUnitTimeFormat(ctxApp)
            )
            it.mShouldHideIcon = true
            it.mShouldHideArrow = true
            data.add(it)
        }

        SystemItem().also {
            it.mTitle = ctxApp.getString(R.string.recent_editor)
            // A null or empty editor name falls back to the owner, so a note with no recorded
            // editor still shows a name here.
            it.mTextRightest =
                if (TextUtils.isEmpty(docNote.editor.name)) docNote.owner.name else docNote.editor.name
            it.mShouldHideIcon = true
            it.mShouldHideArrow = true
            data.add(it)
        }


        SystemItem().also {
            it.mTitle = ctxApp.getString(R.string.recent_edit_time)
            it.mTextRightest = TimeUtil.getStringForMillis(
                if (docNote.modifyTime > 0) docNote.modifyTime else docNote.createTime,
                TimeUtil.getUnitTimeFormat(ctxApp)
            )
            it.mShouldHideIcon = true
            it.mShouldHideArrow = true
            data.add(it)
        }

        SystemItem().also {
            it.mTitle = ctxApp.getString(R.string.file_size2)
            it.mTextRightest = ChatMessageHelper.getMBOrKBString(docNote.size)
            it.mShouldHideIcon = true
            it.mShouldHideArrow = true
            data.add(it)
        }


        // Rows are appended to llOps1 in list order, and each row's position is passed along to
        // refreshItemView.
        data.forEachIndexed { index, item ->
            binding.llOps1.addView(
                MeFunctionsItemView(
                    requireContext()
                ).apply {
                    refreshItemView(item, index)
                })
        }
    }

    private fun registerListener() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    private fun doRename() {
        //todo
    }

    private fun doMarkNote() {
        //todo
    }

    private fun doForwardToChat() {
        //todo
    }

    private fun doCopyNote() {
        //todo
    }

    private fun doNoteInfo() {
        //todo
    }

    private fun doNoteRecord() {
        //todo
    }

    private fun doDeleteNote() {
        //todo
    }


    interface OnBottomSheetDismissListener {
        fun onDismiss()
    }
}
