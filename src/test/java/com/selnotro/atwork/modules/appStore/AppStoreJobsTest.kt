/*
 * Robolectric tests that log a user in against a stub API server and drive the app-store search
 * and detail screens. Before each test the user is logged in, org-1 is made current, and a payroll
 * app with one bundle is registered; after each test the login is cleared and the server stopped.
 * The search test checks only the intent a result produces. The empty-search test checks which
 * views are visible once the main looper has run. The application test goes through a dialog and
 * then checks both the screen's label and the record the server stored.
 */
package com.selnotro.atwork.modules.appStore

import java.time.Duration
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.modules.appStore.ui.activity.AppDetailActivity
import com.selnotro.atwork.modules.appStore.ui.activity.AppSearchActivity
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.testing.TestLogin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer
import stubserver.AppEndpoints

/**
 * Searching the store's apps from the App tab (an empty search shows none), and applying for a
 * restricted app from the detail its search result opens. The empty search starts the search screen itself: the first
 * test reaches it from the App tab.
 */
@RunWith(RobolectricTestRunner::class)
class AppStoreJobsTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    private lateinit var userId: String

    @Before
    fun login() {
        // Set before the server starts and the login runs, so any code that reads this base
        // context gets the Robolectric application.
        BaseApplicationLike.baseContext = context
        server = TestLogin.startServer()
        userId = server.store.addAccount("workplus", "alice", "secret", "Alice")
        TestLogin.logIn(context, server, userId)
        PersonalShareInfo.getInstance().setCurrentOrg(context, "org-1")
        // The bundle id "payroll-1" added here is the value the first test expects on the detail
        // intent.
        AppEndpoints.appsOf(server).addApp("org-1", "payroll", "Payroll", "office", true)
            .add("bundles", JsonParser.parseString("""[{"bundle_id": "payroll-1", "app_id": "payroll", "org_id": "org-1", "name": "Payroll"}]"""))
    }

    @After
    fun stop() {
        LoginUserInfo.getInstance().clear(context)
        server.stop()
    }

    /**
     * Polls until the condition holds, then drains the main looper so work posted by that change
     * runs before the caller asserts.
     */
    private fun settle(done: () -> Boolean) {
        TestLogin.waitUntil(done)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Setting the text alone does not search; firing IME_ACTION_SEARCH on the field stands in for
     * pressing the keyboard's search key.
     */
    private fun search(activity: FragmentActivity, text: String) {
        val field = activity.findViewById<EditText>(R.id.et_search_content)
        field.setText(text)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun aSearchFindsTheAppAndOpensItsDetail() {
        val opened = FromMain.appSearchResult(context, "pay")
        assertEquals(AppDetailActivity::class.java.name, opened.component?.className)
        // The bundle is read back under the extra key made from AppBundles' class toString(), and
        // its id must match the bundle registered in login.
        assertEquals("payroll-1", opened.getParcelableExtra<AppBundles>(AppBundles::class.java.toString())!!.mBundleId)
    }

    @Test
    fun anEmptySearchShowsNoResults() {
        // Built directly rather than through the App tab, so this test does not depend on the main
        // screen.
        val activity = Robolectric.buildActivity(AppSearchActivity::class.java).setup().get()
        search(activity, "")
        // Moves the main looper's clock 1500 ms ahead so delayed posts in that window run; both
        // the result list and the no-data view must then be GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rvAppSearchResult).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.noDataView).visibility)
    }

    @Test
    fun anApplicationForARestrictedAppWaitsForApproval() {
        val activity = TestLogin.open<AppDetailActivity>(FromMain.appSearchResult(context, "pay")) as FragmentActivity
        val ops = activity.findViewById<TextView>(R.id.tvAppOps)
        ops.performClick()

        // single() fails the test unless the detail activity holds exactly one fragment, the one
        // that owns the apply dialog.
        val detail = activity.supportFragmentManager.fragments.single()
        // The tag is spelled as it stands here; the wait ends once the detail fragment's child
        // manager has added the dialog.
        settle { detail.childFragmentManager.findFragmentByTag("DIALOG_APP_APPLY_SCCESS") != null }
        val dialog = detail.childFragmentManager.findFragmentByTag("DIALOG_APP_APPLY_SCCESS") as DialogFragment
        dialog.dialog!!.findViewById<EditText>(R.id.edAppApplyReason).setText("monthly reports")
        // Taps the view whose text equals the apply-access string, not a view id.
        FromMain.tapLabel(dialog.requireView(), context.getString(R.string.app_apply_access))

        settle { ops.text == context.getString(R.string.app_approving) }
        assertEquals(context.getString(R.string.app_approving), ops.text)
        // The server must hold exactly one application, and its app_id, applicant_user_id and
        // status are compared in that order.
        val application = AppEndpoints.appsOf(server).applications.values.single()
        assertEquals(listOf("payroll", userId, "applying"), listOf("app_id", "applicant_user_id", "status").map { application.get(it).asString })
    }
}
