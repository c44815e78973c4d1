/*
 * Hosts BatchInformationNumberSettingFragment, where service apps' notifications are switched per
 * organisation.
 */
package com.selnotro.atwork.modules.setting.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.setting.fragment.BatchInformationNumberSettingFragment
import com.selnotro.atwork.support.SingleFragmentActivity

/**
 * Hosts the batch notification fragment and passes it the launching intent's extras as its
 * arguments.
 */
class BatchInformationNumberSettingActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        // Arguments are the intent extras; getIntent sets none, so a caller must add any the
        // fragment reads.
        return BatchInformationNumberSettingFragment().apply { arguments = intent.extras }
    }

    companion object {
        @JvmStatic
        fun getIntent(context: Context): Intent {
            return Intent(context, BatchInformationNumberSettingActivity::class.java)
        }
    }
}
