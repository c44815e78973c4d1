/*
 * Opens the friend-request screen for one chosen user: startActivity puts the User into the
 * intent, and the hosted ApplyAddFriendFragment is created fresh.
 */
package com.selnotro.atwork.modules.friend.activity

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.modules.friend.fragment.ApplyAddFriendFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class ApplyAddFriendActivity : SingleFragmentActivity() {

    companion object {
        fun startActivity(context: Context, user: User) {
            val intent = Intent(context, ApplyAddFriendActivity::class.java)
            // Whatever reads the target user must use this exact key, and User must be a type an
            // intent extra can hold.
            intent.putExtra("INTENT_KEY_FRIEND_USER", user)
            context.startActivity(intent)
        }
    }

    override fun createFragment(): Fragment {
        return ApplyAddFriendFragment()
    }

}
