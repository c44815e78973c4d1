package com.selnotro.atwork.modules.app

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import com.google.gson.JsonParser
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.OrgPersonalShareInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.modules.app.activity.AppListCustomSortActivity
import com.selnotro.atwork.modules.app.fragment.AppsFragment
import com.selnotro.atwork.modules.app.manager.AppManager
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.testing.TestLogin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.ApiServer
import stubserver.AppEndpoints

/** Job 139 from the main screen: my apps keep the order the user gives them. */
@RunWith(RobolectricTestRunner::class)
class AppCustomSortTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer

    @Before
    fun login() {
        BaseApplicationLike.baseContext = context
        server = TestLogin.startServer()
        val userId = server.store.addAccount("workplus", "alice", "secret", "Alice")
        TestLogin.logIn(context, server, userId)
        PersonalShareInfo.getInstance().setCurrentOrg(context, "org-1")
    }

    @After
    fun stop() {
        LoginUserInfo.getInstance().clear(context)
        server.stop()
    }

    /** The App tab's "more" opens the sort screen; the apps added there, in the order tapped, are kept in that order. */
    @Test
    fun myAppsAreKeptInTheOrderGiven() {
        for ((id, name) in listOf("mail" to "Mail", "payroll" to "Payroll")) {
            AppEndpoints.appsOf(server).addApp("org-1", id, name, "office", false)
                .add("bundles", JsonParser.parseString("""[{"bundle_id": "$id-1", "app_id": "$id", "org_id": "org-1", "name": "$name"}]"""))
        }
        val main = FromMain.main(context)
        main.getTabMapData().getValue("app").performClick()
        val page = main.supportFragmentManager.fragments.filterIsInstance<AppsFragment>().single().requireView()
        TestLogin.waitUntil { 2 == AppManager.getInstance().appBundleList.size }
        page.findViewById<View>(R.id.titlebar_main_more_btn).performClick()
        val activity = TestLogin.open<AppListCustomSortActivity>(TestLogin.nextScreen(main))

        val others = activity.findViewById<ListView>(R.id.apps_list)
        for (bundleId in listOf("payroll-1", "mail-1")) {
            val position = (0 until others.adapter.count).first { (others.adapter.getItem(it) as? AppBundles)?.mBundleId == bundleId }
            // The add mark sits over the app's icon.
            ((others.adapter.getView(position, null, others) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        }
        activity.findViewById<View>(R.id.title_bar_common_right_text).performClick()

        assertEquals("payroll-1,mail-1,", OrgPersonalShareInfo.getInstance().getCustomAppBundleIdSort(context, "org-1"))
    }
}
