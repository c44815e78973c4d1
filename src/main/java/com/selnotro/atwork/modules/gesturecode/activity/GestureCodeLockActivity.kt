/*
 * Hosts GestureCodeLockFragment. It carries TAG_BIO_AUTH_ACTION as its finishChainTag, is left
 * alone by the biometric lock, and hands its extras ("can_back") to the fragment as arguments.
 * The web login that the locked-out lock opens (routeHcbmLogin, request 2887) hands its code back
 * here, and the fragment has it checked (doHcbmLogin).
 */
package com.selnotro.atwork.modules.gesturecode.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.biometricAuthentication.TAG_BIO_AUTH_ACTION
import com.selnotro.atwork.modules.gesturecode.fragment.GestureCodeLockFragment
import com.selnotro.atwork.modules.web.fragment.WebviewFragment
import com.selnotro.atwork.support.NoFilterSingleFragmentActivity
import com.selnotro.atwork.support.doHcbmLogin

class GestureCodeLockActivity : NoFilterSingleFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finishChainTag = TAG_BIO_AUTH_ACTION
    }

    override fun createFragment(): Fragment {
        return GestureCodeLockFragment().apply { arguments = intent.extras }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val code = data?.getStringExtra(WebviewFragment.DATA_AUTH_CODE)
        if (2887 == requestCode && RESULT_OK == resultCode && !code.isNullOrEmpty()) {
            supportFragmentManager.fragments.filterIsInstance<GestureCodeLockFragment>().firstOrNull()?.let { doHcbmLogin(it, code) }
        }
    }

    companion object {
        @JvmStatic
        fun getLockIntent(context: Context?, canBack: Boolean): Intent {
            return Intent(context, GestureCodeLockActivity::class.java)
                .putExtra(GestureCodeLockFragment.DATA_CAN_BACK, canBack)
        }
    }
}
