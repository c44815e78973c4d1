/*
 * Hosts the workbench admin's WorkbenchAdminAddOrModifyFragment.
 */
package com.selnotro.atwork.modules.workbench.activity.admin

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.workbench.fragment.admin.WorkbenchAdminAddOrModifyFragment
import com.selnotro.atwork.support.SingleFragmentActivity

/**
 * createFragment is the only hook overridden here; how the returned fragment is hosted is left to
 * SingleFragmentActivity.
 */
class WorkbenchAdminAddOrModifyActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment = WorkbenchAdminAddOrModifyFragment()

    companion object {
        // @JvmStatic lets Java callers call getIntent on the class itself instead of through
        // Companion. The intent carries no extras.
        @JvmStatic
        fun getIntent(context: Context): Intent = Intent(context, WorkbenchAdminAddOrModifyActivity::class.java)
    }
}
