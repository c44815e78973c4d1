/*
 * Hosts the user's own dropbox share list. createFragment supplies a new MyDropboxShareFragment as
 * the single fragment, and the companion startActivity opens the screen with an intent that has no
 * extras.
 */
package com.selnotro.atwork.modules.dropbox.activity

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.selnotro.atwork.modules.dropbox.fragment.MyDropboxShareFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class MyDropboxShareActivity: SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return MyDropboxShareFragment()
    }

    companion object {

        fun startActivity(context: Context) {
            context.startActivity(Intent(context, MyDropboxShareActivity::class.java))
        }

    }



}
