/*
 * Drives the app store screens through taps against a local API server, with Alice logged in and
 * three light apps seeded in two categories of org-1. Each step reaches the next screen through
 * `next`, which reads the intent the current activity started, checks its class and builds that
 * activity from it, so a wrong navigation fails right at the assertion. Results that depend on
 * server replies are polled with `TestLogin.waitUntil` rather than read once. Assertions look at
 * both the views and what the server's app endpoints recorded, such as `store.installed`. `login`
 * seeds in a fixed order (server, account, login, current org, categories, apps), and `stop`
 * clears the login info before stopping the server.
 */
package com.selnotro.atwork.modules.appStore

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.AtWorkDirUtils
import com.selnotro.atwork.modules.aboutatwork.activity.FeedbackActivity
import com.selnotro.atwork.modules.app.activity.AppListCustomSortActivity
import com.selnotro.atwork.modules.app.activity.RecentUpdateAppActivity
import com.selnotro.atwork.modules.appStore.ui.activity.AppDetailActivity
import com.selnotro.atwork.modules.appStore.ui.activity.AppSearchActivity
import com.selnotro.atwork.modules.appStore.ui.activity.AppStoreMainActivity
import com.selnotro.atwork.modules.appStore.ui.activity.SelectAppActivity
import com.selnotro.atwork.modules.appStore.ui.component.AppInfoItemView
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.testing.AppTab
import com.selnotro.atwork.testing.TestLogin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.ApiServer
import stubserver.AppEndpoints
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * App store actions from the App tab by taps, with several light apps in two
 * categories and one app open only to those given access.
 */
@RunWith(RobolectricTestRunner::class)
class AppStoreTapJobsTest {

    /**
     * The Robolectric application, also put into both `BaseApplicationLike` static fields before
     * the server starts.
     */
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    private lateinit var userId: String
    private lateinit var store: AppEndpoints

    @Before
    fun login() {
        BaseApplicationLike.baseContext = context
        BaseApplicationLike.sApp = context
        server = TestLogin.startServer()
        // The account id is kept because the install assertions index `store.installed` by it.
        userId = server.store.addAccount("workplus", "alice", "secret", "Alice")
        TestLogin.logIn(context, server, userId)
        // Every category and app below is added under this same org id, "org-1".
        PersonalShareInfo.getInstance().setCurrentOrg(context, "org-1")
        store = AppEndpoints.appsOf(server)
        // Categories are added before the apps, since each app names its category id.
        store.addCategory("org-1", "office", "Office")
        store.addCategory("org-1", "travel", "Travel")
        app("canteen", "Canteen", "office", false)
        // Payroll is the only restricted app; the search test expects the apply-access label for
        // it, and the update test expects it to be left out.
        app("payroll", "Payroll", "office", true)
        app("trips", "Trips", "travel", false)
    }

    @After
    fun stop() {
        LoginUserInfo.getInstance().clear(context)
        server.stop()
    }

    /**
     * Adds the app, then fills the JSON object returned by `addApp` in place: kind LIGHT_APP and
     * one bundle whose id is the app id plus "-1" (for example "canteen-1") and whose init_url
     * sits under the server's base URL (for example base URL + "pages/canteen/").
     */
    private fun app(id: String, name: String, category: String, restricted: Boolean) {
        store.addApp("org-1", id, name, category, restricted).apply {
            addProperty("kind", "LIGHT_APP")
            add("bundles", JsonParser.parseString("""[{"bundle_id": "$id-1", "app_id": "$id", "org_id": "org-1", "name": "$name", "init_url": "${server.baseUrl()}pages/$id/"}]"""))
        }
    }

    /**
     * Takes the intent `from` last started and asserts it targets `screen`; a null component gives
     * a null class name and fails the assertion. The new activity is then created and set up with
     * that intent.
     */
    private fun <T : Activity> next(from: Activity, screen: Class<T>): T {
        val intent = TestLogin.nextScreen(from)
        assertEquals(screen.name, intent.component?.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** The store row of the app named [name], once the store's page shows and lists it. */
    private fun storeRow(storeScreen: Activity, name: String): AppInfoItemView {
        // Set from inside the wait lambda; the `!!` at the end relies on `waitUntil` having seen
        // the lambda return true.
        var row: AppInfoItemView? = null
        TestLogin.waitUntil {
            // Returning false while the list is not yet in the view tree lets the wait try again.
            val rows = storeScreen.findViewById<RecyclerView>(R.id.rvApps) ?: return@waitUntil false
            // The list is laid out before its children are read, because a RecyclerView only has
            // child views for rows it has laid out.
            AppTab.layOut(rows)
            // The match is on the exact app name text, and the first matching row wins.
            row = (0 until rows.childCount).map { rows.getChildAt(it) }.filterIsInstance<AppInfoItemView>()
                .firstOrNull { it.binding.tvAppName.text.toString() == name }
            null != row
        }
        return row!!
    }

    /**
     * Goes from the App tab's all-category link to the store screen, then taps the named row's
     * root view; it returns the store screen first and the detail screen second.
     */
    private fun openDetailFromStore(name: String): Pair<AppStoreMainActivity, AppDetailActivity> {
        val (main, tab) = AppTab.open()
        tab.requireView().findViewById<View>(R.id.tv_all_category).performClick()
        val storeScreen = next(main, AppStoreMainActivity::class.java)
        storeRow(storeScreen, name).binding.vRoot.performClick()
        return storeScreen to next(storeScreen, AppDetailActivity::class.java)
    }

    @Test
    fun anAppOfTheStoreIsInstalledAndRemovedFromItsDetail() {
        val detail = openDetailFromStore("Canteen").second
        val ops = detail.findViewById<TextView>(R.id.tvAppOps)
        // A fresh account has nothing installed, so the operation button starts with the install
        // label.
        assertEquals(context.getString(R.string.install), ops.text.toString())

        ops.performClick()
        TestLogin.waitUntil { ops.text.toString() == context.getString(R.string.open) }
        // The expected set comes from the bundle id that `app` gives Canteen, "canteen-1", stored
        // under the user and then the app id.
        assertEquals(setOf("canteen-1"), store.installed[userId]!!["canteen"])

        // Removal goes through the detail row labelled with the remove string, and the button then
        // returns to the install label.
        FromMain.tapRow(detail, R.string.app_detail_remove)
        TestLogin.waitUntil { ops.text.toString() == context.getString(R.string.install) }
        // The user's whole map must be empty, not just free of Canteen: no other app was
        // installed.
        assertTrue(store.installed[userId]!!.isEmpty())
    }

    @Test
    fun aRestrictedAppFoundBySearchOffersTheApplication() {
        val (main, tab) = AppTab.open()
        tab.requireView().findViewById<View>(R.id.iv_search).performClick()
        val search = next(main, AppSearchActivity::class.java)
        val field = search.findViewById<EditText>(R.id.et_search_content)
        val results = search.findViewById<RecyclerView>(R.id.rvAppSearchResult)
        // an empty search first: nothing is asked, nothing shows
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // This wait only passes once the result list is hidden.
        TestLogin.waitUntil { View.GONE == results.visibility }

        // Of the seeded names, only Payroll contains "pay", so the first result row is the
        // restricted app.
        field.setText("pay")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        TestLogin.waitUntil { (results.adapter?.itemCount ?: 0) > 0 }
        AppTab.layOut(results)
        results.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val detail = next(search, AppDetailActivity::class.java)
        // Because Payroll is restricted, the detail offers apply-access instead of install.
        assertEquals(context.getString(R.string.app_apply_access), detail.findViewById<TextView>(R.id.tvAppOps).text.toString())
    }

    @Test
    fun myAppsInTheOrderSetShowAtopTheAppTab() {
        val (main, tab) = AppTab.open()
        // The title bar's more button opens the custom sort screen for the user's apps.
        tab.requireView().findViewById<View>(R.id.titlebar_main_more_btn).performClick()
        val sort = next(main, AppListCustomSortActivity::class.java)
        val others = sort.findViewById<ListView>(R.id.apps_list)
        // Robolectric's shadow makes the ListView create its item views, so `childCount` and
        // `getChildAt` see rows.
        shadowOf(others).populateItems()
        // Matches rows by the text in their second child, then clicks the second child of their
        // first child group, which is where this layout puts the add control. Every matching row
        // is clicked, and a missing name clicks nothing.
        fun add(name: String) = (0 until others.childCount).map { others.getChildAt(it) as ViewGroup }
            .filter { (it.getChildAt(1) as? TextView)?.text?.toString() == name }
            .forEach { ((it.getChildAt(0) as ViewGroup).getChildAt(1)).performClick() }
        add("Trips")
        add("Canteen")
        // The right text in the title bar saves the chosen order.
        sort.findViewById<View>(R.id.title_bar_common_right_text).performClick()

        val top = tab.requireView().findViewById<RecyclerView>(R.id.apps_top_list)
        TestLogin.waitUntil { AppTab.names(top).isNotEmpty() }
        // The expected order is the order of the `add` calls; alphabetical order would put Canteen
        // first.
        assertEquals(listOf("Trips", "Canteen"), AppTab.names(top))
    }

    @Test
    fun oneKeyUpdateFetchesTheNewVersionOfAnApp() {
        // `use` closes the ZipOutputStream, which writes the end of the archive into `bytes`
        // before `toByteArray` reads them.
        val zip = ByteArrayOutputStream().also { bytes ->
            ZipOutputStream(bytes).use { it.putNextEntry(ZipEntry("index.html")); it.write("<h1>Canteen 2</h1>".toByteArray()) }
        }.toByteArray()
        // Publishes the zip as a new package for bundle "canteen-1"; the returned id names the
        // folder where the page is expected.
        val packageId = store.publishPackage("canteen", "canteen-1", zip)
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // The active network is given Wi-Fi transport through the shadow before the App tab opens,
        // so the update runs on a Wi-Fi connection.
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)

        val (main, tab) = AppTab.open()
        // The recent-update button is tapped only after the org's stored new-bundle id list for
        // org-1 is non-empty.
        TestLogin.waitUntil { !com.selnotro.atwork.infrastructure.shared.OrgPersonalShareInfo.getInstance().getNewAppBundleIdSort(context, "org-1").isNullOrEmpty() }
        FromMain.tapShown(tab.requireView().findViewById(R.id.titlebar_recent_update_btn))
        val updates = next(main, RecentUpdateAppActivity::class.java)
        // the apps the user may open: the restricted one is not among them
        TestLogin.waitUntil { (updates.findViewById<RecyclerView>(R.id.rvApps).adapter?.itemCount ?: 0) == 2 }

        // The title bar's right text starts the one-key update; the check then waits for the zip's
        // single entry to appear unpacked under the web cache folder.
        updates.findViewById<View>(R.id.title_bar_common_right_text).performClick()
        val page = File(AtWorkDirUtils.getInstance().webCacheDir, "$packageId/index.html")
        TestLogin.waitUntil { page.isFile }
        assertEquals("<h1>Canteen 2</h1>", page.readText())
    }

    @Test
    fun theFeedbackAppRowPicksAnotherApp() {
        val detail = openDetailFromStore("Canteen").second
        FromMain.tapRow(detail, R.string.feedback)
        val feedback = next(detail, FeedbackActivity::class.java)
        val row = feedback.findViewById<TextView>(R.id.tvSelectApp)
        // The feedback screen, opened from Canteen's detail, starts with Canteen as its selected
        // app.
        assertEquals("Canteen", row.text.toString())

        // the picker left once without a choice: the row keeps its app
        FromMain.tapShown(feedback.findViewById(R.id.llSelectApp))
        // The picker is never built here; a cancelled result with no data is fed straight back, so
        // the row keeps Canteen.
        val first = shadowOf(feedback).nextStartedActivityForResult
        shadowOf(feedback).receiveResult(first.intent, Activity.RESULT_CANCELED, null)
        assertEquals("Canteen", row.text.toString())

        FromMain.tapShown(feedback.findViewById(R.id.llSelectApp))
        val asked = shadowOf(feedback).nextStartedActivityForResult
        // The second request must target SelectAppActivity, which is then built from that same
        // intent.
        assertEquals(SelectAppActivity::class.java.name, asked.intent.component?.className)
        val picker = Robolectric.buildActivity(SelectAppActivity::class.java, asked.intent).setup().get()
        val entries = picker.findViewById<RecyclerView>(R.id.rvEntries)
        // The wait needs at least three entries before laying out, which is enough for Trips to
        // have a row.
        TestLogin.waitUntil { (entries.adapter?.itemCount ?: 0) >= 3 }
        AppTab.layOut(entries)
        (0 until entries.childCount).map { entries.getChildAt(it) }
            .first { child -> findText(child, "Trips") }.performClick()
        // After the Trips row is tapped, OK in the picker sets the picker's result.
        FromMain.tapRow(picker, R.string.ok)
        // The picker's own result code and intent are handed to the feedback screen as the answer
        // to its request, which changes the row to Trips.
        shadowOf(feedback).receiveResult(asked.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        assertEquals("Trips", row.text.toString())
    }

    /**
     * Searches depth first for a TextView whose text equals `text` exactly, so a TextView subclass
     * is checked by its own text and never searched inside. Any other non-group view counts as no
     * match.
     */
    private fun findText(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { findText(view.getChildAt(it), text) }
        else -> false
    }
}
