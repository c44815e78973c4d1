/*
 * Drives the chat screen under Robolectric to send a picked file and a held voice recording, and
 * to open a received picture. Each send test then checks two things: what the second client
 * receives over its connection, and what the media endpoint returns for the pushed media id. Every
 * test builds a fresh ChatWithBob in startServersAndSignIn and stops it in stop. The token issued
 * for the second account therefore belongs to that test's servers only. pushToBob waits for a push
 * on a worker thread while idling the main looper, and download fetches uploaded bytes with that
 * token.
 */
package com.selnotro.atwork.modules.chat

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.file.FileData
import com.selnotro.atwork.infrastructure.newmessage.message.Message
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.modules.chat.component.chat.LeftImageChatItemView
import com.selnotro.atwork.modules.image.activity.ImageSwitchInChatActivity
import java.io.ByteArrayOutputStream
import com.selnotro.atwork.modules.chat.fragment.ChatDetailFragment
import com.selnotro.atwork.modules.chat.util.AudioRecord
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.selnotro.atwork.modules.chat.component.ChatVoiceView
import com.selnotro.atwork.modules.file.activity.FileSelectActivity
import com.selnotro.atwork.testing.ChatWithBob
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.testing.TestLogin.waitUntil
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Chat messages that carry media. The media goes to the API server
 * stand-in's media center, the message over the IM stand-in to a second client (bob).
 */
@RunWith(RobolectricTestRunner::class)
class ChatMediaJobsTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var chats: ChatWithBob
    private val bob get() = chats.bob
    /**
     * Issued fresh for the second account before each test; download sends it as access_token, so
     * media reads act as the receiving account.
     */
    private lateinit var bobToken: String

    @Before
    fun startServersAndSignIn() {
        chats = ChatWithBob(context)
        // Issued only after ChatWithBob is built, since the store belongs to that instance's API
        // server.
        bobToken = chats.api.store.issueToken(chats.bobId).accessToken
    }

    @After
    fun stop() = chats.stop()

    /** bob's next push of type T, while the app's main thread runs on */
    private inline fun <reified T : Message> pushToBob(): T {
        // nextPush blocks, so it runs on its own single-thread executor; on the test thread it
        // would keep the main looper from running the app's upload and send work.
        val push: Future<T?> = Executors.newSingleThreadExecutor().submit(Callable { bob.nextPush<T>() })
        // Shares TestLogin.WAIT_MS with waitUntil, so both kinds of wait give up after the same
        // time.
        val deadline = System.currentTimeMillis() + com.selnotro.atwork.testing.TestLogin.WAIT_MS
        while (!push.isDone) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // Idling the main looper each round lets queued UI work and callbacks run; the 20 ms
            // sleep keeps the loop from spinning.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The future is done here, so get returns at once; a null push fails the !!, and an
        // exception thrown inside nextPush comes back wrapped by get.
        return push.get()!!
    }

    /** Bob's message [first] arrives and Alice taps his row on the messages tab. */
    private fun openChatWithBob(first: ChatPostMessage = chats.text("hi alice")): ChatDetailActivity = chats.openChat(first)

    /**
     * Plain concatenation after baseUrl, so a base ending in a slash and media id m1 give
     * .../medias/m1?access_token=<token>.
     */
    private fun download(mediaId: String): ByteArray = URL("${chats.api.baseUrl()}medias/$mediaId?access_token=$bobToken").readBytes()

    @Test
    fun aFilePickedFromThePlusPanelReachesTheOtherSide() {
        // A real file in the app's cache directory, so FileData.fromPath points at bytes that are
        // later compared with the download.
        val file = File(context.cacheDir, "report.txt").apply { writeText("quarterly numbers") }
        val chat = openChatWithBob()
        FromMain.plusPanelEntry(chat, R.string.chat_more_file)

        // The plus-panel entry starts the file picker for a result; the test checks its component
        // and feeds back the result itself instead of running the picker.
        val picker = shadowOf(chat).nextStartedActivityForResult
        assertEquals(FileSelectActivity::class.java.name, picker.intent.component!!.className)
        // GET_FILE_LIST_FLAG carries the picked files as a list of FileData in the result handed
        // to the chat.
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra("GET_FILE_LIST_FLAG", arrayListOf(FileData.fromPath(file.path))))

        // The push carries the file name and a mediaId; downloading that id must return exactly
        // the file's bytes.
        val received = pushToBob<FileTransferChatMessage>()
        assertEquals("report.txt", received.name)
        assertArrayEquals(file.readBytes(), download(received.mediaId))
    }

    @Test
    fun aVoiceHeldAndReleasedIsSentToTheOtherSide() {
        val chat = openChatWithBob()
        // the voice button asks for these first; granted as a user would
        shadowOf(context).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO)
        FromMain.tapShown(chat.findViewById(R.id.iv_chat_voice))
        val pager = chat.findViewById<View>(R.id.chat_detail_voice_translate_pager_view)
        waitUntil { View.VISIBLE == pager.visibility } // once the permission check, off the main thread, has passed
        // the voice page's record button, with its picture and its words
        val hold = pager.findViewById<View>(R.id.ivRecord)
        // Checking that the grandparent is a ChatVoiceView ties the button found by id to the
        // voice page.
        assertTrue(hold.parent.parent is ChatVoiceView)
        val label = (hold.parent as View).findViewById<TextView>(R.id.tv_record_label)
        // A plain tap, not a hold, must leave the label on the hold prompt.
        FromMain.tapShown(hold)
        assertEquals(context.getString(R.string.hold_to_talk), label.text.toString())
        assertTrue(label.isShown && 0 < label.width)

        // Wall-clock readings taken on either side of the press bound when recording started, for
        // the duration check.
        val beforeDown = System.currentTimeMillis()
        // ACTION_DOWN is dispatched straight to the button; the label switching to the release
        // prompt shows the hold was taken as recording.
        hold.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        val afterDown = System.currentTimeMillis()
        assertEquals(context.getString(R.string.release_to_send), label.text.toString())
        // the microphone: the recorder's file gets the sound
        val fragment = chat.supportFragmentManager.fragments.first { it is ChatDetailFragment }
        // Reflection reaches the fragment's private audioRecord and its mAudioId, because
        // VoiceChatMessage.getAudioPath derives the recorder's output file from that id.
        val recorder = ChatDetailFragment::class.java.getDeclaredField("audioRecord").apply { isAccessible = true }.get(fragment)
        val audioId = AudioRecord::class.java.getDeclaredField("mAudioId").apply { isAccessible = true }.get(recorder) as String
        // These bytes go into the recorder's file and must come back unchanged from the media
        // endpoint.
        val sound = byteArrayOf(35, 33, 65, 77, 82, 10, 1, 2, 3)
        File(VoiceChatMessage.getAudioPath(context, audioId)).writeBytes(sound)
        // Keeps the button held a little over one second, so the rounded duration is at least one.
        Thread.sleep(1_100)
        val beforeUp = System.currentTimeMillis()
        hold.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10f, 10f, 0))
        val afterUp = System.currentTimeMillis()

        val received = pushToBob<VoiceChatMessage>()
        // the seconds held, rounded; a busy machine may hold the button longer than the sleep
        assertTrue(received.duration in Math.round((beforeUp - afterDown) / 1000f)..Math.round((afterUp - beforeDown) / 1000f))
        assertArrayEquals(sound, download(received.mediaId))
    }

    @Test
    fun tappingAReceivedPictureOpensTheViewer() {
        // A 4x4 PNG gives the image message a thumbnail to draw. Only the viewer's start is
        // checked, not the download of m1.
        val thumbnail = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val picture = chats.fromBob(ImageChatMessage.newBuilder().setThumbnail(thumbnail).setMediaId("m1").build())

        val chat = openChatWithBob(picture)
        val list = chat.findViewById<RecyclerView>(R.id.chat_detail_list_view)
        var row: View? = null
        waitUntil {
            // Measuring and laying out the list by hand on each try makes the RecyclerView bind
            // its rows, so the image row can be found.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it is LeftImageChatItemView }
            null != row
        }
        // The click goes to the row's fl_content area; the started viewer is read back from the
        // shadow activity.
        row!!.findViewById<View>(R.id.fl_content).performClick()

        val opened = shadowOf(chat).nextStartedActivity
        assertEquals(ImageSwitchInChatActivity::class.java.name, opened.component!!.className)
    }
}
