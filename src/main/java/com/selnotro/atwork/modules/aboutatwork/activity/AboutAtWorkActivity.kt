/*
 * Hosts AboutAtWorkFragment, the About screen.
 */
package com.selnotro.atwork.modules.aboutatwork.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.aboutatwork.fragment.AboutAtWorkFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class AboutAtWorkActivity : SingleFragmentActivity() {

    /**
     * The activity's intent extras become the fragment's arguments. Whatever a caller adds to the
     * intent reaches AboutAtWorkFragment.
     */
    override fun createFragment(): Fragment {
        return AboutAtWorkFragment().apply { arguments = intent.extras }
    }

    companion object {
        @JvmStatic
        fun getIntent(context: Context): Intent {
            return Intent(context, AboutAtWorkActivity::class.java)
        }
    }
}
