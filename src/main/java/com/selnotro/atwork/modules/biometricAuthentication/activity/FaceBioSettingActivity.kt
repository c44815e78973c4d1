/*
 * Hosts a settings screen and passes every activity result on to its fragment after the base class
 * has handled it. It is opened for a result with request code 1 and an optional boolean flag
 * stored under "INTENT_REQUEST_FACE_BIO_CONFIG".
 */
package com.selnotro.atwork.modules.biometricAuthentication.activity

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

import com.selnotro.atwork.R
import com.selnotro.atwork.modules.biometricAuthentication.fragment.FaceBioSettingFragment
import com.selnotro.atwork.support.SingleFragmentActivity

import kotlin.jvm.JvmStatic

class FaceBioSettingActivity : SingleFragmentActivity() {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        supportFragmentManager.findFragmentById(R.id.fragmentContainer)?.onActivityResult(requestCode, resultCode, data)
    }

    override fun createFragment(): Fragment? {
        return FaceBioSettingFragment().apply { arguments = intent.extras }
    }

    companion object {

        @JvmStatic
        @JvmOverloads
        fun startFaceBioSettingActivity(context: Activity, requestBioSetAuth : Boolean = false) {
            val intent = Intent(context, FaceBioSettingActivity::class.java).apply {
                putExtra("INTENT_REQUEST_FACE_BIO_CONFIG", requestBioSetAuth)
            }
            context.startActivityForResult(intent, 1)
        }

    }

}
