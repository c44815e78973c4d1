/*
 * Activity that shows a captured photo for checking. A fragment starts it for a result with the
 * photo path in "FACE_BIO_PHOTO_PATH", and those extras become the fragment's arguments.
 */
package com.selnotro.atwork.modules.biometricAuthentication.activity

import android.content.Intent

import androidx.fragment.app.Fragment

import com.selnotro.atwork.modules.biometricAuthentication.fragment.BiometricCheckPhotoFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class BiometricCheckPhotoActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        val extras = intent.extras
        // Extras are read once and passed unchanged as arguments, so the fragment reads the path
        // under the same key.
        return BiometricCheckPhotoFragment().apply { arguments = extras }
    }

    companion object {
        @JvmStatic
        fun startActivityForResult(fragment: Fragment, photoPath: String, requestCode: Int) {
            val intent = Intent(fragment.activity, BiometricCheckPhotoActivity::class.java)
            intent.putExtra("FACE_BIO_PHOTO_PATH", photoPath)

            // The result goes back to the calling fragment under requestCode.
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
