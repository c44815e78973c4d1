/*
 * The login screen of the last account (its password only), part of the login chain.
 */
package com.selnotro.atwork.modules.login.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.login.fragment.LoginWithAccountFragment
import com.selnotro.atwork.modules.login.listener.ILoginFlowListener
import com.selnotro.atwork.support.SingleFragmentActivity

class LoginWithAccountActivity : SingleFragmentActivity(), ILoginFlowListener {

    override val isInLoginFlow: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        finishChainTag = LoginActivity.TAG_FINISH_LOGIN
        super.onCreate(savedInstanceState)
    }

    override fun createFragment(): Fragment = LoginWithAccountFragment()

    companion object {

        @JvmStatic
        fun getIntent(context: Context): Intent = Intent(context, LoginWithAccountActivity::class.java)

        /**
         * Opens the screen in a new task in place of every other screen.
         */
        @JvmStatic
        fun getClearTaskIntent(context: Context): Intent =
            getIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
