package com.selnotro.atwork.modules.app

import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.OrgPersonalShareInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.modules.app.activity.AppListCustomSortActivity
import com.selnotro.atwork.testing.TestLogin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.ApiServer

/** Job 139: my apps keep the order the user gives them. */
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

    @Test
    fun myAppsAreKeptInTheOrderGiven() {
        val mail = AppBundles().apply { appId = "mail"; mBundleId = "mail-1" }
        val payroll = AppBundles().apply { appId = "payroll"; mBundleId = "payroll-1" }
        val intent = AppListCustomSortActivity.getIntent(context, listOf(payroll, mail))
        val activity = Robolectric.buildActivity(AppListCustomSortActivity::class.java, intent).setup().get()

        activity.findViewById<android.view.View>(R.id.title_bar_common_right_text).performClick()

        assertEquals("payroll-1,mail-1,", OrgPersonalShareInfo.getInstance().getCustomAppBundleIdSort(context, "org-1"))
    }
}
