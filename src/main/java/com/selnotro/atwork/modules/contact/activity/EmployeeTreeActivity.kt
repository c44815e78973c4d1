/*
 * Hosts EmployeeTreeFragmentV2 for the organisation in DATA_ORG, browsing its tree (NO_SELECT): a
 * tapped person opens the profile.
 */
package com.selnotro.atwork.modules.contact.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.infrastructure.model.orgization.Organization
import com.selnotro.atwork.modules.group.activity.UserSelectActivity
import com.selnotro.atwork.modules.group.module.UserSelectControlAction
import com.selnotro.atwork.support.SingleFragmentActivity
import com.velbevan.workplus.module.contact.fragment.EmployeeTreeFragmentV2

class EmployeeTreeActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return EmployeeTreeFragmentV2().apply { arguments = intent.extras }
    }

    companion object {
        const val DATA_ORG = "DATA_ORG"

        @JvmStatic
        fun getIntent(context: Context, organization: Organization): Intent {
            return Intent(context, EmployeeTreeActivity::class.java).putExtra(DATA_ORG, organization)
                .putExtra(UserSelectActivity.DATA_USER_SELECT_PARAMS, UserSelectControlAction().apply { selectMode = UserSelectActivity.SelectMode.NO_SELECT })
        }
    }
}
