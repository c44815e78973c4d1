/*
 * Full-screen activity hosting the camera fragment for biometric capture. A fragment starts it for
 * a result with an integer "mode", and the activity passes its extras to the fragment as
 * arguments.
 */
package com.selnotro.atwork.modules.biometricAuthentication.activity

import android.content.Intent

import androidx.fragment.app.Fragment

import com.velbevan.workplus.ui.component.statusbar.WorkplusStatusBarHelper
import com.selnotro.atwork.modules.biometricAuthentication.fragment.BiometricCameraFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class BiometricCameraActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        val fragment = BiometricCameraFragment()
        // The whole extras bundle, including "mode", becomes the fragment's arguments; with no
        // extras the arguments are null.
        fragment.arguments = intent.extras

        return fragment
    }

    override fun changeStatusBar() {
        WorkplusStatusBarHelper.setCommonFullScreenStatusBar(this@BiometricCameraActivity, false)
    }

    companion object {
        @JvmStatic
        fun startActivityForResult(fragment: Fragment, requestCode: Int, mode: Int) {
            val intent = Intent(fragment.activity, BiometricCameraActivity::class.java)
            intent.putExtra("mode", mode)

            // Started from the fragment, so the result comes back to that fragment's
            // onActivityResult with the given requestCode.
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
