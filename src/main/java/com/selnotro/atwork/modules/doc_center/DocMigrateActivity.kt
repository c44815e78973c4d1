/*
 * Hosts the document migration fragment and gives it the logged-in user's locally stored
 * organizations plus a callback that looks up employees by user id and organization code.
 */
package com.selnotro.atwork.modules.doc_center

import androidx.fragment.app.Fragment
import com.selnotro.atwork.api.sdk.Employee.EmployeeAsyncNetService
import com.selnotro.atwork.db.daoService.OrganizationDaoService
import com.selnotro.atwork.infrastructure.model.Employee
import com.selnotro.atwork.manager.EmployeeManager
import com.selnotro.atwork.support.SingleFragmentActivity
import com.prirator.ui.inter.IEmployeeListListener
import com.prirator.ui.inter.IEmployeeQueryedListener
import com.prirator.ui.protal.DocMigrateFragment

class DocMigrateActivity: SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        val employeeListener = object : IEmployeeListListener {
            override fun OnEmployeeQuery(userId: String, orgCode: String, listener: IEmployeeQueryedListener?) {
                // The lookup goes through EmployeeManager with this activity as context, and a
                // found employee is forwarded to the fragment's listener when one was given.
                EmployeeManager.getInstance().queryEmp(this@DocMigrateActivity, userId, orgCode, object : EmployeeAsyncNetService.QueryEmployeeInfoListener {
                    override fun onSuccess(employee: Employee) {
                        listener?.run { this.OnEmployeeQueryed(employee) }
                    }

                    // A network failure is swallowed, so the listener is never called and the
                    // fragment gets no reply.
                    override fun networkFail(errorCode: Int, errorMsg: String?) {

                    }

                } )
            }
        }
        // The organization query runs synchronously on the thread that calls createFragment, and
        // its result is copied into a new ArrayList.
        return DocMigrateFragment(ArrayList(OrganizationDaoService.getInstance().queryLoginLocalOrganizationsSync(this)), employeeListener)
    }
}
