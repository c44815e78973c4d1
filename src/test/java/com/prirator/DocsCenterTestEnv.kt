package com.prirator

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.prirator.repository.RepositoryManager
import com.prirator.repository.VolumeSettingsRepository
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.testing.TestLogin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer
import stubserver.DocsEndpoints
import stubserver.DocsStore

/**
 * A logged-in member "alice" of organization org1 against the server stand-in, with her own docs
 * volume "emp-alice". The docs center's repositories talk to the server on their own threads and
 * post back to the main looper, which waitFor runs until the screen shows what is expected.
 */
class DocsCenterTestEnv {

    val context = RuntimeEnvironment.getApplication()
    val server: ApiServer = ApiServer.start(0)
    val docs: DocsStore = DocsEndpoints.docsOf(server)
    val orgCode = "org1"
    val userId: String = server.store.addAccount("workplus", "alice", "secret", "Alice")
    val myVolume: DocsStore.Volume

    init {
        // what the application does when it starts
        BaseApplicationLike.baseContext = context
        BaseApplicationLike.sApp = context
        BeeWorks.getInstance().config.apiUrl = server.baseUrl()
        TestLogin.logIn(context, server, userId)
        PersonalShareInfo.getInstance().setCurrentOrg(context, orgCode)
        RepositoryManager.instance.clear()
        VolumeSettingsRepository.volumeSettingsList = arrayListOf()
        myVolume = docs.volumeFor("emp-alice", "employee", orgCode, userId, "Alice")!!
    }

    fun file(name: String, content: String = name, parentId: String = "", volume: DocsStore.Volume = myVolume, at: Long = 0): DocsStore.Item {
        if (at > 0) docs.now = at
        return docs.addFile(volume.id, parentId, name, content.toByteArray(), userId, "Alice").also { docs.now = -1 }
    }

    fun folder(name: String, parentId: String = "", volume: DocsStore.Volume = myVolume, at: Long = 0): DocsStore.Item {
        if (at > 0) docs.now = at
        return docs.addItem(volume.id, parentId, name, true, "", userId, "Alice").also { docs.now = -1 }
    }

    fun stop() {
        RepositoryManager.instance.clear()
        server.stop()
    }

    /** Runs the main looper until condition holds; the server answers on other threads meanwhile. */
    fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <F : Fragment> fragmentOf(activity: FragmentActivity): F =
        activity.supportFragmentManager.fragments.first() as F
}
