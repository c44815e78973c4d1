/*
 * Hosts the workbench admin's WorkbenchAdminSwitchFragment.
 */
package com.selnotro.atwork.modules.workbench.activity.admin

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.workbench.fragment.admin.WorkbenchAdminSwitchFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class WorkbenchAdminSwitchActivity : SingleFragmentActivity() {

    /**
     * A new WorkbenchAdminSwitchFragment is returned on each call, with no arguments set. Hosting
     * it is left to SingleFragmentActivity.
     */
    override fun createFragment(): Fragment = WorkbenchAdminSwitchFragment()

    companion object {
        // @JvmStatic makes getIntent callable from Java on the class, not through Companion. The
        // intent carries no extras for the fragment.
        @JvmStatic
        fun getIntent(context: Context): Intent = Intent(context, WorkbenchAdminSwitchActivity::class.java)
    }
}
