/*
 * Hosts a NoteVersionFragment and is started with a DocNote stored under the DOC_NOTE extra key.
 */
package com.selnotro.atwork.modules.note.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.note.fragmentimport.NoteVersionFragment
import com.selnotro.atwork.support.SingleFragmentActivity
import com.w6s.model.doc.DocNote

class NoteVersionActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return NoteVersionFragment()
    }

    companion object {
        /**
         * Unlike NoteInfoBottomSheetActivity.startActivity, this accepts any Context, not only an
         * Activity.
         */
        fun startActivity(context: Context, docNote: DocNote) {
            val intent = Intent(context, NoteVersionActivity::class.java)
            intent.putExtra(DOC_NOTE, docNote)
            context.startActivity(intent)
        }
    }
}
