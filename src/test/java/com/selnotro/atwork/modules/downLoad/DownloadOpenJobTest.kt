/*
 * Checks that openFile picks the screen by the file's type. An image-typed FileData starts
 * ImageSwitchInDownloadActivity and returns null. An unknown-typed FileData returns a fragment
 * that gets added to the host. A real 40x30 PNG is written first so the viewer built from the
 * started intent has something to decode.
 */
package com.selnotro.atwork.modules.downLoad

import android.graphics.Bitmap
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.file.FileData
import com.selnotro.atwork.modules.downLoad.activity.ImageSwitchInDownloadActivity
import com.selnotro.atwork.modules.downLoad.util.openFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A downloaded picture opens in the picture viewer, any other downloaded file in its file screen. */
@RunWith(RobolectricTestRunner::class)
class DownloadOpenJobTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aDownloadedFileOpensInTheViewerThatFitsIt() {
        // The static base context is set before openFile runs or any screen it opens is built.
        BaseApplicationLike.baseContext = context
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val picture = File(context.filesDir, "photo.png")
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        // For a picture the only outcome is a started activity, so the return value must be null.
        assertNull(openFile(host, FileData().apply { title = "photo.png"; filePath = picture.path; fileType = FileData.FileType.File_Image }))
        val started = shadowOf(host).nextStartedActivity
        assertEquals(ImageSwitchInDownloadActivity::class.java.name, started.component?.className)
        val viewer = Robolectric.buildActivity(ImageSwitchInDownloadActivity::class.java, started).setup().get()
        // The ImageView is taken as the first child of the first child of the content view, so
        // this depends on the viewer's layout nesting.
        val image = (viewer.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ImageView
        // The picture arrives after main-looper work, so the test polls up to 250 rounds of 20 ms
        // (about 5 seconds), idling the looper each round.
        repeat(250) {
            if (null != image.drawable) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(null != image.drawable)

        val archive = File(context.filesDir, "notes.zip").apply { writeText("notes") }
        // For a non-picture, openFile returns a fragment; the !! fails the test if it returns
        // null.
        val detail = openFile(host, FileData().apply { title = "notes.zip"; filePath = archive.path; fileType = FileData.FileType.File_Unknown })!!
        // Idling lets the fragment transaction commit before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(detail.isAdded)
    }
}
