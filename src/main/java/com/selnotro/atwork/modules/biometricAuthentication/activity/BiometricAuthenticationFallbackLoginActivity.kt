/*
 * Hosts the fallback login fragment in a single-fragment activity and keeps a reference to it.
 * That reference lets the back key go to the fragment's onBackPressed, and the fragment's answer
 * decides whether the key is consumed. Two static routes start the activity; one also puts an
 * optional class in the "action_route_class" extra.
 */
package com.selnotro.atwork.modules.biometricAuthentication.activity

import android.content.Context
import android.content.Intent
import android.view.KeyEvent

import com.selnotro.atwork.modules.biometricAuthentication.fragment.BiometricAuthenticationFallbackLoginFragment
import com.selnotro.atwork.support.NoFilterSingleFragmentActivity

class BiometricAuthenticationFallbackLoginActivity : NoFilterSingleFragmentActivity() {

    private var fallbackLoginFragment: BiometricAuthenticationFallbackLoginFragment? = null

    /**
     * The instance is stored so onKeyDown can reach it. Until this runs, the field is null and
     * back falls through to the default handling.
     */
    override fun createFragment(): BiometricAuthenticationFallbackLoginFragment {
        fallbackLoginFragment = BiometricAuthenticationFallbackLoginFragment()

        return fallbackLoginFragment!!
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (null != fallbackLoginFragment) {
                return fallbackLoginFragment!!.onBackPressed()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Left empty, so nothing extra happens after agreement.
     */
    override fun afterAgreement() {

    }

    companion object {
        @JvmStatic
        fun routeBiometricAuthenticationFallbackLogin(context: Context) {
            val intent = Intent(context, BiometricAuthenticationFallbackLoginActivity::class.java)
            context.startActivity(intent)
        }

        @JvmStatic
        fun routeBiometricAuthenticationFallbackLogin(context: Context, gestureCodeLockRouteClass: Class<*>?) {
            val intent = Intent(context, BiometricAuthenticationFallbackLoginActivity::class.java)
            // A Class is Serializable, so it travels through the Serializable putExtra overload;
            // null is accepted.
            intent.putExtra("action_route_class", gestureCodeLockRouteClass)

            context.startActivity(intent)
        }
    }

}
