/*
 * Reads QR codes with the HMS scan code: HmsCodeUtilImpl.parseCode takes a bitmap and
 * BitmapAnalyzer takes a camera frame. The pictures come from CodeUtils.createHmsQRCode, so
 * encoder and decoder are checked together against one content string. frameOf turns such a
 * picture into a greyscale YUV_420_888 ImageProxy. It builds the frame from an anonymous Image and
 * two java.lang.reflect.Proxy instances that answer a few method names and return null for any
 * other.
 */
package com.velbevan.qrcode.hms.scan

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.Image
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import com.huawei.hms.ml.scan.HmsScanResult
import com.king.mlkit.vision.camera.AnalyzeResult
import com.king.mlkit.vision.camera.analyze.Analyzer
import com.velbevan.qrcode.hms.scan.analyze.BitmapAnalyzer
import com.velbevan.qrcode.hms.scan.api.HmsCodeUtilImpl
import com.velbevan.qrcode.hms.scan.utils.CodeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import java.nio.ByteBuffer

/** A QR code read from a picture in the gallery and from a camera frame. */
@RunWith(RobolectricTestRunner::class)
class QrcodeScanTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The content holds query parameters and non-ASCII characters, so a decode passes only if the
     * whole string comes back unchanged.
     */
    private val content = "https://w6s.example/group/join?id=42&name=研发"

    @Test
    fun pictureFromTheGalleryGivesTheCodesText() {
        // 300 is the side passed to the generator; !! fails the test at once if no picture is
        // made.
        val picture = CodeUtils.createHmsQRCode(content, 300)!!

        val results = HmsCodeUtilImpl().parseCode(context, picture)!!

        assertEquals(1, results.size)
        assertEquals(content, results[0].resultText)
        assertNotNull(results[0].resultRect)
    }

    @Test
    fun pictureWithoutACodeGivesNoResult() {
        val blank = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        blank.eraseColor(Color.WHITE)

        // A picture without a code gives an empty list, not null; a null would fail at !!.
        assertTrue(HmsCodeUtilImpl().parseCode(context, blank)!!.isEmpty())
    }

    @Test
    fun cameraFrameIsDecodedAndHandedOnUpright() {
        // A side of 240 keeps the frame's sizes whole: 240 × 240 = 57600 luma bytes, 57600 / 4 =
        // 14400 chroma bytes per plane, and a chroma row stride of 240 / 2 = 120.
        val picture = CodeUtils.createHmsQRCode(content, 240)!!
        var found: AnalyzeResult<HmsScanResult>? = null
        var failure: Exception? = null

        // The frame says its rotation is 90 degrees, so the analyzer has to turn it before it
        // hands the bitmap on.
        BitmapAnalyzer(context, IntArray(0)).analyze(frameOf(picture, rotation = 90),
            object : Analyzer.OnAnalyzeListener<AnalyzeResult<HmsScanResult>> {
                override fun onSuccess(result: AnalyzeResult<HmsScanResult>) {
                    found = result
                }

                override fun onFailure(e: Exception?) {
                    failure = e
                }
            })

        assertNull(failure)
        assertEquals(content, found!!.result.hmsScans!!.single().originalValue)
        // A 90-degree turn swaps the sides, so the handed-on bitmap's width is expected to equal
        // the source picture's height.
        assertEquals(picture.height, found!!.bitmap.width)
    }

    /** A YUV_420_888 camera frame holding the picture's brightness, as CameraX hands it over. */
    private fun frameOf(picture: Bitmap, rotation: Int): ImageProxy {
        val w = picture.width
        val h = picture.height
        val pixels = IntArray(w * h)
        picture.getPixels(pixels, 0, w, 0, 0, w, h)
        // Luma uses the weights 0.299, 0.587 and 0.114 scaled by 1000. A white pixel gives
        // (255·299 + 255·587 + 255·114) / 1000 = 255, stored as the signed byte -1; a black pixel
        // gives 0.
        val y = ByteArray(w * h) { (Color.red(pixels[it]) * 299 + Color.green(pixels[it]) * 587 + Color.blue(pixels[it]) * 114).div(1000).toByte() }
        // 128 is neutral chroma, so the frame is grey. It is a quarter of w × h because 4:2:0
        // halves both width and height.
        val chroma = ByteArray(w * h / 4) { 128.toByte() }
        // The planes are laid out with Y first, then U and V. Each row stride equals its width and
        // the pixel stride is 1, so samples are not interleaved. V gets its own copy, so the two
        // chroma planes share no array.
        val planes = arrayOf(plane(y, w, 1), plane(chroma, w / 2, 1), plane(chroma.copyOf(), w / 2, 1))
        val image = object : Image() {
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getWidth() = w
            override fun getHeight() = h
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes() = planes
            override fun close() {}
        }
        // getRotationDegrees answers with the frame's rotation and getTimestamp with 0; any other
        // ImageInfo method returns null.
        val info = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageInfo::class.java)) { _, method, _ ->
            when (method.name) {
                "getRotationDegrees" -> rotation
                "getTimestamp" -> 0L
                else -> null
            }
        } as ImageInfo
        // Only the image, its size, its format and its ImageInfo are answered; any other
        // ImageProxy method returns null.
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageProxy::class.java)) { _, method, _ ->
            when (method.name) {
                "getImage" -> image
                "getWidth" -> w
                "getHeight" -> h
                "getFormat" -> ImageFormat.YUV_420_888
                "getImageInfo" -> info
                else -> null
            }
        } as ImageProxy
    }

    private fun plane(bytes: ByteArray, rowStride: Int, pixelStride: Int) = object : Image.Plane() {
        override fun getRowStride() = rowStride
        override fun getPixelStride() = pixelStride
        // Each call wraps the same array in a new buffer at position 0, so every reader starts
        // from the first byte.
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
    }
}
