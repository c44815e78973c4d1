/*
 * Checks that the app picker returns RESULT_OK with the chosen app's bundle as a parcelable extra.
 * The path to it goes from the App tab's search to the detail, then to the feedback screen, then
 * to the picker, and each screen is opened from the intent the one before it started. Setup logs
 * Alice in under org-1. The only app, the restricted Payroll with the single bundle "payroll-1",
 * is seeded inside the test itself.
 */
package com.selnotro.atwork.modules.appStore

import android.app.Activity
import android.os.Looper
import android.view.View
import com.google.gson.JsonParser
import com.selnotro.atwork.modules.aboutatwork.activity.FeedbackActivity
import com.selnotro.atwork.modules.appStore.ui.activity.AppDetailActivity
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.modules.appStore.ui.activity.SelectAppActivity
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.testing.TestLogin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer
import stubserver.AppEndpoints

/** The app picker, opened from the feedback of an app's detail (found by the App tab's search), hands back the app chosen, here the one it was opened with. */
@RunWith(RobolectricTestRunner::class)
class SelectAppTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer

    @Before
    fun login() {
        // Only `baseContext` is set here; `sApp` is left unset.
        BaseApplicationLike.baseContext = context
        server = TestLogin.startServer()
        TestLogin.logIn(context, server, server.store.addAccount("workplus", "alice", "secret", "Alice"))
        PersonalShareInfo.getInstance().setCurrentOrg(context, "org-1")
    }

    @After
    fun stop() {
        LoginUserInfo.getInstance().clear(context)
        server.stop()
    }

    @Test
    fun thePickerReturnsTheChosenApp() {
        // The bundle id "payroll-1" given here is the value the final assertion reads back.
        AppEndpoints.appsOf(server).addApp("org-1", "payroll", "Payroll", "office", true).apply {
            addProperty("kind", "LIGHT_APP")
            add("bundles", JsonParser.parseString("""[{"bundle_id": "payroll-1", "app_id": "payroll", "org_id": "org-1", "name": "Payroll"}]"""))
        }
        // The App tab's search opens the app's detail, whose feedback offers the picker.
        val detail = TestLogin.open<AppDetailActivity>(FromMain.appSearchResult(context, "pay"))
        FromMain.tapRow(detail, R.string.feedback)
        val feedback = TestLogin.open<FeedbackActivity>(TestLogin.nextScreen(detail))
        FromMain.tapShown(feedback.findViewById(R.id.llSelectApp))
        val activity = TestLogin.open<SelectAppActivity>(TestLogin.nextScreen(feedback))
        // Idling the main looper runs the picker's queued main-thread work before OK is tapped.
        shadowOf(Looper.getMainLooper()).idle()

        // No entry is tapped first, so whatever the picker holds on opening is what it returns.
        FromMain.tapRow(activity, R.string.ok)

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The extra's key is `Class.toString()` of AppBundles, meaning "class " followed by the
        // qualified name, not the bare class name.
        assertEquals("payroll-1", shadowOf(activity).resultIntent.getParcelableExtra<AppBundles>(AppBundles::class.java.toString())!!.mBundleId)
    }
}
