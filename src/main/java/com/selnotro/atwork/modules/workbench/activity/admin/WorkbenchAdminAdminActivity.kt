/*
 * Hosts the workbench admin's WorkbenchAdminAdminFragment.
 */
package com.selnotro.atwork.modules.workbench.activity.admin

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.workbench.fragment.admin.WorkbenchAdminAdminFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class WorkbenchAdminAdminActivity : SingleFragmentActivity() {

    /**
     * SingleFragmentActivity asks for a new WorkbenchAdminAdminFragment through this hook. The
     * fragment gets no arguments from here.
     */
    override fun createFragment(): Fragment = WorkbenchAdminAdminFragment()

    companion object {
        // @JvmStatic exposes getIntent to Java as a static method. The plain intent names only the
        // activity class and holds no extras.
        @JvmStatic
        fun getIntent(context: Context): Intent = Intent(context, WorkbenchAdminAdminActivity::class.java)
    }
}
