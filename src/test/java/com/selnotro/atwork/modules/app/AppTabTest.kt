/*
 * Exercises the main screen's App tab against a stub server that serves the organization's apps:
 * before each test an account is logged in with org-1 as current organization, and after it the
 * login is cleared. Tests seed apps through the server's app endpoints, build MainActivity, wait
 * for lists that load asynchronously, then tap views and check which screen starts or what the
 * server and local preferences end up holding. The AppTab and FromMain helpers open the tab, lay
 * out lists and tap views once shown.
 */
package com.selnotro.atwork.modules.app

import android.os.Looper
import android.view.View
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.shared.OrgPersonalShareInfo
import com.selnotro.atwork.modules.app.activity.AppListCustomSortActivity
import com.selnotro.atwork.modules.app.activity.RecentUpdateAppActivity
import com.selnotro.atwork.modules.app.fragment.AppsFragment
import com.selnotro.atwork.modules.appStore.ui.activity.AppStoreMainActivity
import com.selnotro.atwork.modules.main.activity.MainActivity
import com.selnotro.atwork.modules.workbench.fragment.WorkbenchFragment
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.testing.AppTab
import com.selnotro.atwork.testing.TestLogin
import com.selnotro.atwork.modules.app.adapter.AppsRvAdapter
import com.selnotro.atwork.modules.app.component.AppGroupTitleView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import stubserver.AppEndpoints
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
import stubserver.ApiServer

/**
 * From the main screen: its workbench tab, and the App tab's apps (only those the user may open), store,
 * custom sort, frequently used apps (synced with the server) and recent updates (new apps, Wi-Fi download).
 */
@RunWith(RobolectricTestRunner::class)
class AppTabTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    private lateinit var userId: String

    @Before
    fun login() {
        // The app's static base context must point at the test application before any login or
        // screen code reads it.
        BaseApplicationLike.baseContext = context
        server = TestLogin.startServer()
        userId = server.store.addAccount("workplus", "alice", "secret", "Alice")
        TestLogin.logIn(context, server, userId)
        // Apps below are seeded under this same organization id.
        PersonalShareInfo.getInstance().setCurrentOrg(context, "org-1")
    }

    @After
    fun stop() {
        LoginUserInfo.getInstance().clear(context)
        server.stop()
    }

    @Test
    fun theAppTabOpensTheStoreTheCustomSortAndTheRecentUpdates() {
        // Payroll gets one bundle; Audit is added with the last flag true and no bundles, and the
        // list asserted below holds only payroll-1.
        AppEndpoints.appsOf(server).addApp("org-1", "payroll", "Payroll", "office", false)
            .add("bundles", JsonParser.parseString("""[{"bundle_id": "payroll-1", "app_id": "payroll", "org_id": "org-1", "name": "Payroll"}]"""))
        AppEndpoints.appsOf(server).addApp("org-1", "audit", "Audit", "office", true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.getTabMapData()["workbench"]!!.performClick()
        main.getTabMapData()["app"]!!.performClick()
        // Lets the fragment transactions from both tab clicks commit before the fragments are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one workbench fragment was added.
        main.supportFragmentManager.fragments.filterIsInstance<WorkbenchFragment>().single()
        val page = main.supportFragmentManager.fragments.filterIsInstance<AppsFragment>().single().requireView()

        val apps = page.findViewById<RecyclerView>(R.id.apps_list)
        // The list fills asynchronously once the apps arrive from the server.
        TestLogin.waitUntil { (apps.adapter?.itemCount ?: 0) > 0 }
        val group = (apps.adapter as AppsRvAdapter).datas
        // Flattens every group's bundles into their ids, so the check spans all groups.
        assertEquals(listOf("payroll-1"), group.flatMap { row -> row.mAppBundleList.map { it.mBundleId } })

        fun opened(id: Int): String? {
            page.findViewById<View>(id).performClick()
            // Each click's start is popped here, so every assertion sees only the screen its own
            // click opened.
            return shadowOf(main).nextStartedActivity.component?.className
        }
        assertEquals(RecentUpdateAppActivity::class.java.name, opened(R.id.titlebar_recent_update_btn))
        assertEquals(AppListCustomSortActivity::class.java.name, opened(R.id.titlebar_main_more_btn))
        assertEquals(AppStoreMainActivity::class.java.name, opened(R.id.tv_all_category))
    }

    @Test
    fun appsOpenedFromTheAppTabAreFrequentlyUsedAndSyncedWithTheServer() {
        val apps = AppEndpoints.appsOf(server)
        // Three light apps, each with one bundle whose start page lives under the stub server.
        listOf("payroll" to "Payroll", "audit" to "Audit", "travel" to "Travel").forEach { (id, name) ->
            apps.addApp("org-1", id, name, "office", false).apply {
                addProperty("kind", "LIGHT_APP")
                add("bundles", JsonParser.parseString("""[{"bundle_id": "$id-1", "app_id": "$id", "org_id": "org-1", "name": "$name", "init_url": "${server.baseUrl()}pages/$id/"}]"""))
            }
        }
        // Travel was used on another device
        apps.recentlyUsed[userId] = mutableMapOf("org-1" to JsonParser.parseString("""[{"app_id": "travel", "entry_id": "travel-1", "org_id": "org-1", "recently_time": 1000}]""").asJsonArray)
        val (_, tab) = AppTab.open()
        val top = tab.requireView().findViewById<RecyclerView>(R.id.apps_top_list)
        // Lays the top list out so its children exist to be found and tapped.
        AppTab.layOut(top)
        (0 until top.childCount).map { top.getChildAt(it) }.filterIsInstance<AppGroupTitleView>().single().mScIndex.performClick()
        // Travel appears only from the server's recently used record seeded above.
        TestLogin.waitUntil { AppTab.names(top) == listOf("Travel") }

        // Payroll opened twice is one frequently used app
        AppTab.tapApp(tab, "Payroll")
        AppTab.tapApp(tab, "Payroll")
        // Two taps on Payroll yield one entry, placed ahead of Travel.
        TestLogin.waitUntil { AppTab.names(top) == listOf("Payroll", "Travel") }

        // the next start of the main screen hands the apps used here to the server
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Compares as a set, so order and repeats in the server's record do not matter; only
        // payroll-1 and travel-1 may be present.
        TestLogin.waitUntil { apps.recentlyUsed[userId]!!["org-1"]!!.map { it.asJsonObject["entry_id"].asString }.toSet() == setOf("payroll-1", "travel-1") }
    }

    @Test
    fun theRecentUpdatesListTheNewAppsAndKeepTheWifiChoice() {
        AppEndpoints.appsOf(server).addApp("org-1", "payroll", "Payroll", "office", false)
            .add("bundles", JsonParser.parseString("""[{"bundle_id": "payroll-1", "app_id": "payroll", "org_id": "org-1", "name": "Payroll"}]"""))
        val (main, tab) = AppTab.open()
        // Waits until the new apps' bundle ids are stored for org-1, which the recent updates
        // screen lists.
        TestLogin.waitUntil { !OrgPersonalShareInfo.getInstance().getNewAppBundleIdSort(context, "org-1").isNullOrEmpty() }
        // the recent updates' icon, tapped as it shows, with its picture
        val recent = tab.requireView().findViewById<com.selnotro.atwork.component.UnreadImageView>(R.id.titlebar_recent_update_btn)
        FromMain.tapShown(recent)
        // A drawable with a laid-out width shows the icon was actually drawn, not just present.
        assertTrue(null != recent.getIconView().drawable && recent.getIconView().width > 0)

        // The recent updates screen is built from the start the icon tap recorded on the main
        // screen.
        val updates = Robolectric.buildActivity(RecentUpdateAppActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Exactly one row: the single seeded app, Payroll.
        TestLogin.waitUntil { 1 == updates.findViewById<RecyclerView>(R.id.rvApps).adapter?.itemCount }
        FromMain.tapRow(updates, R.string.recent_update_app_wifi_download)
        // Tapping the Wi-Fi download row stores the choice as 1 in the personal preferences.
        assertEquals(1, PersonalShareInfo.getInstance().getDownloadLightAppDataInWiFi(context))
    }
}
