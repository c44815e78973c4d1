/*
 * Hosts a NoteTrashFragment in a SingleFragmentActivity. startActivity launches it from any
 * Context with a bare intent, so nothing is passed to the fragment through extras.
 */
package com.selnotro.atwork.modules.note.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.note.fragment.NoteTrashFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class NoteTrashActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return NoteTrashFragment()
    }

    companion object {
        fun startActivity(context: Context){
            val intent = Intent(context, NoteTrashActivity::class.java)
            context.startActivity(intent)
        }
    }
}
