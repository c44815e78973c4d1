/*
 * Tests, against a stub server, of the service account "news": repository flows for its columns
 * and its paged videos, network calls for its tags and its tag-filtered history, and a columns
 * call failing under a bad token. Further tests cover its main screen, found through the App tab's
 * search: its messages and columns, leaving it at once, and installing another app while it stays
 * open. startServer() logs alice in and seeds one column, three videos, the tag t-hr and three
 * messages, of which m1 and m3 carry that tag. stopServer() clears the login and stops the server.
 */
package com.velbevan.workplus.module.chat

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.app.ServiceColumn
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.velbevan.workplus.module.chat.activity.ServiceMainActivity
import com.selnotro.atwork.modules.appStore.ui.activity.AppDetailActivity
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import org.robolectric.Shadows.shadowOf
import com.google.gson.JsonParser
import com.selnotro.atwork.api.sdk.app.requestJson.ServiceVideoReq
import com.selnotro.atwork.api.sdk.message.MessageSyncNetService
import com.selnotro.atwork.api.sdk.message.model.QueryMessageHistoryRequest
import com.selnotro.atwork.api.sdk.message.model.QueryMessageHistoryResponse
import com.selnotro.atwork.api.sdk.message.model.QueryMessageTagResponse
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.user.LoginToken
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.infrastructure.utils.MessageCovertUtil
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.testing.TestLogin
import com.velbevan.workplus.module.chat.repository.ServiceMainRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.ApiServer
import stubserver.AppEndpoints
import stubserver.ServiceEndpoints
import java.time.Duration

/** A service account's main screen (found by the App tab's search) with its messages and columns, its video column, tags and tagged message history. */
@RunWith(RobolectricTestRunner::class)
class ServiceAccountJobsTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    /**
     * Handle to the stub server's service-account data. Its maps are keyed by app id and filled in
     * startServer().
     */
    private lateinit var services: ServiceEndpoints

    @Before
    fun startServer() {
        BaseApplicationLike.baseContext = context
        server = TestLogin.startServer()
        val userId = server.store.addAccount("workplus", "alice", "secret", "Alice")
        TestLogin.logIn(context, server, userId)
        services = ServiceEndpoints.servicesOf(server)
        services.columns["news"] = mutableListOf(json("""{"id":"c1","app_id":"news","name":"Weekly","desc":"The week's news"}"""))
        // Three videos, v1 to v3, in order, so the paging test can tell which ones a skip drops.
        services.videos["news"] = (1..3).map { json("""{"id":"v$it","app_id":"news","desc":"video $it"}""") }.toMutableList()
        services.tags["news"] = mutableListOf(json("""{"tag_id":"t-hr","name":"HR"}"""))
        // Only m1 (time 1000) and m3 (time 3000) are tagged t-hr; m2 (time 2000) carries no tag.
        services.addMessage("news", message("m1", 1000, "holiday plan"), "t-hr")
        services.addMessage("news", message("m2", 2000, "canteen menu"))
        services.addMessage("news", message("m3", 3000, "new payroll dates"), "t-hr")
    }

    @After
    fun stopServer() {
        LoginUserInfo.getInstance().clear(context)
        server.stop()
    }

    private fun json(text: String): JsonObject = JsonParser.parseString(text).asJsonObject

    /**
     * trimMargin strips everything up to "|" on the second line; the first line has no margin and
     * stays as it is. The result is one text message from the app "news" to the user alice.
     */
    private fun message(id: String, time: Long, text: String) = json(
        """{"delivery_id":"$id","delivery_time":$time,"from":"news","from_domain":"workplus","from_type":"APP",
           |"to":"alice","to_domain":"workplus","to_type":"USER","body_type":"TEXT","body":{"content":"$text"}}""".trimMargin())

    @Test
    fun theAccountsColumnsAndVideosAreLoaded() = runBlocking {
        val repository = ServiceMainRepository()
        assertEquals(listOf("Weekly"), repository.loadServiceColumns("news", "org-1").first().map { it.name })
        // With skip = 1 and limit = 20 over three videos, v1 is skipped and the remaining two fit
        // in one page, giving v2 and v3.
        val page = repository.loadServiceVideos(ServiceVideoReq(appId = "news", orgId = "org-1", skip = 1, limit = 20)).first()
        assertEquals(listOf("v2", "v3"), page.map { it.id })
    }

    @Test
    fun aTagShowsOnlyTheMessagesCarryingItNewestFirst() {
        val tags = MessageSyncNetService.queryMessageTags(context, "org-1", "news").resultResponse as QueryMessageTagResponse
        assertEquals(listOf("HR"), tags.result.records.map { it.name })

        val request = QueryMessageHistoryRequest(mOrgId = "org-1", appId = "news", msgTag = "t-hr")
        val result = MessageSyncNetService.queryMessageHistory(context, request)
        assertTrue(result.isRequestSuccess)
        val records = (result.resultResponse as QueryMessageHistoryResponse).result!!.records
        val messages = MessageCovertUtil.coverJsonToMessageHistoryList(JsonUtil.toJsonList(records))
        // The tag filter drops m2, and newest first puts m3 (time 3000) before m1 (time 1000).
        assertEquals(listOf("new payroll dates", "holiday plan"), messages.map { (it as TextChatMessage).text })
    }

    @Test
    fun aFailedColumnsRequestFailsTheFlow() {
        // Swaps in an access token with the value "expired", so the stub server refuses the
        // columns call. The flow's first() then throws, and runCatching records the failure.
        LoginUserInfo.getInstance().setLoginToken(context, LoginToken().apply { accessToken = "expired" })
        val failed = runCatching { runBlocking { ServiceMainRepository().loadServiceColumns("news", "org-1").first() } }
        assertTrue(failed.isFailure)
    }

    /**
     * Collects every RecyclerView under a view, depth first. A RecyclerView is returned as it
     * stands without searching its own children, and a non-group view gives nothing.
     */
    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The service account "News" of org-1, with topics on, in the store; org-1 is the current org. */
    private fun addNewsServiceAccount() {
        AppEndpoints.appsOf(server).addApp("org-1", "news", "News", "office", false).apply {
            addProperty("kind", "SERVICE_APP")
            // The bundle turns topics on, which the main-screen tests below use.
            add("bundles", JsonParser.parseString("""[{"bundle_id": "news-1", "app_id": "news", "org_id": "org-1", "name": "News", "general_settings": {"topic_enabled": true}}]"""))
        }
        PersonalShareInfo.getInstance().setCurrentOrg(context, "org-1")
    }

    @Test
    fun theAccountsScreenShowsItsMessagesAndColumns() {
        addNewsServiceAccount()
        // The App tab's search finds the account; its result opens the account's screen.
        val screen = TestLogin.open<ServiceMainActivity>(FromMain.appSearchResult(context, "News"))

        val pager = screen.findViewById<View>(R.id.vpServiceHistoryMessages)
        // Gathers the data of every BaseQuickAdapter under the pager. Lists with other adapters
        // add nothing, and null items are dropped.
        fun shown(): List<Any> = lists(pager).flatMap { (it.adapter as? BaseQuickAdapter<*, *>)?.data.orEmpty().filterNotNull() }
        var tries = 0
        // Waits up to 250 rounds for at least 4 items: three messages plus one column. If it times
        // out, the asserts below report what was shown.
        while (shown().size < 4 && tries++ < 250) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Sorted, because only which messages appear is checked, not their order on screen.
        assertEquals(listOf("canteen menu", "holiday plan", "new payroll dates"),
            shown().filterIsInstance<ChatPostMessage>().map { (it as TextChatMessage).text }.sorted())
        assertEquals(listOf("Weekly"), shown().filterIsInstance<ServiceColumn>().map { it.name })
    }

    /** The account's screen, left by its back button as soon as it shows, closes without a crash. */
    @Test
    fun theAccountsScreenLeftAtOnceClosesCleanly() {
        addNewsServiceAccount()
        // Built directly rather than through TestLogin.open, so the controller is kept for driving
        // the lifecycle by hand below.
        val screen = Robolectric.buildActivity(ServiceMainActivity::class.java, FromMain.appSearchResult(context, "News")).setup()

        screen.get().findViewById<View>(R.id.title_bar_common_back).performClick()
        assertTrue(screen.get().isFinishing)
        // The screen is taken all the way to destroyed before the delayed tab styling gets its
        // turn.
        screen.pause().stop().destroy()
        // the tabs are styled 200 ms after the screen opened
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /** Another app installed from its detail while the account's screen stays open leaves the account's install button as it was. */
    @Test
    fun installingAnotherAppLeavesTheAccountsInstallButton() {
        addNewsServiceAccount()
        // A second app of org-1, a LIGHT_APP whose start page is served by the stub server.
        AppEndpoints.appsOf(server).addApp("org-1", "canteen", "Canteen", "office", false).apply {
            addProperty("kind", "LIGHT_APP")
            add("bundles", JsonParser.parseString("""[{"bundle_id": "canteen-1", "app_id": "canteen", "org_id": "org-1", "name": "Canteen", "init_url": "${server.baseUrl()}pages/canteen/"}]"""))
        }
        val account = TestLogin.open<ServiceMainActivity>(FromMain.appSearchResult(context, "News"))
        val install = account.findViewById<TextView>(R.id.tvInstall)
        // Before anything else is installed, the account's button shows the install text.
        assertEquals(context.getString(R.string.app_start_install), install.text.toString())

        val detail = TestLogin.open<AppDetailActivity>(FromMain.appSearchResult(context, "Canteen"))
        val ops = detail.findViewById<TextView>(R.id.tvAppOps)
        ops.performClick()
        // Waits until the canteen's button reads "open", that is, until its install has finished.
        TestLogin.waitUntil { ops.text.toString() == context.getString(R.string.open) }
        // Drains what the install posted, so any update it makes to the account's screen has run
        // before the button is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(context.getString(R.string.app_start_install), install.text.toString())
    }
}
