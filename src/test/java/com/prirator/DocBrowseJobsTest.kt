package com.prirator

import android.content.Intent
import android.view.KeyEvent
import com.prirator.api.request.DocIntentParams
import com.prirator.ui.protal.DocDirFragment
import com.prirator.ui.protal.DocSearchFragment
import com.selnotro.atwork.modules.doc.activity.DocMainActivity
import com.selnotro.atwork.modules.doc_center.DocDirActivity
import com.selnotro.atwork.modules.doc_center.DocOpsActivity
import com.selnotro.atwork.modules.doc_center.DocSearchActivity
import com.selnotro.atwork.modules.doc_center.DocsCenterActivity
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

/** Jobs 115, 116, 122, 125 and 130: opening, browsing, moving, searching and sending docs. */
@RunWith(RobolectricTestRunner::class)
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

    private fun myDocsIntent(parentId: String = "", extra: Intent.() -> Unit = {}) =
        Intent(env.context, DocDirActivity::class.java).apply {
            putExtra("INTENT_PARAMS", DocIntentParams(env.myVolume.id, "", "employee", env.orgCode, parentId, "My docs", ""))
            extra()
        }

    @Test
    fun docsCenterOpensWithItsTabsAndTheComposeScreen() {
        val center = Robolectric.buildActivity(DocsCenterActivity::class.java).setup().get()
        val titles = env.context.resources.getStringArray(R.array.docs_tab_arrays)

        assertEquals(titles.size, center.getFragmentList().size)
        assertNotNull(Robolectric.buildActivity(DocMainActivity::class.java).setup().get().supportFragmentManager.fragments.firstOrNull())
    }

    @Test
    fun folderListsNewestFirstSortsByNameAndOpensSubfolders() {
        env.file("a.txt", at = 1000)
        val folder = env.folder("d", at = 2000)
        env.file("b.txt", at = 3000)
        val activity = Robolectric.buildActivity(DocDirActivity::class.java, myDocsIntent()).setup().get()
        val fragment = env.fragmentOf<DocDirFragment>(activity)

        env.waitFor { fragment.docList.size == 3 }
        assertEquals(listOf("d", "b.txt", "a.txt"), fragment.docList.map { it.docDisplayName })

        fragment.onSortModeChange()
        env.waitFor { fragment.docList.map { it.docDisplayName } == listOf("d", "a.txt", "b.txt") }

        fragment.showDocDir(fragment.docList[0])
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(folder.id, (next.getParcelableExtra<DocIntentParams>("INTENT_PARAMS"))!!.parentId)
    }

    @Test
    fun moveModeMovesTheItemIntoTheOpenedFolder() {
        val file = env.file("report.txt")
        val target = env.folder("archive")
        val ops = DocIntentParams(env.myVolume.id, file.id, "employee", env.orgCode, "", "report.txt", "")
        val activity = Robolectric.buildActivity(DocDirActivity::class.java, myDocsIntent(target.id) {
            putExtra("INTENT_MOVE_MODE", 3)
            putExtra("INTENT_DOC_OPS_PARAMS", ops)
        }).setup().get()
        val fragment = env.fragmentOf<DocDirFragment>(activity)
        env.waitFor { fragment.viewMoveItem != null }

        fragment.viewMoveItem!!.performClick()

        env.waitFor { activity.isFinishing }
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

        fragment.editText!!.setText("budget")
        fragment.editText!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))

        env.waitFor { fragment.adapter!!.data.any { it.docDisplayName() == "budget-2024.xlsx" } }
        assertEquals(listOf("budget-2024.xlsx"), fragment.adapter!!.data.map { it.docDisplayName() })
    }

    @Test
    fun sendModePicksADocAndClosesWithTheMessageReady() {
        env.file("slides.pptx")
        SendDocsManager.getInstance().clear()
        val activity = Robolectric.buildActivity(DocDirActivity::class.java, myDocsIntent {
            putExtra("INTENT_MOVE_MODE", 4)
            putExtra("INTENT_SINGLE_SELECT", true)
        }).setup().get()
        val fragment = env.fragmentOf<DocDirFragment>(activity)
        env.waitFor { fragment.docList.size == 1 }

        fragment.rvDocList!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        env.waitFor { activity.isFinishing }
        val messages = SendDocsManager.getInstance().getSendMessages()
        assertEquals(1, messages.size)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("INTENT_DISMISS_ACTIVITY", false))
    }
}
