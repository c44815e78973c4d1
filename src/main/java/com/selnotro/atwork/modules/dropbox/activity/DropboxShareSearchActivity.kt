/*
 * Hosts the dropbox share search screen. SingleFragmentActivity takes its content from
 * createFragment, and the companion startActivity launches the screen with an intent that carries
 * no extras.
 */
package com.selnotro.atwork.modules.dropbox.activity

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.selnotro.atwork.modules.dropbox.fragment.DropboxShareSearchFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class DropboxShareSearchActivity: SingleFragmentActivity() {

    /**
     * Each call builds a new fragment with no arguments.
     */
    override fun createFragment(): Fragment {
        return DropboxShareSearchFragment()
    }

    companion object {

        fun startActivity(context: Context) {
            context.startActivity(Intent(context, DropboxShareSearchActivity::class.java))
        }

    }

}
