/*
 * Hosts FaceBioValidPasswordFragment and forwards each activity result to it. It keeps its own
 * reference to the fragment, which is created in createFragment.
 */
package com.selnotro.atwork.modules.biometricAuthentication.activity

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

import com.selnotro.atwork.modules.biometricAuthentication.fragment.FaceBioValidPasswordFragment
import com.selnotro.atwork.support.SingleFragmentActivity

import kotlin.jvm.JvmStatic

class FaceBioValidPasswordActivity : SingleFragmentActivity() {
    private lateinit var fragment: FaceBioValidPasswordFragment

    override fun createFragment(): Fragment {
        fragment = FaceBioValidPasswordFragment()

        return fragment
    }

    /**
     * Depends on createFragment having run first, because reading the lateinit field before then
     * throws UninitializedPropertyAccessException.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        fragment.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        @JvmStatic
        fun startFaceBioSettingActivity(context: Activity) {
            val intent = Intent(context, FaceBioValidPasswordActivity::class.java)
            // Results reach the calling activity under request code 32.
            context.startActivityForResult(intent, 32)
        }
    }

}
