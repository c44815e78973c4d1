/*
 * Shows a NoteListFragment and adds a floating action button to the activity's main layout after
 * the base class has built the screen.
 */
package com.selnotro.atwork.modules.note.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.selnotro.atwork.R
import com.selnotro.atwork.modules.note.fragment.NoteListFragment
import com.selnotro.atwork.support.SingleFragmentActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton

class NoteListActivity : SingleFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // super.onCreate must run first so that findViewById can find R.id.main_layout. The button
        // is appended as the last child of that LinearLayout, and no click listener is attached
        // here.
        val fab = FloatingActionButton(this)
        fab.setImageResource(R.mipmap.icon_fab_default)
        findViewById<LinearLayout>(R.id.main_layout).addView(fab)
    }

    override fun createFragment(): Fragment {
        return NoteListFragment()
    }

    companion object {

        fun startActivity(context: Context) {
            val intent = Intent(context, NoteListActivity::class.java)
            context.startActivity(intent)
        }
    }
}
