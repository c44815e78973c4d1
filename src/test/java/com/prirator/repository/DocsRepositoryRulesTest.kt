package com.prirator.repository

import com.prirator.DocExecutors
import com.prirator.DocsCenterTestEnv
import com.prirator.api.request.DocCommonReq
import com.prirator.data.DocDaoManager
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The repositories' rules: paging, the merged list of spaces, hidden volume types and caching. */
@RunWith(RobolectricTestRunner::class)
class DocsRepositoryRulesTest {

    private lateinit var env: DocsCenterTestEnv

    @Before
    fun start() {
        // A new env per test starts a new server, clears RepositoryManager and empties
        // volumeSettingsList, so no repository or cached state carries over.
        env = DocsCenterTestEnv()
    }

    @After
    fun stop() {
        env.stop()
    }

    private fun request(volumeId: String = env.myVolume.id, volumeType: String = "employee", limit: Int = 300) =
        DocCommonReq.Builder(null).volumeId(volumeId).volumeType(volumeType).ownerCode(env.orgCode).requestLimit(limit).build()

    @Test
    fun aFullPageMovesTheSkipOnAndAShortOneEndsPaging() {
        // Makes three files, each at its own server time (1000, 1001, 1002). With a limit of 2,
        // the first page is full (2 of 3), so the skip moves on to 2. The next page holds just 1,
        // fewer than the limit, and the skip stays at 2.
        repeat(3) { env.file("f$it.txt", at = 1000L + it) }
        val req = request(limit = 2)
        val repository = MyDocsRepository(req, DocExecutors.getInstance(), DocDaoManager.getInstance())
        val live = repository.getDocList(null)
        // An empty observer keeps the LiveData active for the whole test.
        live.observeForever { }

        env.waitFor { live.value?.data?.size == 2 }
        assertEquals(2, req.requestSkip)

        repository.loadMoreDocList(null, req)
        env.waitFor { live.value?.data?.size == 3 }
        assertEquals(2, req.requestSkip)
    }

    @Test
    fun spacesListTheOrganizationFirstThenTheRestByNameWithoutTheMembersOwn() {
        env.docs.addVolume("custom", env.orgCode, env.userId, "beta")
        env.docs.addVolume("custom", env.orgCode, env.userId, "alpha")
        val repository = VolumeCompatRepository(DocCommonReq.Builder(null).build(), DocExecutors.getInstance(), DocDaoManager.getInstance())
        val list = repository.getCompatList()!!
        list.observeForever { }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        repository.loadLocalCompat(DocCommonReq.Builder(activity).volumeId("").volumeType("").ownerCode(env.orgCode).requestLimit(300).build(), true)

        env.waitFor { list.value?.size == 3 }
        // The org volume comes first, then the custom ones by name, alpha before beta; Alice's
        // employee volume from the env is not listed.
        assertEquals(listOf("org", "custom", "custom"), list.value!!.map { it.volumeType })
        assertEquals(listOf("alpha", "beta"), list.value!!.drop(1).map { it.name })
    }

    @Test
    fun aHiddenTypeIsLeftOutOnceTheSettingsAreFetched() {
        env.docs.hiddenTypes[env.orgCode] = listOf("custom")

        // Runs without waitFor, so the settings are in place when it returns.
        VolumeSettingsRepository.getInstance().getVolumeSettingsRemote(request())

        assertTrue(VolumeSettingsRepository.getInstance().findHiddenResult("custom"))
        assertFalse(VolumeSettingsRepository.getInstance().findHiddenResult("org"))
    }

    @Test
    fun volumeInfoIsTakenFromTheCacheWithinFiveMinutes() {
        val repository = CommonRepository(DocExecutors.getInstance())
        runBlocking { repository.getCurrentVolumeInfo(request()) }
        // Renames the volume on the server after the first call; the second call still returns the
        // old name, so it was not fetched again.
        env.myVolume.name = "renamed"

        assertEquals("Alice", runBlocking { repository.getCurrentVolumeInfo(request()) }.name)
    }
}
