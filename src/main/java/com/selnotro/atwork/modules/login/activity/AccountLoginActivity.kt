/*
 * The account step of the login when face-bio login is on, part of the login chain.
 */
package com.selnotro.atwork.modules.login.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.login.fragment.AccountLoginFragment
import com.selnotro.atwork.modules.login.listener.ILoginFlowListener
import com.selnotro.atwork.support.SingleFragmentActivity

/**
 * Hosts AccountLoginFragment, whose typed account is passed to LoginActivity.
 */
class AccountLoginActivity : SingleFragmentActivity(), ILoginFlowListener {

    override val isInLoginFlow: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate runs. It shares LoginActivity's tag, so this screen belongs to
        // the same login chain.
        finishChainTag = LoginActivity.TAG_FINISH_LOGIN
        super.onCreate(savedInstanceState)
    }

    override fun createFragment(): Fragment = AccountLoginFragment()

    companion object {

        // A plain intent with no extras and no flags.
        @JvmStatic
        fun getLoginIntent(context: Context): Intent = Intent(context, AccountLoginActivity::class.java)
    }
}
