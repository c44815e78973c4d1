/*
 * Hosts CheckSelectedContactsFragment: the contacts picked so far under the organisation node
 * CURRENT_NODE_ID, where picks can be taken off.
 */
package com.selnotro.atwork.modules.contact.activity

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.support.SingleFragmentActivity
import com.velbevan.workplus.module.contact.fragment.CheckSelectedContactsFragment

class CheckSelectedContactsActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return CheckSelectedContactsFragment().apply { arguments = intent.extras }
    }

    companion object {
        @JvmStatic
        fun startActivity(activity: Activity, currentNodeId: String) {
            activity.startActivity(Intent(activity, CheckSelectedContactsActivity::class.java).putExtra("CURRENT_NODE_ID", currentNodeId))
        }
    }
}
