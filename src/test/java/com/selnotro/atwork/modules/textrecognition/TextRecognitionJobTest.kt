/*
 * Goes from a chat picture to recognised text. The test writes a small PNG into the app's files
 * dir, hands its exact bytes and the text "Meeting at ten" to the OCR endpoints, and opens the
 * picture viewer on a chat message that points at that file. It then taps the more button, waits
 * for the menu dialog, taps the text recognition row, and follows the activity started for a
 * result into TextRecognitionActivity. Last, it lays out that screen's list and looks for the text
 * in its rows. waitFor runs the main looper between checks, because the dialog and the starts come
 * from work posted to the main thread.
 */
package com.selnotro.atwork.modules.textrecognition

import android.Manifest
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.modules.image.activity.ImageSwitchInChatActivity
import com.selnotro.atwork.modules.image.fragment.ImageSwitchFragment
import com.selnotro.atwork.modules.textrecognition.activity.TextRecognitionActivity
import com.selnotro.atwork.testing.TestLogin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer
import stubserver.OcrEndpoints
import java.io.File
import java.util.UUID

/** The chat picture viewer's menu recognises the text in a picture and shows it. */
@RunWith(RobolectricTestRunner::class)
class TextRecognitionJobTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var api: ApiServer

    @Before
    fun signIn() {
        // This is set before login so that code reading BaseApplicationLike.baseContext gets the
        // test application.
        BaseApplicationLike.baseContext = context
        // the user allowed storage earlier, as the viewer asks before it shows pictures
        shadowOf(context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        api = TestLogin.startServer()
        TestLogin.logIn(context, api, api.store.addAccount("workplus", "alice", "pw", "Alice"))
    }

    @After
    fun stop() = api.stop()

    /**
     * It tries up to 500 times, 20 ms apart (about ten seconds), returns the first non-null
     * result, and otherwise fails.
     */
    private fun <T> waitFor(find: () -> T?): T {
        repeat(500) {
            // Robolectric's main looper does not run queued work by itself, so idle() runs it
            // before each check.
            shadowOf(Looper.getMainLooper()).idle()
            find()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * This collects every TextView under a view, depth first, and views that are neither TextViews
     * nor groups add nothing.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theTextInAChatPictureIsRecognisedFromTheViewerMenu() {
        val picture = File(context.filesDir, "note.png")
        // The picture is a blank 40 by 30 bitmap, and only its bytes need to match what the OCR
        // endpoint was given.
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The bytes are read back from the file so they match exactly what the app will upload.
        OcrEndpoints.of(api).knowText(picture.readBytes(), "Meeting at ten")
        val message = ImageChatMessage.newBuilder().setMediaId("m1").setDeliveryId(UUID.randomUUID().toString()).build()
        // The full image path points at the local file, so the viewer has a picture to show.
        message.fullImgPath = picture.path

        val chat = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ImageSwitchInChatActivity.showImageSwitchView(chat, message, null)
        // The viewer is built from the intent the chat activity recorded when showImageSwitchView
        // started it.
        val viewer = Robolectric.buildActivity(ImageSwitchInChatActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        // the viewer's own start stays on the list of starts for a result; only a start after the tap is looked for
        shadowOf(viewer).clearNextStartedActivities()
        // the viewer's more button opens its menu
        viewer.findViewById<View>(R.id.iv_more).performClick()

        // The menu is a dialog fragment tagged VIEW_IMAGE_DIALOG in the ImageSwitchFragment's
        // child fragment manager, and it is only there once its transaction has run.
        val menu = waitFor { viewer.supportFragmentManager.fragments.first { it is ImageSwitchFragment }.childFragmentManager.findFragmentByTag("VIEW_IMAGE_DIALOG") as DialogFragment? }
        (texts(menu.requireView()).first { it.text == context.getString(R.string.text_recognition) }.parent as View).performClick()

        // The start happens in work posted after the tap, so the test polls for it.
        val started = waitFor { shadowOf(viewer).nextStartedActivityForResult }
        assertEquals(TextRecognitionActivity::class.java.name, started.intent.component!!.className)
        // The recognition screen is built from the same intent the viewer started.
        val screen = Robolectric.buildActivity(TextRecognitionActivity::class.java, started.intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // A RecyclerView creates no rows until it is measured and laid out, so without this
        // texts() would find nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertTrue(texts(list).any { it.text.toString() == "Meeting at ten" })
    }
}
