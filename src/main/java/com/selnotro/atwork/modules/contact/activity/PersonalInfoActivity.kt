/*
 * Hosts PersonalInfoFragment for the User in DATA_USER, with the context it was opened from
 * (DATA_SOURCE_CONTEXT, a chat or an app) when there is one.
 */
package com.selnotro.atwork.modules.contact.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.modules.contact.fragment.PersonalInfoFragment
import com.selnotro.atwork.modules.contact.model.SourceContext
import com.selnotro.atwork.support.SingleFragmentActivity

class PersonalInfoActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return PersonalInfoFragment().apply { arguments = intent.extras }
    }

    companion object {
        const val DATA_USER = "DATA_USER"
        const val DATA_SOURCE_CONTEXT = "DATA_SOURCE_CONTEXT"

        @JvmStatic
        fun getIntent(context: Context?, user: User?): Intent = getIntent(context, null, user)

        @JvmStatic
        fun getIntent(context: Context?, sourceContext: SourceContext?, user: User?): Intent {
            return Intent(context, PersonalInfoActivity::class.java)
                .putExtra(DATA_USER, user)
                .putExtra(DATA_SOURCE_CONTEXT, sourceContext)
        }
    }
}
