/*
 * Hosts a NoteBottomSheetFragment as the only fragment of a SingleFragmentActivity and makes the
 * status bar full-screen transparent; unlike the other note activities it has no start helper.
 */
package com.selnotro.atwork.modules.note.activity

import androidx.fragment.app.Fragment
import com.selnotro.atwork.infrastructure.utils.statusbar.StatusBarUtil
import com.selnotro.atwork.modules.note.fragment.NoteBottomSheetFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class NoteBottomSheetActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return NoteBottomSheetFragment()
    }

    override fun changeStatusBar() {
        StatusBarUtil.setFullScreenTransparent(this)
    }

    companion object
}
