/*
 * Hosts a NoteSearchFragment in a SingleFragmentActivity. startActivity launches it from any
 * Context without extras, so the fragment gets no input from the intent.
 */
package com.selnotro.atwork.modules.note.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.note.fragment.NoteSearchFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class NoteSearchActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return NoteSearchFragment()
    }

    companion object {
        fun startActivity(context: Context){
            val intent = Intent(context, NoteSearchActivity::class.java)
            context.startActivity(intent)
        }
    }
}
