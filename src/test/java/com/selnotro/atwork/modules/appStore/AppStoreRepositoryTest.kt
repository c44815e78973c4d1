/*
 * Robolectric tests for the app-store repositories and for the applications screen, run against a
 * stub server. The server is seeded with two accounts, an Office category and a payroll app in
 * org-1, and the first account is org-1's admin. Most tests first call applyForPayroll. It logs in
 * as the second user, posts an application directly through AppSyncNetService, and then logs in as
 * the admin, so every later call acts as the admin. The repository tests use runBlocking and take
 * the first emission of each flow. The UI tests lay the screen out by hand until an item appears,
 * then tap and poll the server until the stored status changes.
 */
package com.selnotro.atwork.modules.appStore

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.selnotro.atwork.R
import com.selnotro.atwork.modules.appStore.ui.activity.AppApplyListMainActivity
import com.selnotro.atwork.modules.appStore.ui.component.AppApplyListPagerView
import com.selnotro.atwork.modules.appStore.ui.component.AppApplyItemView
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.selnotro.atwork.api.sdk.app.AppSyncNetService
import com.selnotro.atwork.modules.appStore.model.ApplyAppOpsReq
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.modules.appStore.api.AppStoreUrlConstantManager
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.testing.TestLogin
import com.w6s.model.app.AppApplyConfig
import com.selnotro.atwork.modules.appStore.repository.AppApplyRepository
import com.selnotro.atwork.modules.appStore.repository.AppStoreMainRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.ApiServer
import stubserver.AppEndpoints

/** The store's categories, and an admin deciding applications for access (on the applications screen too, which nothing in the app opens: it starts from its own starter). */
@RunWith(RobolectricTestRunner::class)
class AppStoreRepositoryTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    private lateinit var adminId: String
    private lateinit var userId: String

    @Before
    fun startServer() {
        BaseApplicationLike.baseContext = context
        server = TestLogin.startServer()
        adminId = server.store.addAccount("workplus", "alice", "secret", "Alice")
        userId = server.store.addAccount("workplus", "bob", "secret", "Bob")
        val apps = AppEndpoints.appsOf(server)
        apps.addCategory("org-1", "office", "Office")
        apps.addApp("org-1", "payroll", "Payroll", "office", true)
        // Only adminId is listed as org-1's admin; the approvals below are made while logged in as
        // this account.
        apps.admins["org-1"] = mutableSetOf(adminId)
    }

    @After
    fun stopServer() {
        LoginUserInfo.getInstance().clear(context)
        server.stop()
    }

    /**
     * Every account switch sets org-1 again after the login, so requests built afterwards use that
     * organization.
     */
    private fun loginAs(id: String) {
        TestLogin.logIn(context, server, id)
        PersonalShareInfo.getInstance().setCurrentOrg(context, "org-1")
    }

    private fun applyForPayroll() {
        loginAs(userId)
        // Fills the manager's URL template with the user id, the app id and the access token, in
        // the order its placeholders take them.
        val url = String.format(AppStoreUrlConstantManager.getInstance().onApplyAccessApp(), userId, "payroll",
            LoginUserInfo.getInstance().getLoginUserAccessToken(context))
        // The request must succeed, so each caller starts with exactly one waiting application
        // from Bob.
        assertTrue(AppSyncNetService.getInstance().onApplyAccessAppCall(url, """{"reason":"monthly reports"}""").isRequestSuccess)
        // Switches to the admin; every repository call or screen that follows runs as Alice.
        loginAs(adminId)
    }

    @Test
    fun theCategoriesOfTheCurrentOrganizationAreListed() = runBlocking {
        loginAs(userId)
        // first() collects only the first emission; one category named Office is expected.
        val categories = AppStoreMainRepository().fetchAppStoreCategoriesRemote().first()
        assertEquals(listOf("Office"), categories.map { it.name })
    }

    @Test
    fun anApprovedApplicationLeavesTheWaitingList() = runBlocking {
        applyForPayroll()
        val repository = AppApplyRepository()
        val waiting = repository.fetchAppApplyListRemote(AppApplyConfig(), "applying").first()
        assertEquals(listOf("Bob"), waiting.map { it.applicantName })
        // Statistics for "applying" with an empty second argument must give a single entry with a
        // count of 1, matching the one waiting application.
        assertEquals(1, repository.fetchAppApplyStatistics("applying", "").first().single().applyingCount)

        // The request body is the JSON of ApplyAppOpsReq("approved"), and the flow's first value
        // must be true.
        assertTrue(repository.onApproveAppApply(waiting.single().id, Gson().toJson(ApplyAppOpsReq("approved"))).first())
        // Once approved, the application leaves the "applying" list and is the only entry under
        // "processed".
        assertTrue(repository.fetchAppApplyListRemote(AppApplyConfig(), "applying").first().isEmpty())
        assertEquals("approved", repository.fetchAppApplyListRemote(AppApplyConfig(), "processed").first().single().status)
    }

    @Test
    fun aRejectionWithoutAReasonIsRefused() = runBlocking {
        applyForPayroll()
        val repository = AppApplyRepository()
        val waiting = repository.fetchAppApplyListRemote(AppApplyConfig(), "applying").first().single()
        try {
            // toList() collects the whole flow, so an error raised at any point surfaces here. If
            // nothing is thrown, fail() raises an AssertionError, which is not an Exception, so
            // the catch below does not swallow it.
            repository.onApproveAppApply(waiting.id, Gson().toJson(ApplyAppOpsReq("rejected"))).toList()
            fail("rejected without a reason")
        } catch (expected: Exception) {
        }
        // The refused rejection must leave the application still waiting.
        assertEquals(1, repository.fetchAppApplyListRemote(AppApplyConfig(), "applying").first().size)
    }

    private fun settle(done: () -> Boolean) {
        TestLogin.waitUntil(done)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Depth-first search that returns the first AppApplyItemView in the tree, or null if the tree
     * holds none.
     */
    private fun View.itemView(): AppApplyItemView? = when {
        this is AppApplyItemView -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).itemView() }
        else -> null
    }

    /** The applications screen, opened from its starter, once it lists an application. */
    private fun applicationsScreen(): AppApplyListMainActivity {
        // A plain Activity acts as the opener, so the intent the starter launches can be captured
        // with nextStartedActivity.
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppApplyListMainActivity.startActivity(opener)
        val screen = Robolectric.buildActivity(AppApplyListMainActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
        val root = screen.window.decorView
        settle {
            // Measures and lays the window out at 1000 by 2000 on every poll, so items bound since
            // the previous poll are laid out before itemView() looks for them.
            root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1000, 2000)
            // Comparing with true turns a missing item, binding or title into false, so the wait
            // goes on until a title with text is shown.
            true == root.itemView()?.binding?.tvAppApplyTitle?.text?.isNotEmpty()
        }
        return screen
    }

    @Test
    fun theAdminApprovesAnApplicationOnTheApplicationsScreen() {
        applyForPayroll()
        val root = applicationsScreen().window.decorView

        // Taps approve on the first listed item; the confirming dialog that opens is then accepted
        // through its bright-colored button.
        FromMain.tapShown(root.itemView()!!.findViewById(R.id.tvApprove))
        (ShadowDialog.getLatestDialog() as AtworkAlertDialog).findViewById<View>(R.id.tv_bright_color).performClick()
        // The ?. on the status keeps the poll from throwing while the stored record has no status
        // yet.
        settle { "approved" == AppEndpoints.appsOf(server).applications.values.single().get("status")?.asString }

        assertEquals("approved", AppEndpoints.appsOf(server).applications.values.single().get("status").asString)
    }

    @Test
    fun theAdminApprovesAllApplicationsAtOnce() {
        applyForPayroll()
        val screen = applicationsScreen()
        // the page in view, the first one (all apps)
        val page = generateSequence<View>(screen.window.decorView.itemView()) { it.parent as? View }.first { it is AppApplyListPagerView }
        // Taps that page's approve-all button, which should change the single stored application
        // to approved.
        FromMain.tapShown(screen, page.findViewById(R.id.tvApproveAll))
        settle { "approved" == AppEndpoints.appsOf(server).applications.values.single().get("status")?.asString }

        assertEquals("approved", AppEndpoints.appsOf(server).applications.values.single().get("status").asString)
    }
}
