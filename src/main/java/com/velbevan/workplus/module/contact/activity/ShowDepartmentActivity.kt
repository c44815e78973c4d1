/*
 * Hosts ShowDepartmentFragment in a single-fragment activity. The static starter puts the
 * department into the intent under KEY_DEPARTMENT. createFragment passes the whole extras bundle
 * on as the fragment's arguments, so the fragment must read that same key.
 */
package com.velbevan.workplus.module.contact.activity

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.velbevan.workplus.module.contact.fragment.ShowDepartmentFragment
import com.selnotro.atwork.infrastructure.model.orgization.Department
import com.selnotro.atwork.support.SingleFragmentActivity

class ShowDepartmentActivity : SingleFragmentActivity() {
    override fun createFragment(): Fragment {
        return ShowDepartmentFragment().apply {
            arguments = intent.extras
        }
    }

    companion object {

        @JvmStatic
        fun startActivity(activity: Activity, department: Department) {
            val intent = Intent(activity, ShowDepartmentActivity::class.java).apply {
                putExtra("KEY_DEPARTMENT", department)
            }

            activity.startActivity(intent)
        }
    }
}
