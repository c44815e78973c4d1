/*
 * The login user's own information: PersonalInfoFragment with no user given shows the login user.
 */
package com.selnotro.atwork.modules.aboutme.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.contact.fragment.PersonalInfoFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class MyAccountActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return PersonalInfoFragment().apply { arguments = intent.extras }
    }

    companion object {
        @JvmStatic
        fun getIntent(context: Context): Intent = Intent(context, MyAccountActivity::class.java)
    }
}
