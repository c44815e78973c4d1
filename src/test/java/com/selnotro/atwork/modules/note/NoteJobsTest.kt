/*
 * Exercises the note screens for a logged-in alice against a stub server whose docs store keeps
 * her notes in a user volume. Each test adds files to that volume, opens my notes from the main
 * screen's strip, and reaches the trash, versions, search, forward or editor screens by building
 * each started intent with Robolectric. laidOut lays a screen out 10,000 pixels tall so every row
 * is bound, and views gathers the views with one id so that rows can be counted and picked by
 * index. The option sheets are found by tag in the first fragment's child fragment manager, once
 * idling the main looper has attached them.
 */
package com.selnotro.atwork.modules.note

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.graphics.Bitmap
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.selnotro.atwork.modules.note.bean.NoteImageData
import com.selnotro.atwork.modules.note.bean.NoteSendType
import com.velbevan.workplus.module.plugin.activity.PreviewPhotoActivity
import com.velbevan.workplus.module.plugin.activity.TakePhotoActivity
import com.velbevan.workplus.module.plugin.fragment.PreviewPhotoFragment
import java.util.concurrent.TimeUnit
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selnotro.atwork.R
import com.selnotro.atwork.modules.note.activity.NoteListActivity
import com.selnotro.atwork.modules.note.activity.NoteSearchActivity
import com.selnotro.atwork.modules.note.activity.NoteTrashActivity
import com.selnotro.atwork.modules.note.activity.NoteVersionActivity
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.testing.TestLogin
import com.selnotro.atwork.testing.TestLogin.waitUntil
import android.content.Intent
import com.selnotro.atwork.infrastructure.newmessage.post.chat.DocChatMessage
import com.selnotro.atwork.modules.group.activity.TransferMessageActivity
import com.selnotro.atwork.modules.group.module.TransferMessageControlAction
import com.selnotro.atwork.modules.main.activity.SplashActivity
import com.selnotro.atwork.modules.note.activity.NoteActivity
import com.selnotro.atwork.modules.widget.manager.WidgetManager
import org.apache.cordova.engine.SystemWebView
import stubserver.WidgetEndpoints
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.ApiServer
import stubserver.DocsEndpoints
import stubserver.DocsStore

/** My notes from the main screen's strip, a note opened in its editor, the note search, the note trash, note versions, a note forwarded into a chat from its options, and a photo taken for a note. */
@RunWith(RobolectricTestRunner::class)
class NoteJobsTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    private lateinit var docs: DocsStore
    /**
     * alice's user id, which owns the notes volume and is the session that logIn stores.
     */
    private lateinit var alice: String
    private lateinit var notes: DocsStore.Volume

    @Before
    fun start() {
        server = TestLogin.startServer()
        alice = server.store.addAccount("workplus", "alice", "secret", "Alice")
        TestLogin.logIn(context, server, alice)
        docs = DocsEndpoints.docsOf(server)
        // a user's notes live in the "user" volume that the user owns
        notes = docs.addVolume(alice, "user", alice, alice, "Alice")
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * Adds a file with the given name to the notes volume, owned by alice; its content defaults to
     * the name itself.
     */
    private fun note(name: String, content: String = name) = docs.addFile(notes.id, "", name, content.toByteArray(), alice, "Alice")


    /** my notes, opened by the main screen's strip entry */
    private fun myNotes(): NoteListActivity = TestLogin.open(FromMain.stripEntry(FromMain.main(context), R.string.note))

    /**
     * Measures the window exactly 1080 wide and 10,000 tall and lays it out, so a RecyclerView
     * binds rows well below a phone screen; it returns the decor view.
     */
    private fun laidOut(activity: Activity): View = activity.window.decorView.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10_000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 10_000)
    }

    /**
     * Collects views with the id depth first, parents before children; the children of a matching
     * view are not searched.
     */
    private fun views(view: View, id: Int): List<View> = when {
        view.id == id -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it), id) }
        else -> emptyList()
    }

    /**
     * The note names in layout order, read after a fresh layout.
     */
    private fun noteNames(activity: Activity) = views(laidOut(activity), R.id.tv_note_name).map { (it as TextView).text.toString() }

    @Test
    fun theStripsNoteEntryListsMyNotesNewestFirstWithoutOtherFilesOrTrashedOnes() {
        note("Plan.note")
        // Ideas.note is stamped one second after Plan.note, so newest first puts it on top; now is
        // set to -1 for the files that follow.
        docs.now = System.currentTimeMillis() + 1000
        note("Ideas.note")
        docs.now = -1
        // A file that is not a note, in the same volume, must not be listed.
        docs.addFile(notes.id, "", "report.txt", "x".toByteArray(), alice, "Alice")
        // A trashed note must not be listed either.
        docs.trash(note("Old.note"))

        val list = myNotes()

        // the list may be drawn more than once before it settles, newest first
        waitUntil { listOf("Ideas.note", "Plan.note") == noteNames(list) }
    }

    @Test
    fun aTrashedNoteIsRestoredFromTheTrash() {
        val old = note("Old.note")
        docs.trash(old)
        val list = myNotes()
        // The title bar's right image opens the trash.
        FromMain.tapShown(list, list.findViewById(R.id.title_bar_common_right_img))
        // Nothing runs the started intent, so the test builds it into an activity itself.
        val trash = Robolectric.buildActivity(NoteTrashActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()

        waitUntil { noteNames(trash) == listOf("Old.note") }
        FromMain.tapShown(trash, trash.findViewById(R.id.title_bar_common_right_text))
        // The looper is idled after tapping the right title text, so the single check box is laid
        // out when views looks for it.
        shadowOf(Looper.getMainLooper()).idle()
        FromMain.tapShown(trash, views(laidOut(trash), R.id.cb_note_check).single())
        // The doc_recovery label restores the checked note.
        FromMain.tapLabel(trash, R.string.doc_recovery)

        waitUntil { trash.findViewById<View>(R.id.v_no_data_view).visibility == View.VISIBLE }
        // The restore also shows in the stub store: the file's trash id is now null.
        assertNull(old.trashId)
    }

    @Test
    fun aNoteDeletedForeverFromItsSheetLeavesTheOthersAfterEmptyingTheTrashWasCancelled() {
        // trash returns the trashed entry, which trashTop later looks up.
        val old = docs.trash(note("Old.note"))
        val kept = docs.trash(note("Kept.note"))
        val list = myNotes()
        FromMain.tapShown(list, list.findViewById(R.id.title_bar_common_right_img))
        val trash = Robolectric.buildActivity(NoteTrashActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        waitUntil { noteNames(trash).size == 2 }

        FromMain.tapShown(trash, trash.findViewById(R.id.tv_empty_trash))
        // The dialog's tv_dead_color button cancels emptying the trash, as the test's name says,
        // so both notes must still be there afterwards.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dead_color).performClick()
        // Names and more buttons are collected in the same row order, so the index of Old.note's
        // name picks its more button.
        FromMain.tapShown(trash, views(laidOut(trash), R.id.iv_note_more)[noteNames(trash).indexOf("Old.note")])
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = trash.supportFragmentManager.fragments.first().childFragmentManager.findFragmentByTag("doc_note_trash_popup")!!
        // The delete-forever row is found by its text in the sheet's window.
        FromMain.tapRow(sheet.requireView().rootView, trash.getString(R.string.doc_delete_ever))
        // tv_bright_color confirms the deletion.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_bright_color).performClick()

        val done = listOf(trash.getString(R.string.doc_delete_success), trash.getString(R.string.doc_delete_fail))
        // Waiting for either toast makes a failed delete show up as the wrong toast rather than as
        // a timeout.
        waitUntil { TestLogin.lastToast() in done }
        assertEquals(done[0], TestLogin.lastToast())
        // Old.note has left the trash, while Kept.note stays in it.
        assertNull(docs.trashTop(old))
        assertEquals("Kept.note", docs.trashTop(kept)?.name)
    }

    @Test
    fun aTrashedNotesSheetComesBackWhenTheScreenIsRecreated() {
        docs.trash(note("Old.note"))
        val list = myNotes()
        FromMain.tapShown(list, list.findViewById(R.id.title_bar_common_right_img))
        // The controller is kept, not only the activity, so the screen can be recreated below.
        val screen = Robolectric.buildActivity(NoteTrashActivity::class.java, shadowOf(list).nextStartedActivity).setup()
        waitUntil { noteNames(screen.get()).size == 1 }
        FromMain.tapShown(screen.get(), views(laidOut(screen.get()), R.id.iv_note_more).single())
        shadowOf(Looper.getMainLooper()).idle()

        val trash = screen.recreate().get() // as on a rotation
        shadowOf(Looper.getMainLooper()).idle()
        // After recreation, the fragment manager must have put the sheet back under its tag.
        assertTrue(trash.supportFragmentManager.fragments.first().childFragmentManager.findFragmentByTag("doc_note_trash_popup") is BottomSheetDialogFragment)
    }

    @Test
    fun anOlderVersionIsMadeTheLatest() {
        val plan = note("Plan.note", "first draft")
        // A new six-byte blob holds "second", which is six bytes, and becomes the note's content,
        // so the note has two versions: first draft and second.
        val second = docs.newBlob(6).apply { bytes.write("second".toByteArray()) }
        docs.replaceContent(plan, second.id, "Alice")

        val list = myNotes()
        waitUntil { noteNames(list).isNotEmpty() }
        FromMain.tapShown(list, views(laidOut(list), R.id.iv_note_more).first())
        shadowOf(Looper.getMainLooper()).idle()
        // doc_note_popup is the tag of the note's option sheet.
        val options = list.supportFragmentManager.fragments.first().childFragmentManager.findFragmentByTag("doc_note_popup")!!
        FromMain.tapRow(options.requireView().rootView, list.getString(R.string.version_record))
        val opened = shadowOf(list).nextStartedActivity
        assertEquals(NoteVersionActivity::class.java.name, opened?.component?.className)
        val versions = Robolectric.buildActivity(NoteVersionActivity::class.java, opened).setup().get()
        val rows = versions.findViewById<RecyclerView>(R.id.rv_note_version_list)
        // Both versions are listed: first draft and second.
        waitUntil { rows.adapter!!.itemCount == 2 }
        // Index 1 is the older version's more button, since making it the latest restores first
        // draft.
        FromMain.tapShown(versions, views(laidOut(versions), R.id.iv_note_more)[1])
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = versions.supportFragmentManager.fragments.first().childFragmentManager.findFragmentByTag("doc_note_history_popup")!!
        FromMain.tapRow(sheet.requireView().rootView, versions.getString(R.string.doc_note_set_latest_version))

        // Setting the older version as latest makes the stored content first draft again.
        waitUntil { String(docs.content(plan)) == "first draft" }
    }

    @Test
    fun aVersionsSheetComesBackWhenTheScreenIsRecreated() {
        val plan = note("Plan.note", "first draft")
        // The same two versions as in the test above.
        docs.replaceContent(plan, docs.newBlob(6).apply { bytes.write("second".toByteArray()) }.id, "Alice")
        val list = myNotes()
        waitUntil { noteNames(list).isNotEmpty() }
        FromMain.tapShown(list, views(laidOut(list), R.id.iv_note_more).first())
        shadowOf(Looper.getMainLooper()).idle()
        FromMain.tapRow(list.supportFragmentManager.fragments.first().childFragmentManager.findFragmentByTag("doc_note_popup")!!.requireView().rootView, list.getString(R.string.version_record))
        val screen = Robolectric.buildActivity(NoteVersionActivity::class.java, shadowOf(list).nextStartedActivity).setup()
        waitUntil { screen.get().findViewById<RecyclerView>(R.id.rv_note_version_list).adapter!!.itemCount == 2 }
        FromMain.tapShown(screen.get(), views(laidOut(screen.get()), R.id.iv_note_more)[1])
        shadowOf(Looper.getMainLooper()).idle()

        val versions = screen.recreate().get() // as on a rotation
        shadowOf(Looper.getMainLooper()).idle()
        // After recreation, the version sheet must be back under its tag.
        assertTrue(versions.supportFragmentManager.fragments.first().childFragmentManager.findFragmentByTag("doc_note_history_popup") is BottomSheetDialogFragment)
    }

    @Test
    fun theSearchFindsMyNotesByName() {
        note("Plan.note")
        note("Ideas.note")
        val list = myNotes()
        // The title bar's second right image opens the note search.
        FromMain.tapShown(list, list.findViewById(R.id.title_bar_common_right_img2))
        val search = Robolectric.buildActivity(NoteSearchActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()

        val box = search.findViewById<EditText>(R.id.et_search_content)
        // The query is typed in upper case, yet it must still find Plan.note.
        box.setText("PLAN")
        // The keyboard's search action is fired to run the query.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        waitUntil { noteNames(search).isNotEmpty() }
        // Only Plan.note matches; Ideas.note does not.
        assertEquals(listOf("Plan.note"), noteNames(search))
    }

    @Test
    fun aNoteIsForwardedIntoAChatFromItsOptions() {
        note("Plan.note")
        val list = myNotes()
        waitUntil { noteNames(list).isNotEmpty() }
        FromMain.tapShown(list, views(laidOut(list), R.id.iv_note_more).first())
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = list.supportFragmentManager.fragments.first().childFragmentManager.findFragmentByTag("doc_note_popup")!!
        // The forward_to_chat row of the option sheet is found by its text.
        FromMain.tapRow(sheet.requireView().rootView, list.getString(R.string.forward_to_chat))

        var opened: Intent? = null
        // The forward screen may start later, so the test polls until an activity has started and
        // keeps that intent.
        waitUntil { opened = shadowOf(list).nextStartedActivity; opened != null }
        assertEquals(TransferMessageActivity::class.java.name, opened!!.component!!.className)
        // The control action in the intent carries the message list, which must be a single doc
        // message named Plan.note.
        val action = opened!!.getParcelableExtra<TransferMessageControlAction>(TransferMessageActivity.DATA_TRANSFER_MESSAGE_CONTROL_ACTION)!!
        assertEquals("Plan.note", (action.sendMessageList!!.single() as DocChatMessage).name)
    }

    /** my notes from the strip, with the widget's note page installed at the app's start; a tapped note opens in its editor */
    private fun openNoteEditor(): NoteActivity {
        // A zip with one index.html entry is built in memory as the widget's package.
        val page = ByteArrayOutputStream().also { bytes ->
            ZipOutputStream(bytes).use { it.putNextEntry(ZipEntry("index.html")); it.write("<html>note</html>".toByteArray()) }
        }.toByteArray()
        WidgetEndpoints.of(server).addWidget(WidgetManager.NOTE, "local://index.html?volume_id={{volume_id}}&file_id={{file_id}}", page)
        Robolectric.buildActivity(SplashActivity::class.java, context.packageManager.getLaunchIntentForPackage(context.packageName)).setup()
        // The release path is null until the widget is installed, and that counts as not ready.
        waitUntil { WidgetManager.getWidgetReleaseDataPath(WidgetManager.NOTE)?.let { File(it + "index.html").exists() } == true }
        val plan = note("Plan.note")
        val list = myNotes()
        waitUntil { noteNames(list).isNotEmpty() }
        // Cleared, so the editor intent is the next started activity.
        shadowOf(context).clearNextStartedActivities()

        // The first row is clicked directly; the wait above makes sure it exists.
        list.findViewById<RecyclerView>(R.id.rv_note_list).getChildAt(0).performClick()

        val editor = shadowOf(context).nextStartedActivity
        assertEquals(NoteActivity::class.java.name, editor.component!!.className)
        val url = "file://" + WidgetManager.getWidgetReleaseDataPath(WidgetManager.NOTE) + "index.html?volume_id=${notes.id}&file_id=${plan.id}"
        assertEquals(url, editor.getStringExtra(NoteActivity.ADDRESS))
        // The editor is built from the very intent the list started.
        return Robolectric.buildActivity(NoteActivity::class.java, editor).setup().get()
    }

    @Test
    fun tappingANoteOpensTheEditorOnTheNotePageOfTheWidget() {
        val editor = openNoteEditor()
        val web = editor.findViewById<SystemWebView>(R.id.system_webview)
        // The page loads later, so the test waits for any loaded URL.
        waitUntil { shadowOf(web).lastLoadedUrl != null }
        // The loaded URL must be the intent's address with an access_token parameter added.
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith(editor.intent.getStringExtra(NoteActivity.ADDRESS) + "&access_token="))
    }

    /** The editor's add menu takes a photo on the photo screen, and the used photo goes to the note's editor page. */
    @Test
    fun aPhotoTakenFromTheEditorsAddMenuGoesIntoTheNote() {
        val editor = openNoteEditor()
        var image: NoteImageData? = null
        // Records the NoteImageData from any local broadcast on the editor's action whose
        // FUNC_TYPE is IMAGE, which is how the photo reaches the note's page.
        val page = object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                if (NoteSendType.IMAGE.name == intent.getStringExtra("FUNC_TYPE")) image = intent.getParcelableExtra("FUNC_VALUE")
            }
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(page, IntentFilter(NoteActivity.ACTION_FUNC_VALUE))
        try {
            // Camera permission is already held when the photo option is tapped.
            shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
            FromMain.tapShown(editor, editor.findViewById(R.id.iv_add))
            // The add menu is a popup window, and its take-photo row is found by text.
            FromMain.tapRow(shadowOf(context).latestPopupWindow.contentView, editor.getString(R.string.doc_note_take_photo))
            val camera = shadowOf(editor).nextStartedActivityForResult
            assertEquals(TakePhotoActivity::class.java.name, camera.intent.component!!.className)
            val take = Robolectric.buildActivity(TakePhotoActivity::class.java, camera.intent).setup().get()

            // what the capture callback does with the photo (Robolectric has no camera)
            PreviewPhotoFragment.setPictureResult(ByteArrayOutputStream().also {
                // A 40 by 30 bitmap compressed as JPEG at quality 90 is used as the captured
                // picture.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
            }.toByteArray())
            // The preview is started from the photo screen, so its result comes back to that
            // screen.
            PreviewPhotoActivity.startActivityForResult(take)
            val shown = shadowOf(take).nextStartedActivityForResult
            val preview = Robolectric.buildActivity(PreviewPhotoActivity::class.java, shown.intent).setup().get()
            FromMain.tapLabel(preview, R.string.use)
            // Results are handed back by hand: first the preview's code to the photo screen, then
            // the photo screen's code to the editor.
            shadowOf(take).receiveResult(shown.intent, shadowOf(preview).resultCode, null)
            shadowOf(editor).receiveResult(camera.intent, shadowOf(take).resultCode, null)

            waitUntil { null != image }
            // The photo must reach the page as non-empty base64.
            assertTrue(image!!.base64!!.isNotEmpty())
        } finally {
            // The receiver and the static picture are cleared even when the test fails, so later
            // tests see neither.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(page)
            PreviewPhotoFragment.setPictureResult(null)
            // CameraX sets itself up on its own threads: its listener runs now, not in a later test
            ProcessCameraProvider.getInstance(context).get(30, TimeUnit.SECONDS)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
