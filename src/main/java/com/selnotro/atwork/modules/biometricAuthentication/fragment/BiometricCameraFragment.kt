/*
 * Shows a camera preview and takes one photo, either when the user taps the shutter button or on
 * its own after a three-second countdown, depending on the "mode" argument. The captured bytes are
 * written to a new file in the app image directory. In countdown mode the file path goes straight
 * back to the hosting activity. In button mode a preview activity opens with request code 1, and
 * its OK result is passed on. During the countdown a background thread changes the shared count
 * once a second and posts a message to TimeHandler, which updates the label and takes the photo
 * when the count reaches zero; onStop stops the thread and drops queued messages.
 */
package com.selnotro.atwork.modules.biometricAuthentication.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.camerakit.CameraKitView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.utils.AtWorkDirUtils
import com.selnotro.atwork.modules.biometricAuthentication.activity.BiometricCheckPhotoActivity
import com.selnotro.atwork.support.BackHandledFragment
import java.io.FileOutputStream

class BiometricCameraFragment : BackHandledFragment() {

    lateinit var cameraKitView: CameraKitView
    lateinit var statusBar: View
    lateinit var closeButton: ImageView//拍照手势状态下 - 顶部返回按钮
    lateinit var takePhotoButton: ImageView//拍照手势状态下 - 底部拍照按钮
    lateinit var timeTv: TextView//倒计时
    /**
     * Shared by TimeThread, which sets it to 3 and lowers it once per tick, and TimeHandler, which
     * shows it and sets it back to 3 after the capture.
     */
    private var count = 3//倒计时
    /**
     * Values of 0 or less select the countdown, anything above selects the manual button; onResume
     * overwrites it from the arguments when they exist.
     */
    var mode = 1

    var st: Thread? = null
    private val handler = TimeHandler()

    /**
     * 0 equals Activity.RESULT_CANCELED, so closing before a photo is used reports a cancel.
     */
    private var resultCode = 0//保存结果
    /**
     * Replaced by the preview activity's returned data in onActivityResult, so its extras reach
     * the caller unchanged.
     */
    private var resultIntent: Intent? = Intent()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bio_camera, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerListener()

    }

    private fun registerListener() {
        closeButton.setOnClickListener {
            onBackPressed()//关闭
        }

        takePhotoButton.setOnClickListener {
            captureImage()//拍照
        }

    }

    //拍照
    private fun captureImage() {
        cameraKitView.captureImage { _, imageByteArray ->

            val savedPhotoPath = AtWorkDirUtils.getInstance().getImageDir(context) + System.currentTimeMillis()

            try {
                val stream = FileOutputStream(savedPhotoPath)
                stream.write(imageByteArray)
                stream.close()

                if (mode <= 0) {
                    //照相机模式为倒计时 直接返回上一个界面数据
                    resultCode = Activity.RESULT_OK
                    resultIntent?.putExtra("BIO_FACE_PHOTO_PATH", savedPhotoPath)
                    onBackPressed()
                } else {
                    //跳转到照片预览界面
                    BiometricCheckPhotoActivity.startActivityForResult(this, savedPhotoPath, 1)
                }
            } catch (e: Exception) {
                // A failed write is only printed; no result is set and the camera stays open.
                e.printStackTrace()
            }
        }
    }


    override fun onResume() {
        cameraKitView.onResume()
        super.onResume()


        //重置倒计时显示，再根据参数确定照相机的模式
        if (timeTv.text.toString().trim() != "3") {
            timeTv.text = "3"
        }
        if(arguments != null) {
            // Bundle.getInt gives 0 for a missing key, so arguments without "mode" select the
            // countdown.
            mode = arguments!!.getInt("mode")
        }
            if (mode <= 0) {
                //倒计时模式
                takePhotoButton.visibility = View.GONE
                timeTv.visibility = View.VISIBLE
                // Prevents a second countdown thread when onResume runs while one is still alive.
                if (st?.isAlive != true) {
                    st = Thread(TimeThread()).apply {
                        start()
                    }
                }

            } else {
                //手动点击模式
                timeTv.visibility = View.GONE
                takePhotoButton.visibility = View.VISIBLE
            }
    }

    override fun onStart() {
        cameraKitView.onStart()
        super.onStart()
    }

    override fun onStop() {
        cameraKitView.onStop()
        // Interrupting makes Thread.sleep throw, which run catches, ending the countdown early.
        if (st != null) {
            if (!(st?.isInterrupted!!)) {
                st?.interrupt()
            }
        }

        st = null
        // Removes ticks already queued so a late zero cannot take a photo after the fragment
        // stops.
        handler.removeCallbacksAndMessages(null)
        super.onStop()
    }

    override fun onPause() {
        cameraKitView.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun getFakeStatusBar(): View {
        return statusBar
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other result, such as a retake from the preview, is ignored and the camera stays
        // open for another try.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            resultIntent = data
            this.resultCode = Activity.RESULT_OK
            onBackPressed()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        cameraKitView.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun findViews(view: View) {
        view.let {
            cameraKitView = it.findViewById(R.id.bio_camera_view)
            statusBar = it.findViewById(R.id.v_fake_statusbar)
            closeButton = it.findViewById(R.id.back_btn)
            takePhotoButton = it.findViewById(R.id.iv_take_photo)
            timeTv = it.findViewById(R.id.time_tv)
        }
    }

    override fun onBackPressed(): Boolean {
        activity?.setResult(resultCode, resultIntent)
        finish()
        return true
    }


    /**
     * Handler处理来自时间线程的通知，更新倒计时，倒计时结束时拍照
     */
    private inner class TimeHandler : Handler() {
        override fun handleMessage(msg: Message) {

            if (timeTv != null) {
                timeTv.text = count.toString()
            }
            // Trace: the thread posts after count becomes 2, 1 and 0; the third message shows "0",
            // resets count to 3 and takes the photo.
            if (count == 0) {
                count = 3
                captureImage()
            }
        }
    }

    /**
     * 利用Thread的sleep来计时,每隔一秒返回消息给TimeHandler来更新时间
     */
    private inner class TimeThread : Runnable {
        override fun run() {
            try {
                count = 3
                // Three one-second sleeps, so the photo is taken about three seconds after start.
                for (i in 0..2) {
                    Thread.sleep(1000)
                    count--
                    val message = Message()
                    handler.sendMessage(message)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
}
