/*
 * Shows a bottom sheet for a note in the trash, with its display name in the header and two action
 * rows: recover and delete forever. initView builds the rows as SystemItems, draws each through a
 * MeFunctionsItemView and routes clicks by row position to the matching action. Each action hands
 * the DocNote to the optional OnDocTrashOps listener and then closes the sheet. The close button
 * only closes it. Both constructor arguments have defaults so that the no-argument constructor the
 * framework needs to recreate the sheet exists; such a sheet has a blank note and no listener.
 */
package com.selnotro.atwork.modules.chat.component

import android.os.Bundle
import android.view.View

import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.ui.component.NoDismissBottomSheetBehavior
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.DialogNoteVersionSheetBottomBinding
import com.selnotro.atwork.infrastructure.utils.extension.getDp2px
import com.selnotro.atwork.modules.aboutme.component.MeFunctionsItemView
import com.selnotro.atwork.modules.aboutme.model.SystemItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.w6s.ctxApp
import com.w6s.model.doc.DocNote

class NoteTrashBottomSheet(
    private val docNote: DocNote = DocNote(),
    private val listener: OnDocTrashOps? = null
) : BottomSheetDialogFragment(R.layout.dialog_note_version_sheet_bottom) {

    private val binding by binding(DialogNoteVersionSheetBottomBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        registerListener()
    }

    private fun initView() {
        binding.tvNoteName.text = docNote.displayName
        // The behaviour is taken from the parent of the inflated layout, then forced fully
        // expanded with collapsing skipped. The 250 dp peek height is converted to pixels.
        val bottomSheet = NoDismissBottomSheetBehavior.from(view?.parent as View)
        bottomSheet.skipCollapsed = true
        bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheet.peekHeight = 250.getDp2px()

        val data = mutableListOf<SystemItem>()

        SystemItem().also {
            it.iconfont = R.string.w6s_skin_icf_doc_recovery
            it.mTitle = ctxApp.getString(R.string.doc_recovery)
            data.add(it)
        }

        SystemItem().also {
            it.iconfont = R.string.w6s_skin_c_accent0_icf_chat_item_menu_delete
            it.mTitle = ctxApp.getString(R.string.doc_delete_ever)
            // Only this row sets mContentColor, so it is drawn in a colour the recovery row does
            // not use.
            it.mContentColor = R.color.skin_color_ff3535
            data.add(it)
        }

        data.forEachIndexed { index, item ->
            binding.llOps.addView(
                MeFunctionsItemView(
                    requireContext()
                ).apply {
                    refreshItemView(item, index)
                    setOnClickListener {
                        // The index is the position in data, so 0 must stay the recovery row and 1
                        // the delete row. Reordering the adds above would swap the actions.
                        when (index) {
                            0 -> {
                                doRecovery()
                            }

                            1 -> {
                                doDeleteEver()
                            }
                        }
                    }
                })
        }
    }

    private fun doRecovery() {
        // With no listener the call is skipped, but the sheet still closes.
        listener?.onRecovery(docNote)
        dismiss()
    }

    private fun doDeleteEver() {
        listener?.onTrash(docNote)
        dismiss()
    }

    private fun registerListener() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    interface OnDocTrashOps {
        fun onRecovery(docNote: DocNote)
        fun onTrash(docNote: DocNote)
    }
}
