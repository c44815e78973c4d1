/*
 * Hosts a non-cancelable note options bottom sheet for the DocNote passed under "DOC_NOTE", and
 * finishes the whole activity when the sheet reports dismissal, so the fragment exists only to
 * carry that sheet.
 */
package com.selnotro.atwork.modules.note.fragment

import android.os.Bundle
import com.selnotro.atwork.modules.chat.component.NoteOptionsBottomSheet
import com.selnotro.atwork.support.BackHandledFragment
import com.w6s.model.doc.DocNote

class NoteBottomSheetFragment : BackHandledFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing "DOC_NOTE" argument throws here, so callers must always supply it.
        val docNode = arguments?.getParcelable<DocNote>("DOC_NOTE")!!

        val bottomSheet = NoteOptionsBottomSheet(false, docNode, null, object : NoteOptionsBottomSheet.OnBottomSheetDismissListener{
            override fun onDismiss() {
                requireActivity().finish()
            }
        })

        bottomSheet.isCancelable = false
        bottomSheet.show(childFragmentManager, "note_ops_bottom_sheet")
    }


}
