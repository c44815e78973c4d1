/*
 * Checks file work that starts from the docs center, using the same test environment as the browse
 * tests. One test taps a picture row and expects a preview showing its image. The other uploads a
 * local file through the floating button, downloads a server doc from a row menu, and opens the
 * transfer list. Local files are made in a TemporaryFolder rule, and start and stop build and tear
 * down the environment around every test.
 */
package com.prirator

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import com.selnotro.atwork.infrastructure.model.file.FileData
import com.selnotro.atwork.modules.doc_center.DocPreviewActivity
import com.selnotro.atwork.modules.doc_center.DocTransferActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** From the main screen's docs center: preview, uploads, downloads and the transfer list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class DocFileJobsTest {

    /**
     * TemporaryFolder gives each test a fresh directory for the file to upload and removes it
     * afterwards.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var env: DocsCenterTestEnv

    @Before
    fun start() {
        env = DocsCenterTestEnv()
    }

    @After
    fun stop() {
        env.stop()
    }

    @Test
    fun aPictureTappedInMyDocsShowsItsConvertedPage() {
        val (_, volume) = env.joinOrg()
        env.file("photo.png", "png-bytes", volume = volume)
        val center = env.openDocsCenter()

        tapShown(env.myDocsRow(center, "photo.png"))

        val preview = env.open<DocPreviewActivity>(env.next<DocPreviewActivity>(center))
        // Passes once the preview's image view becomes visible.
        env.waitFor { preview.findViewById<View>(R.id.image_photo_view).visibility == View.VISIBLE }
    }

    @Test
    fun aPickedFileIsUploadedToMyDocsAndADocIsDownloadedAndListedInTheTransfers() {
        val (_, volume) = env.joinOrg()
        env.file("agenda.txt", "agenda", volume = volume)
        // This text is later compared with what the server stored for the upload.
        val local = folder.newFile("minutes.txt").apply { writeText("minutes of the meeting") }
        val center = env.openDocsCenter()
        env.myDocsRow(center, "agenda.txt")

        // the floating button's upload entry opens the file picker, whose pick comes back to the tab
        tapShown(center.findViewById(R.id.fab_doc))
        // The upload menu is a DialogFragment, so the test waits for it before picking an entry.
        env.waitFor { center.supportFragmentManager.fragments.any { it is DialogFragment } }
        center.tapDialogItem(env.context.getString(R.string.docs_upload_file))
        // Takes the picker request the entry started, so its intent can be answered below.
        val picker = shadowOf(center).nextStartedActivityForResult
        val picked = arrayListOf(FileData().apply { filePath = local.path; title = local.name; size = local.length() })
        // Answers the picker with RESULT_OK and one FileData under GET_FILE_LIST_FLAG, as if the
        // user had picked minutes.txt.
        shadowOf(center).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("GET_FILE_LIST_FLAG", picked))
        // Robolectric's network is a mobile one: the upload waits for the warning's OK
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_bright_color).performClick()
        // Waits until the volume's top level on the server holds minutes.txt, then checks that its
        // stored bytes match the local text.
        env.waitFor { env.docs.children(volume.id, "").any { it.name == "minutes.txt" } }
        assertEquals("minutes of the meeting", String(env.docs.content(env.docs.children(volume.id, "").first { it.name == "minutes.txt" })))

        env.tapDocMenu(center, "agenda.txt", R.string.doc_more_item_download)
        val dao = env.myDocsOf(center).daoManager.docTransferDao()
        // The transfer DAO's done list must gain agenda.txt, and its local file must hold the
        // seeded text "agenda".
        env.waitFor { dao.queryTransferDoneList().any { it.displayName == "agenda.txt" } }
        assertEquals("agenda", File(dao.queryTransferDoneList().first { it.displayName == "agenda.txt" }.localPath!!).readText())

        // The transfer-list icon opens DocTransferActivity, which must host a fragment.
        tapShown(center.findViewById(R.id.iv_transfer_list))
        val transfers = env.open<DocTransferActivity>(env.next<DocTransferActivity>(center))
        assertNotNull(transfers.supportFragmentManager.fragments.firstOrNull())
    }
}
