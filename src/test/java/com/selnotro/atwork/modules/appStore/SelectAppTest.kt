package com.selnotro.atwork.modules.appStore

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.modules.appStore.ui.activity.SelectAppActivity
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

/** Job 141: the app picker hands back the app chosen, here the one it was opened with (nothing in the first commit opens the picker: it starts from its own starter). */
@RunWith(RobolectricTestRunner::class)
class SelectAppTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer

    @Before
    fun login() {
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
        val chosen = AppBundles().apply { appId = "payroll"; mBundleId = "payroll-1" }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val caller = Fragment()
        host.supportFragmentManager.beginTransaction().add(caller, "caller").commitNow()
        SelectAppActivity.startActivityForResult(caller, chosen)
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(SelectAppActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<View>(R.id.tvSure).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("payroll-1", shadowOf(activity).resultIntent.getParcelableExtra<AppBundles>(AppBundles::class.java.toString())!!.mBundleId)
    }
}
