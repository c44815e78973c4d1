/*
 * Hosts ContactFragment, the contacts page, on its own screen.
 */
package com.selnotro.atwork.modules.contact.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.contact.fragment.ContactFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class ContactActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return ContactFragment().apply {
            arguments = (intent.extras ?: android.os.Bundle()).apply { putBoolean("SHOW_COMMON_TITLE_BAR", true) }
        }
    }

    companion object {
        @JvmStatic
        fun getIntent(context: Context): Intent = Intent(context, ContactActivity::class.java)
    }
}
