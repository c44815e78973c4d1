package com.prirator

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.prirator.api.request.DocIntentParams
import com.prirator.model.Doc
import com.prirator.model.VolumeInfo
import com.prirator.ui.protal.DocDirFragment
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.domain.DomainSettings
import com.selnotro.atwork.infrastructure.model.file.FileData
import com.selnotro.atwork.modules.doc_center.DocAttrActivity
import com.selnotro.atwork.modules.doc_center.DocDirActivity
import com.selnotro.atwork.modules.doc_center.DocEditHistoryActivity
import com.selnotro.atwork.modules.doc_center.DocPreviewActivity
import com.selnotro.atwork.modules.doc_center.DocTransferActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.DocsStore
import java.io.File

/** Jobs 117, 118, 119 and 124: preview, online editing, transfers, attributes and history. */
@RunWith(RobolectricTestRunner::class)
class DocFileJobsTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var env: DocsCenterTestEnv

    @Before
    fun start() {
        env = DocsCenterTestEnv()
    }

    @After
    fun stop() {
        BaseApplicationLike.sDomainSettings = DomainSettings()
        env.stop()
    }

    /** the doc as the list hands it to the next screen */
    private fun docOf(item: DocsStore.Item) = Doc(docId = item.id, volumeId = item.volumeId, volumeType = "employee",
        ownerCode = env.orgCode, docName = item.name, docDisplayName = item.name, fileType = DocsStore.fileType(item.name),
        docType = if (item.dir) "directory" else "file", parentId = item.parentId, acl = DocsStore.OWNER)

    private fun openMyDocs(): Pair<Activity, DocDirFragment> {
        val intent = Intent(env.context, DocDirActivity::class.java)
            .putExtra("INTENT_PARAMS", DocIntentParams(env.myVolume.id, "", "employee", env.orgCode, "", "My docs", ""))
        val activity = Robolectric.buildActivity(DocDirActivity::class.java, intent).setup().get()
        val fragment = env.fragmentOf<DocDirFragment>(activity)
        env.waitFor { fragment.currentDocResult.acl != 0 }
        return activity to fragment
    }

    @Test
    fun previewShowsTheConvertedPageOfAnImage() {
        val photo = env.file("photo.png", "png-bytes")
        val intent = Intent(env.context, DocPreviewActivity::class.java)
            .putExtra("INTENT_DOC_PARAMS", docOf(photo))
            .putExtra("INTENT_VOLUME_INFO", VolumeInfo(volumeId = env.myVolume.id))
        val activity = Robolectric.buildActivity(DocPreviewActivity::class.java, intent).setup().get()

        env.waitFor { activity.findViewById<View>(R.id.image_photo_view).visibility == View.VISIBLE }
    }

    @Test
    fun onlineEditingOpensTheEditorOnTheFilesContent() {
        val doc = env.file("plan.docx")
        // the editor's address comes with the domain's settings
        BaseApplicationLike.sDomainSettings = DomainSettings(env = mapOf("ONLY_OFFICE_BASE_URL" to "https://office.example/editor?"))
        val (activity, fragment) = openMyDocs()

        fragment.editDoc(docOf(doc))

        env.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val editor = shadowOf(activity).nextStartedActivity
        assertEquals("com.selnotro.atwork.modules.app.activity.WebViewActivity", editor.component!!.className)
        assertNotNull(editor.getSerializableExtra("DATA_WEBVIEW_CONTROL_ACTION") ?: editor.getParcelableExtra("DATA_WEBVIEW_CONTROL_ACTION"))
    }

    @Test
    fun pickedFileIsUploadedIntoTheFolderAndADocIsDownloadedToTheDevice() {
        val local = folder.newFile("minutes.txt").apply { writeText("minutes of the meeting") }
        val (_, fragment) = openMyDocs()
        val picked = arrayListOf(FileData().apply { filePath = local.path; title = local.name; size = local.length() })

        fragment.onActivityResult(10054, Activity.RESULT_OK, Intent().putExtra("GET_FILE_LIST_FLAG", picked))
        // Robolectric's network is a mobile one: the upload waits for the warning's OK
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_bright_color).performClick()

        env.waitFor { env.docs.children(env.myVolume.id, "").any { it.name == "minutes.txt" } }
        val uploaded = env.docs.children(env.myVolume.id, "").first { it.name == "minutes.txt" }
        assertEquals("minutes of the meeting", String(env.docs.content(uploaded)))

        val remote = env.file("agenda.txt", "agenda")
        fragment.downloadDoc(docOf(remote))
        env.waitFor { fragment.daoManager.docTransferDao().queryTransferDoneList().any { it.itemId == remote.id } }
        val done = fragment.daoManager.docTransferDao().queryTransferDoneList().first { it.itemId == remote.id }
        assertEquals("agenda", File(done.localPath!!).readText())

        val transfers = Robolectric.buildActivity(DocTransferActivity::class.java).setup().get()
        assertNotNull(transfers.supportFragmentManager.fragments.firstOrNull())
    }

    @Test
    fun attributesShowTheNameAndHistoryRestoresAnOlderVersion() {
        val item = env.file("spec.txt", "v1")
        val newer = env.docs.newBlob(2).apply { bytes.write("v2".toByteArray()); digest = DocsStore.md5("v2".toByteArray()) }
        env.docs.replaceContent(item, newer.id, "Alice")
        val attr = Robolectric.buildActivity(DocAttrActivity::class.java,
            Intent(env.context, DocAttrActivity::class.java).putExtra("INTENT_DOC_PARAMS", docOf(item))).setup().get()
        assertTrue(findText(attr.window.decorView, "spec.txt"))

        val history = Robolectric.buildActivity(DocEditHistoryActivity::class.java,
            Intent(env.context, DocEditHistoryActivity::class.java).putExtra("INTENT_DOC_PARAMS", docOf(item))).setup().get()
        val list = history.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_doc_edit_history)
        env.waitFor { list.count() == 2 }
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_note_more).performClick()
        env.waitFor { history.supportFragmentManager.findFragmentByTag("Show_more_item") != null }
        history.tapDialogItem(env.context.getString(R.string.doc_set_as_latest_edit_version))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_bright_color).performClick()

        env.waitFor { String(env.docs.content(item)) == "v1" }
    }

    private fun findText(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is android.view.ViewGroup -> (0 until view.childCount).any { findText(view.getChildAt(it), text) }
        else -> false
    }
}
