/*
 * The launcher screen. It shows the splash page, which asks for the user agreement when the app
 * store mode needs it, waits for the start-up tasks and then opens the main screen or the login.
 */
package com.selnotro.atwork.modules.main.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.main.fragment.SplashFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class SplashActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment = SplashFragment()

    /**
     * The app lock is opened by the splash page's route to the next screen, not on start.
     */
    override fun shouldInterceptOnStart(): Boolean = false

    override fun shouldCheckBioAuthSetting(): Boolean = false

    companion object {

        @JvmStatic
        fun getIntent(context: Context): Intent = Intent(context, SplashActivity::class.java)
    }
}
