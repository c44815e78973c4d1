package com.velbevan.workplus.module.plugin

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.FragmentActivity
import com.selnotro.atwork.R
import com.velbevan.workplus.module.plugin.activity.PreviewPhotoActivity
import com.velbevan.workplus.module.plugin.activity.TakePhotoActivity
import com.velbevan.workplus.module.plugin.fragment.PreviewPhotoFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * Job 152: the photo screen and its preview. Nothing in the first commit calls NoteHelper.takePhoto,
 * the one starter of the photo screen, so the screen is started with the intent it builds. A
 * photo that the preview is told to use closes the photo screen as done; with the album allowed, a
 * picked image is handed on to the screen's caller.
 */
@RunWith(RobolectricTestRunner::class)
class TakePhotoJobsTest {

    private fun openTakePhoto(params: TakePhotoParams): TakePhotoActivity {
        val opener = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = Robolectric.buildActivity(TakePhotoActivity::class.java, TakePhotoActivity.getIntent(opener, params)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    /** CameraX sets itself up on its own threads, which end with the test: the screen's camera listener runs now, not in a later test. */
    @After
    fun letTheCameraSettle() {
        ProcessCameraProvider.getInstance(RuntimeEnvironment.getApplication()).get(30, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPreviewedPhotoThatIsUsedClosesThePhotoScreenAsDone() {
        val take = openTakePhoto(TakePhotoParams())
        // what the capture callback does with the photo's bytes
        PreviewPhotoFragment.setPictureResult(byteArrayOf(1, 2, 3))
        PreviewPhotoActivity.startActivityForResult(take)
        val started = shadowOf(take).nextStartedActivityForResult
        val preview = Robolectric.buildActivity(PreviewPhotoActivity::class.java, started.intent).setup().get()

        preview.findViewById<View>(R.id.submit_photo).performClick()

        assertTrue(preview.isFinishing)
        shadowOf(take).receiveResult(started.intent, shadowOf(preview).resultCode, null)
        assertTrue(take.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(take).resultCode)
    }

    @Test
    fun anImagePickedFromTheAlbumIsHandedToTheCaller() {
        val take = openTakePhoto(TakePhotoParams().apply { selectAlbum = true })
        val album = take.findViewById<View>(R.id.ivSelectPhoto)
        assertEquals(View.VISIBLE, album.visibility)

        album.performClick()
        val picker = shadowOf(take).nextStartedActivityForResult
        val picked = Intent().putExtra("GET_IMAGE_LIST_FLAG", arrayListOf<String>())
        shadowOf(take).receiveResult(picker.intent, 272, picked)

        assertTrue(take.isFinishing)
        assertEquals(272, shadowOf(take).resultCode)
        assertTrue(shadowOf(take).resultIntent.hasExtra("GET_IMAGE_LIST_FLAG"))
    }
}
