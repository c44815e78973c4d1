/*
 * Opens the screen for creating or editing a work status. startActivity checks the runtime type of
 * the given status and routes it to the getIntent overload for that subtype, which stores it as an
 * extra keyed by that class's toString. A null status, or one that is neither subtype, opens the
 * screen with no extra.
 */
package com.selnotro.atwork.modules.workStatus.ui.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.infrastructure.model.workStatus.SystemWorkStatus
import com.selnotro.atwork.infrastructure.model.workStatus.UserWorkStatus
import com.selnotro.atwork.infrastructure.model.workStatus.WorkStatus
import com.selnotro.atwork.modules.workStatus.ui.fragment.WorkStatusNewOrUpdateFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class WorkStatusNewOrUpdateActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return WorkStatusNewOrUpdateFragment()
    }

    companion object {

        fun startActivity(
            context: Context,
            workStatus: WorkStatus? = null
        ) {
            // The is checks smart-cast workStatus so each branch calls the overload for its own
            // subtype; a plain WorkStatus matches neither public getIntent.
            if (workStatus is UserWorkStatus) {
                context.startActivity(getIntent(context, workStatus))
            } else if (workStatus is SystemWorkStatus) {
                context.startActivity(getIntent(context, workStatus))
            } else {
                context.startActivity(getIntent(context))
            }
        }

        fun getIntent(context: Context, userWorkStatus: UserWorkStatus?): Intent {
            return getIntent(context).apply {
                userWorkStatus?.let {
                    // The key is the string form of the UserWorkStatus class, so the receiving
                    // side has to look it up with the same expression; a null status adds nothing.
                    putExtra(UserWorkStatus::class.java.toString(), userWorkStatus)
                }
            }
        }

        fun getIntent(context: Context, systemWorkStatus: SystemWorkStatus?): Intent {
            return getIntent(context).apply {
                systemWorkStatus?.let {
                    putExtra(SystemWorkStatus::class.java.toString(), systemWorkStatus)
                }
            }
        }


        private fun getIntent(context: Context): Intent {
            return Intent(context, WorkStatusNewOrUpdateActivity::class.java)
        }
    }
}
