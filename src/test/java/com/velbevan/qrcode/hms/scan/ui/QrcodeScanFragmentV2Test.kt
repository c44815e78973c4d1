/*
 * Drives QrcodeScanFragmentV2 inside HostActivity, which implements ScanResultListener and records
 * what the fragment reports. launch sets baseContext, grants the camera permission and adds the
 * fragment. pick saves a bitmap as a PNG in the cache and hands its path to onActivityResult as a
 * gallery pick would. It then idles the main looper until a result arrives or 10 s pass. NATIVE
 * graphics mode lets the bitmap be compressed to PNG and read back with its pixels.
 */
package com.velbevan.qrcode.hms.scan.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.camera.core.ImageProxy
import androidx.fragment.app.FragmentActivity
import com.selnotro.atwork.infrastructure.model.file.ImageItem
import com.velbevan.qrcode.hms.scan.utils.CodeUtils
import com.velbevan.qrcode.ui.ScanResultListener
import com.velbevan.qrcode.util.QrCodeResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** QR scanning through the scan screen: a picture picked from the gallery is read by the fragment. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrcodeScanFragmentV2Test {

    class HostActivity : FragmentActivity(), ScanResultListener {
        /**
         * The result stays null until resultCallback runs; the no-code test depends on it never
         * being set.
         */
        var result: QrCodeResult? = null
        override fun resultCallback(result: QrCodeResult?) {
            this.result = result
        }
        override fun onPhotoTake(imageProxy: ImageProxy?) {}
        override fun onPhotoSelected(filePath: String?) {}
    }

    private fun pick(activity: HostActivity, fragment: QrcodeScanFragmentV2, picture: Bitmap) {
        val file = File(activity.cacheDir, "picked.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val item = ImageItem().apply { filePath = file.path }
        // The picked file goes in as a one-item ImageItem list under "GET_IMAGE_LIST_FLAG".
        // Request code 2 and RESULT_OK go straight into onActivityResult, with no picker screen
        // involved.
        val data = Intent().putExtra("GET_IMAGE_LIST_FLAG", arrayListOf(item))
        fragment.onActivityResult(2, Activity.RESULT_OK, data)
        val deadline = System.currentTimeMillis() + 10_000
        // The loop stops as soon as a result is set. When nothing is reported, as in the no-code
        // test, it runs the full 10 s.
        while (activity.result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun launch(): Pair<HostActivity, QrcodeScanFragmentV2> {
        BaseApplicationLike.baseContext = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        // The camera permission is granted before the fragment is added, so the fragment finds it
        // already held when it starts.
        shadowOf(controller.get().application).grantPermissions(Manifest.permission.CAMERA)
        val fragment = QrcodeScanFragmentV2()
        // commitNow brings the fragment up at once, so pick can call onActivityResult straight
        // after launch returns.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return controller.get() to fragment
    }

    @Test
    fun aPickedPictureWithACodeIsReported() {
        val (activity, fragment) = launch()

        pick(activity, fragment, CodeUtils.createHmsQRCode("https://w6s.example/login?qr=abc", 400)!!)

        assertEquals("https://w6s.example/login?qr=abc", activity.result?.resultText)
    }

    @Test
    fun aPickedPictureWithoutACodeReportsNothing() {
        val (activity, fragment) = launch()
        val blank = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }

        pick(activity, fragment, blank)

        assertNull(activity.result)
    }
}
