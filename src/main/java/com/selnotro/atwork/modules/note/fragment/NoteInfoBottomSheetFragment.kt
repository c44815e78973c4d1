/*
 * Shows a non-cancelable note info bottom sheet for the DocNote under "DOC_NOTE" and finishes the
 * host activity when the sheet reports dismissal.
 */
package com.selnotro.atwork.modules.note.fragment

import android.os.Bundle
import com.selnotro.atwork.modules.chat.component.NoteInfoBottomSheet
import com.selnotro.atwork.modules.chat.component.NoteOptionsBottomSheet
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.animation.startByPushAnimation
import com.w6s.model.doc.DocNote

class NoteInfoBottomSheetFragment : BackHandledFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val docNode = arguments?.getParcelable<DocNote>("DOC_NOTE")!!

        val bottomSheet = NoteInfoBottomSheet(docNode, object : NoteOptionsBottomSheet.OnBottomSheetDismissListener{
            override fun onDismiss() {
                requireActivity().finish()
            }
        })

        // Registered before show(), so the push animation starts once the sheet has created its
        // view.
        bottomSheet.viewLifecycleOwnerLiveData.observe(this) { owner ->
            if (owner != null) {
                bottomSheet.view?.let { startByPushAnimation(it) }
            }
        }

        // Back presses and outside touches cannot close the sheet, so its own dismiss callback is
        // the only exit.
        bottomSheet.isCancelable = false
        bottomSheet.show(childFragmentManager, "note_info_bottom_sheet")
    }


}
