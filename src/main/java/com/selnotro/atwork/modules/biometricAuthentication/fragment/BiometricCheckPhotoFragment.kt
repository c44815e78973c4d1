/*
 * Shows the photo whose path arrives in the "FACE_BIO_PHOTO_PATH" argument and lets the user
 * accept it or take it again. The choice goes back to the hosting activity as its result.
 * Accepting sets RESULT_OK and puts the same path under "BIO_FACE_PHOTO_PATH"; back or retake sets
 * RESULT_CANCELED. Every button ends in onBackPressed, which sets the result and closes the
 * screen.
 */
package com.selnotro.atwork.modules.biometricAuthentication.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.selnotro.atwork.R
import com.selnotro.atwork.support.BackHandledFragment

class BiometricCheckPhotoFragment : BackHandledFragment(), View.OnClickListener {

    private lateinit var photoImage: ImageView
    private lateinit var backBtn: ImageView
    private lateinit var usePhoto: TextView//点击拍照图片后预览界面，使用照片
    private lateinit var reTakePhoto: TextView//点击拍照图片后预览界面，重新拍照

    private var photoPath: String? = null

    /**
     * 0 equals Activity.RESULT_CANCELED, so a system back press with no button tapped reports a
     * cancel.
     */
    private var resultCode = 0
    private var resultIntent = Intent()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_check_photo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        registerListener()
    }

    override fun findViews(view: View) {
        view.let {
            usePhoto = it.findViewById(R.id.tv_use_photo)
            reTakePhoto = it.findViewById(R.id.tv_retake_photo)
            photoImage = it.findViewById(R.id.photo_image)
            backBtn = it.findViewById(R.id.back_btn)
        }
    }

    private fun initData() {
        photoPath = arguments?.getString("FACE_BIO_PHOTO_PATH")
        // BitmapFactory.decodeFile returns null when the file can't be decoded, which leaves the
        // image view empty.
        photoImage.setImageBitmap(BitmapFactory.decodeFile(photoPath))
    }


    private fun registerListener() {
        backBtn.setOnClickListener(this)
        reTakePhoto.setOnClickListener(this)
        usePhoto.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Back and retake both cancel; the camera screen ignores a non-OK result and stays
            // open for another capture.
            R.id.back_btn, R.id.tv_retake_photo -> {
                this.resultCode = Activity.RESULT_CANCELED
                onBackPressed()
            }
            R.id.tv_use_photo -> {
                this.resultCode = Activity.RESULT_OK
                // The same extra key the camera screen uses in countdown mode, so the caller reads
                // the path the same way in both modes.
                resultIntent.putExtra("BIO_FACE_PHOTO_PATH", photoPath)
                onBackPressed()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        activity?.setResult(resultCode, resultIntent)
        finish()
        return true
    }
}
