/*
 * Shows a NoteInfoBottomSheetFragment over a full-screen transparent status bar, with the note
 * passed as a DocNote extra in the launching intent.
 */
package com.selnotro.atwork.modules.note.activity

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.infrastructure.utils.statusbar.StatusBarUtil
import com.selnotro.atwork.modules.note.fragment.NoteInfoBottomSheetFragment
import com.selnotro.atwork.support.SingleFragmentActivity
import com.w6s.model.doc.DocNote

class NoteInfoBottomSheetActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return NoteInfoBottomSheetFragment()
    }

    override fun changeStatusBar() {
        StatusBarUtil.setFullScreenTransparent(this)
    }

    companion object {
        /**
         * The DocNote is stored under the DOC_NOTE key. putExtra only accepts it if DocNote is
         * Parcelable or Serializable. Only an Activity can be the caller here.
         */
        fun startActivity(context: Activity, docNote: DocNote) {
            val intent = Intent(context, NoteInfoBottomSheetActivity::class.java)
            intent.putExtra(DOC_NOTE, docNote)
            context.startActivity(intent)
        }
    }
}
