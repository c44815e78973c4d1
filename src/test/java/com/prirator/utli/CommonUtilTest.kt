/*
 * Checks the docs center's helpers in utli by calling them directly. They cover reading
 * permissions out of an acl bit mask, turning remote paths into display text and dash-joined
 * names, validating typed folder names, picking a free file name on disk and wording a deadline.
 * File tests work in a fresh TemporaryFolder, and text is compared against the Robolectric
 * application's string resources.
 */
package com.prirator.utli

import com.prirator.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The docs center's rules in utli/CommonUtil.kt: acl bits, paths, names and deadlines. */
@RunWith(RobolectricTestRunner::class)
class CommonUtilTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun startApplication() {
        // Makes the same start-up assignments DocsCenterTestEnv makes, before any helper runs.
        BaseApplicationLike.baseContext = context
        BaseApplicationLike.sApp = context
    }

    @Test
    fun eachPermissionReadsItsOwnBit() {
        // Only the upload, share and delete bits are set, so the three reads on those bits are
        // true and the other three are false.
        val acl = UploadItem or ShareItem or DeleteItem

        assertTrue(canUpload(acl))
        assertTrue(canShareItem(acl))
        assertTrue(canDeleteItem(acl))
        assertFalse(canDownload(acl))
        assertFalse(canTrashItem(acl))
        assertFalse(canForwardItem(acl))
    }

    @Test
    fun copyMoveEntryAndPropertyStayOffWhateverTheAcl() {
        // 2^18 - 1 = 262143, which sets every one of the lowest 18 bits. The four checks below
        // stay false anyway, while the volume ones turn true.
        val all = (1 shl 18) - 1

        assertFalse(canCopyItem(all))
        assertFalse(canMoveItem(all))
        assertFalse(canItemEntry(all))
        assertFalse(canViewItemProperty(all))
        assertTrue(canVolumeSettings(all) && canDeleteVolume(all) && canInviteUser(all))
    }

    @Test
    fun remotePathShowsTheFoldersAboveTheItemWithMyDocsForTheRoot() {
        val myDocs = context.getString(R.string.my_docs)

        // The expected text ends in two spaces. A path with no slash, "x", comes back as it is.
        assertEquals("$myDocs > a  ", getDocRemotePath("/0/a/b/c"))
        assertEquals("x", getDocRemotePath("x"))
        // an item right in my docs' root has no folder to show
        assertEquals("", getDocRemotePath("/0/a"))
    }

    @Test
    fun fullNamePathLosesItsOuterSlashesAndJoinsWithDashes() {
        assertEquals("a-b-c", convertFullNamePath("/a/b/c/"))
        assertEquals("", convertFullNamePath(""))
    }

    @Test
    fun folderNamesRejectSlashesSpacesEmojiAndMoreThanFiftyCharacters() {
        assertTrue(checkInputName(context, "Plans2024"))
        assertFalse(checkInputName(context, "a/b"))
        assertFalse(checkInputName(context, "a b"))
        // An x followed by a surrogate pair, one character outside the basic plane.
        assertFalse(checkInputName(context, "x\ud83d\ude00"))
        assertFalse(checkInputName(context, "n".repeat(51)))
        // 50 characters pass and 51 fail, so the limit includes 50.
        assertTrue(checkInputName(context, "n".repeat(50)))
    }

    @Test
    fun takenNameGetsTheNextFreeNumberAndIsReserved() {
        File(folder.root, "a.txt").createNewFile()
        File(folder.root, "a(1).txt").createNewFile()

        // a.txt and a(1).txt both exist, so the call returns a(2).txt and also creates it. "b" is
        // free and keeps its name.
        val file = createOrRenameFile(File(folder.root, "a.txt"))

        assertEquals("a(2).txt", file.name)
        assertTrue(file.exists())
        assertEquals("b", createOrRenameFile(File(folder.root, "b")).name)
    }

    @Test
    fun deadlineCountsWholeDaysLeftOrSaysExpired() {
        val now = System.currentTimeMillis()

        assertEquals(context.getString(R.string.doc_file_expires_tips), getDeadlineText(now - 1000))
        // 3 days plus 1 hour ahead is 262,800,000 ms. The extra hour keeps more than three whole
        // days left even after the time the call itself takes.
        assertEquals(String.format(context.getString(R.string.docs_expired_after_day), "3"),
            getDeadlineText(now + 3 * 86400000L + 3600000L))
    }
}
