/*
 * Drives the docs screens through Robolectric against the server held by DocsCenterTestEnv. Each
 * test seeds files and folders, opens a screen, taps or types, waits with env.waitFor for the
 * asynchronous loads, and then checks lists, started intents or the docs stored on the server.
 * start builds a fresh environment before each test and stop tears it down afterwards, so seeded
 * data does not carry over between tests. Screens are reached either from the docs center through
 * env.next and env.open, or directly with Robolectric.buildActivity and an intent such as the one
 * myDocsIntent builds.
 */
package com.prirator

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import com.prirator.api.request.DocIntentParams
import com.prirator.ui.protal.DocDirFragment
import com.prirator.ui.protal.DocSearchFragment
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import com.selnotro.atwork.modules.doc.activity.DocMainActivity
import com.selnotro.atwork.modules.doc_center.DocDirActivity
import com.selnotro.atwork.modules.doc_center.DocOpsActivity
import com.selnotro.atwork.modules.doc_center.DocSearchActivity
import com.selnotro.atwork.modules.doc_center.DocsCenterActivity
import com.selnotro.atwork.modules.group.activity.TransferMessageActivity
import com.selnotro.atwork.modules.group.module.TransferMessageControlAction
import com.selnotro.atwork.modules.main.activity.SplashActivity
import com.selnotro.atwork.modules.widget.manager.WidgetManager
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.WidgetEndpoints

/** Opening, browsing, moving, searching and sending docs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class DocBrowseJobsTest {

    private lateinit var env: DocsCenterTestEnv

    @Before
    fun start() {
        env = DocsCenterTestEnv()
    }

    @After
    fun stop() {
        env.stop()
    }

    /**
     * Builds a DocDirActivity intent for the environment's own volume as "employee" under
     * env.orgCode. An empty parentId is the volume's top level, and extra lets a test add mode
     * flags before the activity starts.
     */
    private fun myDocsIntent(parentId: String = "", extra: Intent.() -> Unit = {}) =
        Intent(env.context, DocDirActivity::class.java).apply {
            putExtra("INTENT_PARAMS", DocIntentParams(env.myVolume.id, "", "employee", env.orgCode, parentId, "My docs", ""))
            extra()
        }

    @Test
    fun docsCenterOpensWithItsTabsAndTheComposeScreen() {
        // setup() runs the activity through create, start and resume, so its fragments exist
        // before the asserts.
        val center = Robolectric.buildActivity(DocsCenterActivity::class.java).setup().get()
        val titles = env.context.resources.getStringArray(R.array.docs_tab_arrays)

        // The docs center should hold one fragment for each tab title in docs_tab_arrays.
        assertEquals(titles.size, center.getFragmentList().size)
        assertNotNull(Robolectric.buildActivity(DocMainActivity::class.java).setup().get().supportFragmentManager.fragments.firstOrNull())
    }

    @Test
    fun aFolderFromMyDocsListsBelowItsBarsSortsByNameSelectsAndOpensSubfolders() {
        // Only the second value of the pair, an organisation volume, is used.
        val (_, volume) = env.joinOrg()
        val folder = env.folder("reports", volume = volume)
        // The times 1000, 2000 and 3000 fix the default order checked below: folder d first, then
        // the newer file b.txt before a.txt.
        env.file("a.txt", parentId = folder.id, volume = volume, at = 1000)
        val sub = env.folder("d", parentId = folder.id, volume = volume, at = 2000)
        env.file("b.txt", parentId = folder.id, volume = volume, at = 3000)
        val center = env.openDocsCenter()
        tapShown(env.myDocsRow(center, "reports"))
        val dir = env.open<DocDirActivity>(env.next<DocDirActivity>(center))
        val fragment = env.fragmentOf<DocDirFragment>(dir)

        // Waits for all three items and for the third row to be bound, so the later view-holder
        // lookups find it.
        env.waitFor { fragment.docList.size == 3 && fragment.rvDocList!!.findViewHolderForAdapterPosition(2) != null }
        assertEquals(listOf("d", "b.txt", "a.txt"), fragment.docList.map { it.docDisplayName })
        // the list lies below the title and sort bars, not under them
        val sort = fragment.binding.viewDocSort
        // Tapping the sort label opens the choice dialog that tapDialogItem picks from.
        tapShown(sort.tvSort)
        // Returns a view's top in window coordinates.
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        assertTrue(top(fragment.rvDocList!!) >= top(sort.root) + sort.root.height)
        assertTrue(top(sort.root) >= top(fragment.binding.docDirTitle.root) + fragment.binding.docDirTitle.root.height)

        dir.tapDialogItem(env.context.getString(R.string.docs_sort_by_name))
        // Sorting by name keeps the folder first and puts a.txt before b.txt.
        env.waitFor { fragment.docList.map { it.docDisplayName } == listOf("d", "a.txt", "b.txt") }
        assertEquals(env.context.getString(R.string.docs_sort_by_name), sort.tvSort.text.toString())

        // select mode: two docs picked show the bar with delete; off again, a folder tapped opens it
        tapShown(sort.cbSelectMode)
        env.waitFor { fragment.rvDocList!!.findViewHolderForAdapterPosition(2) != null }
        (1..2).forEach { tapShown(fragment.rvDocList!!.findViewHolderForAdapterPosition(it)!!.itemView) }
        env.waitFor { fragment.binding.viewMoreFunction.root.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, fragment.binding.viewMoreFunction.tvDelete.visibility)
        tapShown(sort.cbSelectMode)
        env.waitFor { fragment.rvDocList!!.findViewHolderForAdapterPosition(0) != null }
        // Row 0 is folder d, so this tap should open it.
        tapShown(fragment.rvDocList!!.findViewHolderForAdapterPosition(0)!!.itemView)
        // The new screen must be opened on d, which shows as d's id in its parentId.
        assertEquals(sub.id, env.next<DocDirActivity>(dir).getParcelableExtra<DocIntentParams>("INTENT_PARAMS")!!.parentId)
    }

    @Test
    fun moveModeMovesTheItemIntoTheOpenedFolder() {
        val file = env.file("report.txt")
        val target = env.folder("archive")
        val ops = DocIntentParams(env.myVolume.id, file.id, "employee", env.orgCode, "", "report.txt", "")
        // Opens the target folder in move mode 3, with ops naming the file to move, so the move
        // item acts on report.txt.
        val activity = Robolectric.buildActivity(DocDirActivity::class.java, myDocsIntent(target.id) {
            putExtra("INTENT_MOVE_MODE", 3)
            putExtra("INTENT_DOC_OPS_PARAMS", ops)
        }).setup().get()
        val fragment = env.fragmentOf<DocDirFragment>(activity)
        env.waitFor { fragment.viewMoveItem != null }

        fragment.viewMoveItem!!.performClick()

        // Waiting for the activity to finish makes the server check run after the move has been
        // sent.
        env.waitFor { activity.isFinishing }
        // The file's parent on the server must now be the target folder.
        assertEquals(target.id, env.docs.items[file.id]!!.parentId)
        assertTrue(DocOpsActivity::class.java.name.isNotEmpty())
    }

    @Test
    fun searchFindsNamesHoldingTheKeyword() {
        env.file("budget-2024.xlsx")
        env.file("notes.txt")
        val intent = Intent(env.context, DocSearchActivity::class.java)
            .putExtra("INTENT_DOC_PARAMS", DocIntentParams(env.myVolume.id, "", "employee", env.orgCode, "", "", ""))
            .putExtra("INTENT_IS_GLOBAL_SEARCH", true)
        val activity = Robolectric.buildActivity(DocSearchActivity::class.java, intent).setup().get()
        val fragment = env.fragmentOf<DocSearchFragment>(activity)

        // Only "budget-2024.xlsx" holds "budget", so notes.txt must not appear; the Enter key-up
        // submits the search.
        fragment.editText!!.setText("budget")
        fragment.editText!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))

        env.waitFor { fragment.adapter!!.data.any { it.docDisplayName() == "budget-2024.xlsx" } }
        // Exactly one result is expected, not just the match found above.
        assertEquals(listOf("budget-2024.xlsx"), fragment.adapter!!.data.map { it.docDisplayName() })
    }

    @Test
    fun sendModePicksADocAndClosesWithTheMessageReady() {
        env.file("slides.pptx")
        // SendDocsManager is a shared singleton, so it is cleared first; otherwise messages from
        // earlier tests would count against the single one expected.
        SendDocsManager.getInstance().clear()
        val activity = Robolectric.buildActivity(DocDirActivity::class.java, myDocsIntent {
            // Mode 4 with single select means one tap picks the doc and closes the screen.
            putExtra("INTENT_MOVE_MODE", 4)
            putExtra("INTENT_SINGLE_SELECT", true)
        }).setup().get()
        val fragment = env.fragmentOf<DocDirFragment>(activity)
        env.waitFor { fragment.docList.size == 1 }

        tapShown(fragment.rvDocList!!.findViewHolderForAdapterPosition(0)!!.itemView)

        env.waitFor { activity.isFinishing }
        val messages = SendDocsManager.getInstance().getSendMessages()
        assertEquals(1, messages.size)
        // The result intent must ask the caller to close too.
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("INTENT_DISMISS_ACTIVITY", false))
    }

    @Test
    fun aDocsMenuSendsACopyToTheChatPicker() {
        val (_, volume) = env.joinOrg()
        env.file("slides.pptx", volume = volume)
        val center = env.openDocsCenter()

        // Opens the row's menu and taps its send-copy item.
        env.tapDocMenu(center, "slides.pptx", R.string.doc_more_item_send_copy)

        val picker = env.next<TransferMessageActivity>(center)
        // The picker receives the messages in its control action, and one file message named
        // slides.pptx is expected.
        val sent = picker.getParcelableExtra<TransferMessageControlAction>(TransferMessageActivity.DATA_TRANSFER_MESSAGE_CONTROL_ACTION)!!.sendMessageList!!
        assertEquals(listOf("slides.pptx"), sent.map { (it as FileTransferChatMessage).name })
    }

    @Test
    fun askingAiAboutADocOpensTheAiPagesQuestionsOnTheFile() {
        listOf("aibeacon", WidgetManager.AIBOT).forEach { WidgetEndpoints.of(env.server).addWidget(it, "local://index.html", zipOf("index.html", "<html>ai</html>")) }
        // the splash downloads the widgets, then moves on
        val splash = Robolectric.buildActivity(SplashActivity::class.java, env.context.packageManager.getLaunchIntentForPackage(env.context.packageName)).setup().get()
        // Allows up to 20 000 ms. Each check advances the main looper by 100 ms so the splash's
        // delayed steps can run, and the wait passes once both widget entries exist and the splash
        // is finishing.
        env.waitFor(20_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            null != WidgetManager.getWidgetEntry("aibeacon", null, null) && null != WidgetManager.getWidgetEntry(WidgetManager.AIBOT, null, null) && splash.isFinishing
        }
        // what the splash opened meanwhile is not the docs center's
        while (null != shadowOf(env.context).nextStartedActivity) continue
        val (_, volume) = env.joinOrg()
        env.file("plan.pdf", volume = volume)
        val center = env.openDocsCenter()

        // Taps the doc's AI question item.
        env.tapDocMenu(center, "plan.pdf", R.string.doc_more_item_file_ai_qa)

        val web = env.next(center, WebViewActivity::class.java.name)
        val url = web.getParcelableExtra<WebViewControlAction>(WebViewActivity.DATA_WEBVIEW_ACTION)!!.mUrl!!
        // The URL must name the fileAiQa app, carry a mediaId and not be the translation page. The
        // URL is also the assertion message, so a failure prints it.
        assertTrue(url, url.contains("appid=fileAiQa") && url.contains("mediaId=") && !url.contains("translation"))
    }

    /**
     * Builds a one-entry zip in memory. use closes the ZipOutputStream, which writes the archive's
     * end records, before the buffer's bytes are read.
     */
    private fun zipOf(name: String, text: String): ByteArray = ByteArrayOutputStream().also {
        ZipOutputStream(it).use { zip ->
            zip.putNextEntry(ZipEntry(name))
            zip.write(text.toByteArray())
            zip.closeEntry()
        }
    }.toByteArray()
}
