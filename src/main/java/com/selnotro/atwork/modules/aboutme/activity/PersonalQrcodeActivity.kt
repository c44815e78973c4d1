/*
 * Hosts PersonalQrcodeFragment, the QR business card of the User in DATA_USER.
 */
package com.selnotro.atwork.modules.aboutme.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.modules.aboutme.fragment.PersonalQrcodeFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class PersonalQrcodeActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        // The whole extras bundle becomes the fragment's arguments, so the User that getIntent put
        // under DATA_USER is read back there with the same key.
        return PersonalQrcodeFragment().apply { arguments = intent.extras }
    }

    companion object {
        const val DATA_USER = "DATA_USER"

        @JvmStatic
        fun getIntent(context: Context, user: User): Intent {
            // The fragment reads this extra with getParcelable, so User has to stay Parcelable for
            // the card to get its user.
            return Intent(context, PersonalQrcodeActivity::class.java).putExtra(DATA_USER, user)
        }
    }
}
