/*
 * Shows a bottom sheet of actions for one entry of a note's edit history, titled with that entry's
 * document name. It always offers a view row, and offers a set-as-latest row only when
 * showSetVersion is true. Clicks are routed by row position. Viewing opens the note page for this
 * history entry through WidgetManager, while set-latest hands the entry to the optional listener.
 * Every action, and the close button, ends by dismissing the sheet. Every constructor argument has
 * a default so that the no-argument constructor the framework needs to recreate the sheet exists;
 * such a sheet has a blank entry, only the view row and no listener.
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
import com.selnotro.atwork.modules.note.bean.EnterNoteParam
import com.selnotro.atwork.modules.widget.manager.WidgetManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.w6s.ctxApp
import com.w6s.model.doc.DocEditHistory

class NoteVersionBottomSheet(
    private val fileId: String = "",
    private val history: DocEditHistory = DocEditHistory(),
    private val showSetVersion: Boolean = false,
    private val listener: OnSetLatestVersionListener? = null
) : BottomSheetDialogFragment(R.layout.dialog_note_version_sheet_bottom) {

    private val binding by binding(DialogNoteVersionSheetBottomBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        registerListener()
    }

    private fun initView() {
        binding.tvNoteName.text = history.docDisplayName
        // The sheet is set up as in the other note sheets: fully expanded, collapse skipped, and a
        // 250 dp peek height converted to pixels.
        val bottomSheet = NoDismissBottomSheetBehavior.from(view?.parent as View)
        bottomSheet.skipCollapsed = true
        bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheet.peekHeight = 250.getDp2px()

        val data = mutableListOf<SystemItem>()

        SystemItem().also {
            it.iconfont = R.string.w6s_skin_icf_slide_version_record
            it.mTitle = ctxApp.getString(R.string.common_view)
            data.add(it)
        }

        // When showSetVersion is false the list holds only the view row, so index 1 never occurs
        // below.
        if (showSetVersion) {
            SystemItem().also {
                it.iconfont = R.string.w6s_skin_icf_circle_top_arrow
                it.mTitle = ctxApp.getString(R.string.doc_note_set_latest_version)
                data.add(it)
            }
        }

        data.forEachIndexed { index, item ->
            binding.llOps.addView(
                MeFunctionsItemView(
                    requireContext()
                ).apply {
                    refreshItemView(item, index)
                    setOnClickListener {
                        // Indices follow the order of data. 0 is always the view row, and 1 is the
                        // set-latest row when it is present.
                        when (index) {
                            0 -> {
                                doCheckNote()
                            }

                            1 -> {
                                doSetLatestVersion()
                            }
                        }
                    }
                })
        }
    }

    private fun doSetLatestVersion() {
        // With no listener nothing is applied, yet the sheet still closes.
        listener?.setLatestVersion(history)
        dismiss()
    }

    private fun doCheckNote() {
        // Builds the page parameters from the history's volume and owner fields, this sheet's
        // fileId and the history id, with an empty string in the fourth position. The page is
        // therefore addressed by this file and this history id.
        WidgetManager.entryNotePage(
            EnterNoteParam(
                history.volumeId,
                history.volumeType,
                history.ownerCode,
                "",
                fileId,
                history.id
            )
        )
        dismiss()
    }

    private fun registerListener() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    interface OnSetLatestVersionListener {
        fun setLatestVersion(history: DocEditHistory)
    }
}
