/*
 * Checks that a note message Bob sends reaches Alice's chat and opens NoteActivity on the widget's
 * installed note page. ChatWithBob provides the two users, the stub API and the chat screen. The
 * test first serves the note widget as a zip holding one index.html, sets up the splash, and waits
 * until that file exists on disk. Tapping the message must start NoteActivity with the page
 * address, its placeholders filled from the message.
 */
package com.selnotro.atwork.modules.note

import com.selnotro.atwork.infrastructure.newmessage.model.BodyType
import com.selnotro.atwork.infrastructure.newmessage.post.chat.DocChatMessage
import com.selnotro.atwork.modules.main.activity.SplashActivity
import com.selnotro.atwork.modules.note.activity.NoteActivity
import com.selnotro.atwork.modules.widget.manager.WidgetManager
import com.selnotro.atwork.testing.ChatWithBob
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.testing.TestLogin.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.WidgetEndpoints
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** A note sent to a chat (a note message, as the note's options send it) reaches the other side as a note, which opens in the note editor. */
@RunWith(RobolectricTestRunner::class)
class NoteInChatJobTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var chats: ChatWithBob

    @Before
    fun start() {
        // Each test gets a new ChatWithBob, and @After stops it.
        chats = ChatWithBob(context)
    }

    @After
    fun stop() = chats.stop()

    @Test
    fun aNoteSentToAChatOpensAsANoteForItsReceiver() {
        // the widget's note page, installed at the app's start
        val page = ByteArrayOutputStream().also { bytes ->
            ZipOutputStream(bytes).use { it.putNextEntry(ZipEntry("index.html")); it.write("<html>note</html>".toByteArray()) }
        }.toByteArray()
        // The template's {{volume_id}} and {{file_id}} are filled from the note, giving volume-1
        // and note-1 in the expected address below.
        WidgetEndpoints.of(chats.api).addWidget(WidgetManager.NOTE, "local://index.html?volume_id={{volume_id}}&file_id={{file_id}}", page)
        // The splash is set up only to run the app's start; the activity itself is not kept.
        Robolectric.buildActivity(SplashActivity::class.java, context.packageManager.getLaunchIntentForPackage(context.packageName)).setup()
        // The release path is null until the widget is installed, and that counts as not ready.
        // The path is joined to index.html with no separator, the same way the expected address
        // joins it.
        waitUntil { WidgetManager.getWidgetReleaseDataPath(WidgetManager.NOTE)?.let { File(it + "index.html").exists() } == true }

        // Bob sends his note Plan.note to Alice
        val note = chats.fromBob(DocChatMessage.newSendDocMessage(context, "note-1", "volume-1", "user", chats.bobId, "", "", "Plan.note",
            chats.aliceId, 12L, "note", "doc", false, BodyType.Note, "", false, -1, -1, "", "media-1"))
        // The chat is opened at the received note message.
        val chat = chats.openChat(note)
        // Earlier started activities are cleared, so nextStartedActivity below is the one the tap
        // starts.
        shadowOf(context).clearNextStartedActivities()

        // The message row is found by the note's file name.
        FromMain.tapRow(chat.window.decorView, "Plan.note")
        val editor = shadowOf(context).nextStartedActivity
        assertEquals(NoteActivity::class.java.name, editor.component!!.className)
        assertEquals("file://" + WidgetManager.getWidgetReleaseDataPath(WidgetManager.NOTE) + "index.html?volume_id=volume-1&file_id=note-1",
            editor.getStringExtra(NoteActivity.ADDRESS))
    }
}
