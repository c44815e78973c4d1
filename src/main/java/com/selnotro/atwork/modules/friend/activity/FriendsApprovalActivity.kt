/*
 * Opens the list of incoming friend applications: startActivity launches this activity with a
 * plain intent, and the base class hosts the fragment returned below.
 */
package com.selnotro.atwork.modules.friend.activity

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.selnotro.atwork.modules.friend.fragment.FriendsApprovalFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class FriendsApprovalActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return FriendsApprovalFragment()
    }

    companion object {
        fun startActivity(context: Context) {
            // Passes no extras.
            context.startActivity(Intent(context, FriendsApprovalActivity::class.java))
        }
    }
}
