/*
 * Single-fragment screen hosting PreviewPhotoFragment, opened for a result.
 */
package com.velbevan.workplus.module.plugin.activity

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.velbevan.workplus.module.plugin.fragment.PreviewPhotoFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class PreviewPhotoActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment =
        PreviewPhotoFragment()

    companion object {
        // Launches with PREVIEW_PHOTO_REQUEST_CODE so the caller can match the returned result in
        // onActivityResult.
        fun startActivityForResult(activity: Activity) {
            activity.startActivityForResult(Intent(activity, PreviewPhotoActivity::class.java), PREVIEW_PHOTO_REQUEST_CODE)
        }
    }
}
