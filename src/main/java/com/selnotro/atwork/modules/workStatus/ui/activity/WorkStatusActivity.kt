/*
 * Opens the work status screen, a single-fragment activity hosting WorkStatusFragment;
 * startActivity launches it with the explicit intent from getIntent, which carries no extras.
 */
package com.selnotro.atwork.modules.workStatus.ui.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.workStatus.ui.fragment.WorkStatusFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class WorkStatusActivity : SingleFragmentActivity() {
    override fun createFragment(): Fragment {
        return WorkStatusFragment()
    }


    companion object {

        fun startActivity(
                context: Context
        ) {
            // The context passed in starts the activity directly, with no result expected back.
            context.startActivity(getIntent(context))
        }

        fun getIntent(context: Context): Intent {
            return Intent(context, WorkStatusActivity::class.java)
        }
    }
}
