/*
 * Shows WebTranslateBottomSheet as a non-cancelable child sheet and finishes the hosting activity
 * when the sheet reports dismissal. The selected text comes from the "value" argument and defaults
 * to empty. AI is treated as enabled when the flag or the whole arguments bundle is absent.
 */
package com.selnotro.atwork.modules.app.fragment

import android.os.Bundle

import com.selnotro.atwork.modules.app.component.WebTranslateBottomSheet
import com.selnotro.atwork.modules.chat.component.NoteOptionsBottomSheet
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.animation.startByPushAnimation

class WebTranslateActionBottomSheetFragment : BackHandledFragment() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val selectedInfoString = arguments?.getString("value") ?: ""
        val isAiEnable = arguments?.getBoolean("is_ai_enable", true) ?: true
        val actionBottomSheet = WebTranslateBottomSheet(selectedInfoString, isAiEnable, object : NoteOptionsBottomSheet.OnBottomSheetDismissListener {
            override fun onDismiss() {
                requireActivity().finish()
            }
        })
        // Runs the push animation whenever the sheet gains a view lifecycle owner, that is once
        // its view exists; a null owner is ignored.
        actionBottomSheet.viewLifecycleOwnerLiveData.observe(this) { owner ->
            if (owner != null) actionBottomSheet.view?.let { startByPushAnimation(it) }
        }
        // Back press and outside touch cannot cancel the sheet, so it stays until its own dismiss
        // path runs.
        actionBottomSheet.isCancelable = false;
        actionBottomSheet.show(childFragmentManager, "note_info_bottom_sheet")
    }

}
