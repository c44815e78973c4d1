/*
 * Shows the photo just taken (handed over through setPictureResult before the preview screen
 * opens) with two buttons: retake closes the preview with PREVIEW_PHOTO_RESULT_RETAKE_CODE, use
 * closes it with PREVIEW_PHOTO_RESULT_USE_CODE, which the photo screen answers by closing as done.
 */
package com.velbevan.workplus.module.plugin.fragment

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selnotro.atwork.databinding.FragmentPreviewPhotoBinding
import com.selnotro.atwork.support.BackHandledFragment
import com.velbevan.workplus.module.plugin.activity.PREVIEW_PHOTO_RESULT_RETAKE_CODE
import com.velbevan.workplus.module.plugin.activity.PREVIEW_PHOTO_RESULT_USE_CODE

class PreviewPhotoFragment : BackHandledFragment() {

    companion object {
        /** the JPEG bytes of the photo to preview */
        @Volatile
        private var pictureResult: ByteArray? = null

        @JvmStatic
        fun setPictureResult(bytes: ByteArray?) {
            pictureResult = bytes
        }

        /** the photo last handed to the preview, read by the photo screen's caller once it is used */
        @JvmStatic
        fun getPictureResult(): ByteArray? = pictureResult
    }

    private var _binding: FragmentPreviewPhotoBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPreviewPhotoBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding ?: return
        pictureResult?.let { binding.photoPreview.setImageBitmap(BitmapFactory.decodeByteArray(it, 0, it.size)) }
        binding.cancelPhoto.setOnClickListener { onBackPressed() }
        binding.submitPhoto.setOnClickListener {
            mActivity.setResult(PREVIEW_PHOTO_RESULT_USE_CODE)
            finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onBackPressed(): Boolean {
        mActivity.setResult(PREVIEW_PHOTO_RESULT_RETAKE_CODE)
        finish()
        return true
    }
}
