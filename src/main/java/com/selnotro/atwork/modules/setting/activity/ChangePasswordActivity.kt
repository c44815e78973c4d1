/*
 * Hosts ChangePasswordFragment; initPwd marks a login whose first password is to be changed.
 */
package com.selnotro.atwork.modules.setting.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.setting.fragment.ChangePasswordFragment
import com.selnotro.atwork.support.SingleFragmentActivity

/**
 * Hosts the password fragment without arguments; the initial-password flag travels on this
 * activity's intent.
 */
class ChangePasswordActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment = ChangePasswordFragment()

    companion object {
        // Extra key for the boolean from getIntent. createFragment passes no arguments, so the
        // flag is only on the activity's intent.
        const val DATA_INIT_PWD = "DATA_INIT_PWD"

        @JvmStatic
        fun getIntent(context: Context, initPwd: Boolean): Intent =
            Intent(context, ChangePasswordActivity::class.java).putExtra(DATA_INIT_PWD, initPwd)
    }
}
