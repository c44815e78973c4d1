/*
 * Runs a camera screen with two modes picked from a tab bar: continuous QR decoding through the
 * base capture's cameraScan, and still-photo capture through a CameraX ImageCapture bound to this
 * fragment's lifecycle. onCreate reads the scan request, onViewCreated binds views and listeners,
 * and every onResume starts whichever mode isUseTakePhoto selects. That flag and isFlash are
 * shared state: the flag decides whether torch commands go to the bound CameraX camera or to
 * cameraScan. Decoded results go through onScanResultCallback to success or failure handling. The
 * visibility of the result image serves as the "result showing" state, which pauses frame analysis
 * and changes what back does.
 */
package com.velbevan.qrcode.ui.impl

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.velbevan.qrcode.api.R
import com.velbevan.qrcode.ui.BackPressHandler
import com.velbevan.qrcode.ui.BaseCaptureFragment
import com.velbevan.qrcode.ui.MediaSelectIntentOffer
import com.velbevan.qrcode.ui.ScanResultListener
import com.velbevan.qrcode.ui.ScanResultOffer
import com.velbevan.qrcode.util.QrCodeResult
import com.velbevan.qrcode.util.QrCodeUtils
import com.selnotro.atwork.infrastructure.model.file.MediaItem
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.infrastructure.utils.BitmapUtil
import com.selnotro.atwork.infrastructure.utils.CommonUtil
import com.selnotro.atwork.infrastructure.utils.ImageShowHelper
import com.selnotro.atwork.infrastructure.utils.ViewUtil
import com.selnotro.atwork.infrastructure.utils.statusbar.StatusBarUtil
import com.google.android.material.tabs.TabItem
import com.google.android.material.tabs.TabLayout
import com.w6s.analyticslib.AnalyticsManager
import com.w6s.ctxApp
import com.w6s.module.qr.QrScanReq
import com.yanzhenjie.permission.AndPermission
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

abstract class BaseQrcodeScanFragment<T> : BaseCaptureFragment<T>(), ScanResultOffer,
    BackPressHandler {

    /**
     * Gallery images are decoded on this single thread, one task at a time in submission order,
     * off the main thread.
     */
    protected val scanExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * True in photo-capture mode. initCamera, flashToggle, closeFlash and showScanner read it, so
     * the tab listener sets it before switching the camera.
     */
    protected var isUseTakePhoto = false

    /**
     * Set only when initCameraCapture binds successfully. While it is null, the torch calls that
     * use safe calls do nothing.
     */
    private var cameraInstance: Camera? = null
    lateinit var mActivity: FragmentActivity
        protected set
    private var mBeepManager: BeepManager? = null
    private var mProgressDialogHelper: ProgressDialogHelper? = null
    protected lateinit var ivTakePhoto: ImageView
    private lateinit var tbLayout: TabLayout
    private lateinit var vOcrZone: LinearLayout

    //识别图片预览
    protected lateinit var ivResult: ImageView

    //返回按钮
    protected lateinit var mIvBack: View

    //相册按钮
    protected lateinit var mPhotoAlbumTv: TextView

    /**屏幕上方的伪状态栏*/
    protected lateinit var mFakeStatusBar: View

    //扫描提示文字
    protected lateinit var mTvScanTip: TextView

    /**
     * 参数
     */
    var qrScanReq: QrScanReq? = null

    /**
     * 闪光灯是否开启
     */
    private var isFlash = false

    private var tabTakePhoto: TabItem? = null
    private var tabQr: TabItem? = null
    private var tab1: TabItem? = null
    private var tab4: TabItem? = null

    /**
     * Assigned only inside the camera provider listener, so takePhoto needs initCameraCapture's
     * listener to have run first.
     */
    private lateinit var imageCapture: ImageCapture

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The host must be a FragmentActivity, or this cast throws ClassCastException.
        mActivity = activity as FragmentActivity
    }


    @SuppressLint("UnsafeOptInUsageError")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the argument a default QrScanReq is created, so the later reads of disableAlbum
        // and ocrMode have a request to check.
        if (arguments?.containsKey("DATA_QR_SCAN_REQ") == true) {
            qrScanReq =
                arguments?.getParcelable("DATA_QR_SCAN_REQ")
        } else {
            qrScanReq = QrScanReq()
        }
        // Keeps this fragment object, with its request and executor, across configuration changes.
        retainInstance = true
    }

    private fun initCameraCapture() {
        // getInstance completes asynchronously, so binding happens in the listener, which runs on
        // the main executor.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(mActivity)
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build().apply {
                setSurfaceProvider(previewView.surfaceProvider)
            }

            // 配置图片捕捉
            imageCapture = ImageCapture.Builder().build()

            // 使用后置摄像头
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            // unbindAll runs first, so the preview and capture use cases replace whatever this
            // provider had bound rather than adding to it.
            try {
                // 解绑已有用例
                cameraProvider.unbindAll()

                // 重新绑定生命周期
                cameraInstance = cameraProvider.bindToLifecycle(
                    this, cameraSelector, preview, imageCapture
                )

            } catch (e: Exception) {
                Log.e(TAG, "bind camera capture failed", e)
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * 返回扫码页布局
     */
    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.fragment_qrcode_scan_v2
    }

    /**
     * 进行一些初始化 并注册监听
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBeepManager = BeepManager(context)
        mProgressDialogHelper = ProgressDialogHelper(mActivity)

        findViews(view)
        handleFakeStatusBar()
        registerListener()
    }

    override fun onResume() {
        super.onResume()
        // The camera is restarted on every resume in whichever mode the flag currently holds.
        initCamera()
        // 如果处于识别图片的结果展示，直接开启扫码
        if (resultIsShowing()) {
            showScanner()
        }
    }

    private fun initCamera() {
        if (isUseTakePhoto) {
            initCameraCapture()
            return
        }
        startCamera()
    }

    private fun findViews(view: View) {
        ivResult = view.findViewById(R.id.ivResult)
        mFakeStatusBar = view.findViewById(R.id.v_fake_statusbar)
        mIvBack = view.findViewById(R.id.back_btn)

        mPhotoAlbumTv = view.findViewById(R.id.photo_album)

        mTvScanTip = view.findViewById(R.id.tvTakeTip)

        // The album entry is hidden when the request is null or sets disableAlbum.
        mPhotoAlbumTv.setVisibility(
            if (qrScanReq != null && !qrScanReq!!.disableAlbum) View.VISIBLE else View.GONE
        )
        mPhotoAlbumTv.text = getString(R.string.photo_album)

        ivTakePhoto = view.findViewById(R.id.ivTakePhoto)
        ivTakePhoto.visibility = View.GONE

        vOcrZone = view.findViewById(R.id.vOcrModeZone)
        vOcrZone.visibility = if (qrScanReq?.ocrMode == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

        tbLayout = view.findViewById(R.id.tabLayout)
        // Tab 1 is the scan tab. It is selected before registerListener attaches the tab listener,
        // so no mode switch runs here.
        tbLayout.selectTab(tbLayout.getTabAt(1))

        ivFlashlight = view.findViewById(R.id.ivFlashlight)
        showLightStatus(true)
    }

    val fakeStatusBar: View
        get() = mFakeStatusBar

    private fun handleFakeStatusBar() {
        if (StatusBarUtil.supportStatusBarMode()) {
            // The fake bar is sized to the real status bar height only where the status-bar mode
            // is supported; otherwise it keeps its layout state.
            ViewUtil.setHeight(fakeStatusBar, StatusBarUtil.getStatusBarHeight(ctxApp))
            fakeStatusBar.visibility = View.VISIBLE
        }
    }

    private fun registerListener() {
        //返回按钮监听
        mIvBack.setOnClickListener {
            onBackPressed()
        }
        //Tab切换监听
        tbLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Positions 0 and 1 both map to scan mode with tab 1 shown selected. Every other
                // position maps to photo mode with tab 2 forced; for example, tapping tab 3 ends
                // with tab 2 selected and isUseTakePhoto true.
                if (tab?.position == 0 || tab?.position == 1) {
                    tbLayout.selectTab(tbLayout.getTabAt(1))
                    isUseTakePhoto = false
                    showNormalScanner()
                    return
                }
                tbLayout.selectTab(tbLayout.getTabAt(2))
                isUseTakePhoto = true
                showOcrScanner()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        //相册按钮监听
        mPhotoAlbumTv.setOnClickListener { _ ->
            AndPermission.with(mActivity)
                .runtime()
                .permission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .onGranted { permissions ->
                    getMediaSelectIntent()?.also {
                        // Launched only when the host supplies an intent; the picked image comes
                        // back under REQUEST_CODE_PHOTO.
                        startActivityForResult(it, REQUEST_CODE_PHOTO)
                    }
                }
                .onDenied { permissions -> }
                .start()
        }

        ivTakePhoto.setOnClickListener {
            // Taps that come within 1000 ms of the previous trigger are ignored, so at most one
            // capture starts per second.
            if (CommonUtil.isFastTrigger(1000)) return@setOnClickListener
            takePhoto()
        }

        ivFlashlight?.setOnClickListener {
            flashToggle()
        }
    }

    /**
     * 开/关闪光灯
     */
    private fun flashToggle() {
        // The state flips first, and the branch then sends the torch command to the camera of the
        // current mode and swaps the icon to match.
        isFlash = !isFlash
        val cameraControl = cameraInstance?.cameraControl
        if (isFlash) {
            if (isUseTakePhoto) {
                cameraControl?.enableTorch(true)
            } else {
                cameraScan?.enableTorch(true)
            }
            ivFlashlight?.setCompoundDrawablesWithIntrinsicBounds(
                null, ContextCompat.getDrawable(mActivity, R.mipmap.icon_camera_light_up), null, null
            )
        } else {
            if (isUseTakePhoto) {
                cameraControl?.enableTorch(false)
            } else {
                cameraScan?.enableTorch(false)
            }
            ivFlashlight?.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(mActivity, R.mipmap.icon_camera_light_close),
                null,
                null
            )
        }
    }


    /**
     * Scan mode hides the shutter, shows the tip, restarts the scanning camera and turns the torch
     * off.
     */
    private fun showNormalScanner() {
        ivTakePhoto.visibility = View.GONE
        mTvScanTip.visibility = View.VISIBLE
        startCamera()
        closeFlash()
    }

    /**
     * The tab listener sets isUseTakePhoto to true before this runs, so closeFlash sends its torch
     * command to the CameraX camera.
     */
    private fun showOcrScanner() {
        AnalyticsManager.INSTANCE.traceScreen("scan", "ocr")
        ivTakePhoto.visibility = View.VISIBLE
        mTvScanTip.visibility = View.GONE
        initCameraCapture()
        closeFlash()
    }


    private fun closeFlash() {
        // Returns early when the torch is already off, so the icon is left as it is.
        if (!isFlash) {
            return
        }
        if (isUseTakePhoto) {
            cameraInstance?.cameraControl?.enableTorch(false)
        } else {
            cameraScan?.enableTorch(false)
        }
        isFlash = false
        ivFlashlight?.setCompoundDrawablesWithIntrinsicBounds(
            null,
            ContextCompat.getDrawable(mActivity, R.mipmap.icon_camera_light_close),
            null,
            null
        )
    }

    /**
     * 判断结果是否成功
     *
     * @param result
     * @return
     */
    fun ifScanResultSuccess(result: List<QrCodeResult>?): Boolean {
        // A null list and an empty list both count as failure.
        return if (result == null) {
            false
        } else !result.isEmpty()
    }

    fun onScanResultCallback(result: List<QrCodeResult>?, bitmap: Bitmap): Boolean {
        // Dismisses the dialog that getMediaItemBitmap opened, then dispatches on the outcome and
        // returns whether it succeeded.
        decodeProgress(false)
        val ifSuccess = ifScanResultSuccess(result)
        if (ifSuccess) {
            onScanResultSuccess(result, bitmap)
        } else {
            onScanResultFail()
        }
        return ifSuccess
    }

    fun onScaning(bitmap: Bitmap) {
        Log.d(TAG, "onScaning: ")
        // Showing the image makes resultIsShowing true and pauses frame analysis while recognition
        // runs.
        mTvScanTip.text = getText(R.string.recognizing)
        // 展示正在识别的图片
        ivResultSet(bitmap)
    }

    fun onScanResultFail() {
        Log.d(TAG, "onScanResultFail: ")
        // 识别失败，切换回扫码模式
        showScanner()
    }

    fun onScanResultSuccess(result: List<QrCodeResult>?, bitmap: Bitmap) {
        Log.d(TAG, "onScanResultSuccess: ")
        if (result == null) return

        if (result.isEmpty()) return

        // Only the first result is passed to zoomWork.
        val mainResult = result[0]

        // zoomWork 已处理该结果时不再继续
        if (QrCodeUtils.zoomWork(mainResult, cameraScan)) {
            return
        }

        // 提示识别成功并展示结果图片
        mTvScanTip.text = getText(R.string.recognize_success)

        ivResultSet(bitmap)

        playBeepSoundAndVibrate()

        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height

        // Without a viewfinder the bitmap size is used as the preview size; for example, a
        // 1080x1920 bitmap maps its points onto a 1080x1920 area, so they keep their coordinates.
        val previewWidth =
            viewfinderView?.width ?: bitmapWidth
        val previewHeight =
            viewfinderView?.height ?: bitmapHeight

        //如果存在识别结果点的集合、则处理Point点

        val listPoint = QrCodeUtils.resultPoints(
            result, bitmapWidth, bitmapHeight, previewWidth, previewHeight
        )

        if (!listPoint.isEmpty()) {
            viewfinderView?.showResultPoints(listPoint)

            // The clicked position is used directly as an index into result.
            viewfinderView?.setOnItemClickListener { position ->
                offerResult(result[position])
            }
        }

        //若是仅识别一个、则回调出去
        if (result.size == 1) {
            offerResult(result[0])
        }
    }


    fun getMediaItemBitmap(
        mediaItem: MediaItem, listener: OnLoadBitmapListener
    ) {
        // The progress dialog opens on the calling thread. onLoaded is then called on the executor
        // thread, not the main thread.
        decodeProgress(true)

        scanExecutor.execute {
            // decodeFile yields null for a missing or unreadable file, and that null goes to the
            // listener unchanged.
            var bitmap: Bitmap? = BitmapFactory.decodeFile(mediaItem.filePath)


            // 预防图片解析内存溢出 进行二次压缩
            bitmap?.apply {
                // The bitmap is re-encoded to bytes, compressed for recognition and decoded again,
                // which bounds the memory used by large photos.
                val resultBytes =
                    ImageShowHelper.compressImageForQrcodeRecognize(BitmapUtil.Bitmap2Bytes(this, false))
                bitmap = BitmapUtil.Bytes2Bitmap(resultBytes)
            }



            listener.onLoaded(bitmap)

        }
    }


    protected fun decodeProgress(show: Boolean) {
        if (show) {
            // The dialog is dismissed before it is shown, so repeated calls leave only one dialog
            // open.
            mProgressDialogHelper?.dismiss()
            mProgressDialogHelper?.show(getString(R.string.recognizing), false, 0)
        } else {
            mProgressDialogHelper?.dismiss()
        }
    }

    /**
     * 正在展示识别结果时返回扫码，否则取消并关闭页面
     */
    override fun onBackPressed(): Boolean {
        // While a result is showing, back returns to scanning and reports true (consumed).
        // Otherwise it cancels with an empty intent, finishes the host and reports false.
        if (resultIsShowing()) {
            showScanner()
            return true
        } else {
            val intent = Intent()
            mActivity.setResult(Activity.RESULT_CANCELED, intent)
            mActivity.finish()
            return false
        }
    }

    fun resultIsShowing(): Boolean {
        // The visibility of ivResult is the only record of whether a result is on screen.
        return ivResult.visibility == View.VISIBLE
    }

    fun showScanner() {
        ivResultSet(null)
        viewfinderView?.showScanner()
        // Photo mode shows no tip text.
        mTvScanTip.text = if (isUseTakePhoto) "" else getText(R.string.scan_text)
    }

    private fun ivResultSet(bitmap: Bitmap?) {
        Log.d(TAG, "ivResultSet: ${bitmap?.height}")
        // Showing a bitmap pauses frame analysis, and clearing it with resource 0 resumes
        // analysis, so image display and scanning never run together.
        if (bitmap != null) {
            ivResult.visibility = View.VISIBLE
            ivResult.setImageBitmap(bitmap)
            analyzeImage(false)
        } else {
            ivResult.visibility = View.GONE
            ivResult.setImageResource(0)
            analyzeImage(true)
        }
    }


    fun analyzeImage(analyze: Boolean) {
        cameraScan.setAnalyzeImage(analyze)
    }

    override fun offerResult(result: QrCodeResult?) {
        // A result is delivered only when the host implements ScanResultListener; otherwise it is
        // dropped.
        if (mActivity is ScanResultListener) {
            (mActivity as ScanResultListener).resultCallback(result)
        }
    }

    private fun getMediaSelectIntent(): Intent? {
        // Returns null when the host offers no media intent, so an album tap then does nothing
        // after permission is granted.
        return if (mActivity is MediaSelectIntentOffer) {
            (mActivity as MediaSelectIntentOffer).mediaSelectIntent()
        } else {
            null
        }
    }

    companion object {
        const val TAG: String = "QrcodeScanFragment"

        /**
         * Request code paired with the album intent started from the album button.
         */
        const val REQUEST_CODE_PHOTO = 2

        @JvmField
        val DATA_SCAN_PARAMS: String = "DATA_SCAN_PARAMS"

        const val RESULT_SELECT_IMAGE_INTENT: String = "GET_IMAGE_LIST_FLAG"
    }


    override fun onDestroyView() {
        // The beep manager is closed before the base view teardown.
        releaseBeepManager()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The shutdown is queued behind a running gallery load, so the decode that load hands on
        // to this executor is still accepted before it stops.
        scanExecutor.execute { scanExecutor.shutdown() }
        super.onDestroy()
    }

    private fun releaseBeepManager() {
        mBeepManager?.close()
    }

    private fun playBeepSoundAndVibrate() {
        mBeepManager?.playBeepSoundAndVibrate()
    }

    open fun setVibrate(vibrate: Boolean) {
        mBeepManager?.setVibrate(vibrate)
    }

    open fun setPlayBeep(playBeep: Boolean) {
        mBeepManager?.setPlayBeep(playBeep)
    }


    /**
     * The capture callback runs on the main executor. A CameraX ImageProxy must be closed after
     * use; this callback does not close it, so the receiving host must.
     */
    private fun takePhoto() {
        imageCapture.takePicture(
            ContextCompat.getMainExecutor(requireContext()), object : ImageCapture.OnImageCapturedCallback() {
                override fun onCaptureSuccess(image: ImageProxy) {
                    (mActivity as? ScanResultListener)?.onPhotoTake(image)
                }

                override fun onError(exception: ImageCaptureException) {
                    // Capture errors go only to the default callback, so nothing changes on
                    // screen.
                    super.onError(exception)
                }
            }
        )
    }
}
