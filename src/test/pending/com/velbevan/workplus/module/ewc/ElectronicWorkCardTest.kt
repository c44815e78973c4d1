package com.velbevan.workplus.module.ewc

import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.model.user.LoginToken
import com.selnotro.atwork.infrastructure.model.user.LoginUserBasic
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer

/** Job 26: the work card shows a fresh encrypted bar code the server drew. */
@RunWith(RobolectricTestRunner::class)
class ElectronicWorkCardTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer

    @Before
    fun login() {
        BaseApplicationLike.baseContext = context
        server = ApiServer.start(0)
        BeeWorks.getInstance().config.apiUrl = server.baseUrl()
        val userId = server.store.addAccount("workplus", "alice", "secret", "Alice")
        LoginUserInfo.getInstance().setLoginToken(context, LoginToken().apply { accessToken = server.store.issueToken(userId).accessToken })
        LoginUserInfo.getInstance().setLoginUserBasic(context, LoginUserBasic().apply { mUserId = userId; mDomainId = "workplus" })
        PersonalShareInfo.getInstance().setCurrentOrg(context, "org-1")
    }

    @After
    fun stop() {
        LoginUserInfo.getInstance().clear(context)
        server.stop()
    }

    @Test
    fun theCardShowsACodeTheServerDrew() {
        val activity = Robolectric.buildActivity(ElectronicWorkCardQRCodeActivity::class.java).setup().get()
        val code = activity.findViewById<ImageView>(R.id.ivWorkCardQrCode)
        val end = System.currentTimeMillis() + 5000
        while (null == code.drawable && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertNotNull(code.drawable)
    }
}
