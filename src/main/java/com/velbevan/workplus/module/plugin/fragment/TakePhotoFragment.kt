/*
 * Shows a full-screen back-camera preview where the user can capture one still image or pick one
 * image from the album, and reports the outcome through the hosting activity's result. findViews
 * binds the views first, then starts CameraX asynchronously, registers click handlers and applies
 * the launch arguments, so taps can arrive before the camera is bound. imageCapture and
 * cameraInstance stay null until the provider future completes. Captured bytes are handed to
 * PreviewPhotoFragment before a preview activity opens, and the codes that activity and the album
 * picker return decide whether and how this screen closes.
 */
package com.velbevan.workplus.module.plugin.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import com.velbevan.workplus.module.plugin.TakePhotoParams
import com.velbevan.workplus.module.plugin.activity.PreviewPhotoActivity
import com.velbevan.workplus.module.plugin.component.PreMaskView
import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView
import com.selnotro.atwork.R
import com.selnotro.atwork.cordova.plugin.model.ChooseMediasRequest
import com.selnotro.atwork.infrastructure.model.file.SelectMediaType
import com.selnotro.atwork.infrastructure.utils.CommonUtil
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.statusbar.StatusBarUtil
import com.selnotro.atwork.modules.image.activity.MediaSelectActivity
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.DisplayInfo
import com.selnotro.atwork.utils.ImageDisplayHelper
import com.w6s.ctxApp
import java.io.Serializable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class TakePhotoFragment : BackHandledFragment() {

    private lateinit var backBtn: W6sIconicImageView

    private lateinit var flashBtn: W6sIconicImageView

    private lateinit var ivTakePhoto: ImageView

    private lateinit var titleBar: View

    private lateinit var statusBar: View

    private lateinit var preMaskView: PreMaskView

    private lateinit var cameraExecutor: ExecutorService

    private lateinit var preView: PreviewView

    /**
     * Assigned only inside the camera provider listener, so it is null until the camera is ready;
     * takePhoto returns without capturing while it is null.
     */
    private var imageCapture: ImageCapture? = null

    private var cameraInstance: Camera? = null

    private lateinit var selectMedia: ImageView

    private var takePhotoParams: TakePhotoParams? = null

    /**
     * Holds the user's flash choice; it reaches the camera only when takePhoto copies it into the
     * capture flash mode.
     */
    private var isFlash = false

    /**
     * Starts at 0, the value of Activity.RESULT_CANCELED, and becomes RESULT_OK only when a result
     * code of 3 comes back; onBackPressed reports whatever it holds.
     */
    private var takePhotoResultCode = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        cameraExecutor = Executors.newSingleThreadExecutor()

        return inflater.inflate(R.layout.fragment_take_photo, container, false)
    }

    /**
     * initTitleBar must run first because it assigns the lateinit views that startCamera,
     * registerListener and initData read; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun findViews(view: View) {
        initTitleBar(view)

        startCamera()

        registerListener()

        initData()
    }

    private fun initTitleBar(view: View) {
        titleBar = view.findViewById(R.id.cameraTitleBar)
        titleBar.setBackgroundColor(Color.parseColor("#000000"))
        statusBar = view.findViewById(R.id.v_fake_statusbar)
        statusBar.visibility = View.VISIBLE
        backBtn = view.findViewById(R.id.title_bar_common_back)
        flashBtn = view.findViewById(R.id.title_bar_common_right_img)
        selectMedia = view.findViewById(R.id.ivSelectPhoto)
        flashBtn.visibility = View.VISIBLE
        ImageDisplayHelper.displayImage(
            flashBtn,
            DisplayInfo().apply {
                iconRes = R.mipmap.icon_flash_off
            }
        )

        flashBtn.setColorFilter(SkinThemeResource.getColor(requireContext(), R.color.white))

        ivTakePhoto = view.findViewById(R.id.ivTakePhoto)
        preMaskView = view.findViewById(R.id.pre_mask_view)
        preView = view.findViewById(R.id.cameraView)

        ImageDisplayHelper.displayImage(
            backBtn,
            DisplayInfo().apply {
                iconfontRes = R.string.w6s_skin_icf_nav_back
                iconRes = R.mipmap.icon_back
                sizeDp = 17F
            }
        )
        ivTakePhoto.setColorFilter(SkinThemeResource.getColor(requireContext(), R.color.white))
        backBtn.setColorFilter(SkinThemeResource.getColor(requireContext(), R.color.white))

        backBtn.setOnClickListener {
            onBackPressed()
        }
    }

    private fun initData() {
        arguments?.let {
            // The stored value must be a TakePhotoParams, otherwise the cast throws
            // ClassCastException; without this key the mask and album button keep their layout
            // visibility.
            if (it.get("INTENT_TAKE_PHOTO_PARAMS") != null) {
                takePhotoParams = it["INTENT_TAKE_PHOTO_PARAMS"] as TakePhotoParams

                // mask type 0 means no mask
                preMaskView.visibility = if (takePhotoParams?.maskType == 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                // Only 1 and 2 reshape the mask, passing false and true to invalidateTransform;
                // any other non-zero value leaves it visible in its default shape.
                takePhotoParams?.maskType?.let { maskType ->
                    when (maskType) {
                        1 -> {
                            preMaskView.invalidateTransform(false)
                        }
                        2 -> {
                            preMaskView.invalidateTransform(true)
                        }
                    }
                }

                // A null or false selectAlbum hides the album button.
                selectMedia.visibility = if (takePhotoParams?.selectAlbum == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            }
        }
    }

    private fun registerListener() {

        ivTakePhoto.setOnClickListener {
            // A tap that isFastTrigger(1000) rejects is dropped, so a quick double tap does not
            // start two captures.
            if (CommonUtil.isFastTrigger(1000)) {
                return@setOnClickListener
            }
            takePhoto()
        }

        flashBtn.setOnClickListener {
            flashToggle()
        }

        selectMedia.setOnClickListener {
            // The picker is launched with request code 123 and an image-only type list;
            // onActivityResult matches that code to forward the picked image.
            val intent = MediaSelectActivity.getIntent(ctxApp)
            intent.putExtra("selectImageWithEdit", true)
            intent.putExtra("DATA_OPEN_FULL_MODE_SELECT", false)
            intent.putExtra("data_image_crop", false)
            ChooseMediasRequest().mFileLimit.mMaxSelectCount = 1
            intent.putExtra(
                "DATA_SELECT_MEDIA_TYPE_ADD",
                ListUtil.makeSingleList(
                    SelectMediaType.IMG
                ) as Serializable
            )
            startActivityForResult(intent, 123)
        }
    }

    private fun flashToggle() {
        // Only the flag and the icon change here; the camera's flash is set when takePhoto runs.
        isFlash = isFlash.not()
        cameraInstance?.cameraControl

        if (isFlash) {
            ImageDisplayHelper.displayImage(
                flashBtn,
                DisplayInfo().apply {
                    iconRes = R.mipmap.icon_flash_on
                }
            )
        } else {
            ImageDisplayHelper.displayImage(
                flashBtn,
                DisplayInfo().apply {
                    iconRes = R.mipmap.icon_flash_off
                }
            )
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the transparent status bar is restored after returning from the
        // preview or album screens.
        StatusBarUtil.setTransparentForImageView(mActivity, null)
    }

    private fun startCamera() {
        // If the fragment is not attached, the camera is never started and imageCapture stays
        // null.
        val context = context ?: return
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)

        // The listener runs on the main executor, so imageCapture and cameraInstance are written
        // on the same thread as the click handlers that read them; the future has completed by
        // then, so get does not block.
        cameraProviderFuture.addListener(Runnable {
            // Used to bind the lifecycle of cameras to the lifecycle owner
            val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()

            // Preview
            val preview = Preview.Builder()
                .build()
                .also {
                    it.setSurfaceProvider(preView.surfaceProvider)
                }


            imageCapture = ImageCapture.Builder().build()

            // Select back camera as a default
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            try {
                // Unbind use cases before rebinding
                cameraProvider.unbindAll()

                // Bind use cases to camera
                cameraInstance = cameraProvider.bindToLifecycle(
                    this, cameraSelector, preview, imageCapture)

            } catch(exc: Exception) {
                Log.e("TakePhotoFragment", "Use case binding failed", exc)
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun takePhoto() {
        // Get a stable reference of the modifiable image capture use case
        val imageCapture = imageCapture ?: return

        // The flash mode is refreshed before every capture, so a toggle made after the camera
        // bound still applies to the next photo.
        imageCapture.flashMode = if (isFlash) {
            ImageCapture.FLASH_MODE_ON
        } else {
            ImageCapture.FLASH_MODE_OFF
        }
        // Callbacks arrive on the main thread, so starting an activity from them is allowed.
        imageCapture.takePicture(ContextCompat.getMainExecutor(requireContext()), object : ImageCapture.OnImageCapturedCallback() {


            override fun onCaptureSuccess(image: ImageProxy) {
                // The bytes are copied out before close, because the buffer belongs to the
                // ImageProxy and must not be read after it is released; closing also lets the
                // capture pipeline deliver further images.
                val buffer = image.planes[0].buffer
                val bytes = ByteArray(buffer.remaining())
                buffer.get(bytes)
                image.close()

                // The bytes are stored before the preview activity starts, so that screen can read
                // them as soon as it opens.
                PreviewPhotoFragment.setPictureResult(bytes)

                // If the fragment has already detached, the bytes are still stored but no preview
                // opens.
                lifecycleActivity?.let {
                    PreviewPhotoActivity.startActivityForResult(it)
                }
            }

            override fun onError(exception: ImageCaptureException) {
                super.onError(exception)
                Log.e("TakePhotoFragment", "Photo capture failed", exception)
            }

        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A result code of -2 is ignored whatever the request was.
        if (resultCode == -2) {
            return
        }

        // Only the album request with code 272 is forwarded, passing the picker's data unchanged
        // to the host activity before closing.
        if (requestCode == 123 && resultCode == 272) {
            mActivity.setResult(272, data)
            finish()
            return
        }

        // Any code other than -2, 272 from the album, or 3 leaves this screen open and unchanged.
        if (resultCode == 3) {
            takePhotoResultCode = Activity.RESULT_OK
            onBackPressed()
        }
    }

    override fun onBackPressed(): Boolean {
        // The activity result carries takePhotoResultCode, so a plain back press reports 0 while a
        // path through a 3 result reports RESULT_OK.
        mActivity.setResult(takePhotoResultCode)
        finish()
        return super.onBackPressed()
    }

}
