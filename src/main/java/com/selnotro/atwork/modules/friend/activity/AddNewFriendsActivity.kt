/*
 * Opens the add-new-friends screen: the static starter launches this activity, and the base class
 * hosts the single fragment it creates.
 */
package com.selnotro.atwork.modules.friend.activity

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.selnotro.atwork.modules.friend.fragment.AddNewFriendsFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class AddNewFriendsActivity : SingleFragmentActivity() {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, AddNewFriendsActivity::class.java))
        }
    }

    /**
     * Returns a fresh AddNewFriendsFragment on each call.
     */
    override fun createFragment(): Fragment {
        return AddNewFriendsFragment()
    }

}
