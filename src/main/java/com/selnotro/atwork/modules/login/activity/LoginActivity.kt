/*
 * The login form screen (account, password, secure code). It belongs to the login chain, which
 * MainRouteAction finishes once the main screen opens.
 */
package com.selnotro.atwork.modules.login.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.login.fragment.LoginFragment
import com.selnotro.atwork.modules.login.listener.ILoginFlowListener
import com.selnotro.atwork.support.SingleFragmentActivity

class LoginActivity : SingleFragmentActivity(), ILoginFlowListener {

    override val isInLoginFlow: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        finishChainTag = TAG_FINISH_LOGIN
        super.onCreate(savedInstanceState)
    }

    override fun createFragment(): Fragment = LoginFragment().apply { arguments = intent.extras }

    companion object {

        const val TAG_FINISH_LOGIN = "TAG_FINISH_LOGIN"

        /** the account to fill in */
        const val DATA_USERNAME = "DATA_USERNAME"

        /**
         * clearTask starts the screen in a new task in place of every other screen.
         */
        @JvmStatic
        fun getLoginIntent(context: Context, clearTask: Boolean): Intent {
            val intent = Intent(context, LoginActivity::class.java)
            if (clearTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            return intent
        }
    }
}
