/*
 * Opens the Ics list screen by hosting an IcsFragment in a single-fragment activity; startActivity
 * launches it without extras.
 */
package com.selnotro.atwork.modules.ics.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.ics.fragment.IcsFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class IcsActivity: SingleFragmentActivity() {

    companion object {

        fun startActivity(context: Context) {
            context.startActivity(Intent(context, IcsActivity::class.java))
        }
    }

    override fun createFragment(): Fragment {
        return IcsFragment()
    }
}
