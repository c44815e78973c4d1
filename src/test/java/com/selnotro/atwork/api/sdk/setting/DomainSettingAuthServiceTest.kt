package com.selnotro.atwork.api.sdk.setting

import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.testing.TestLogin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.ApiServer
import stubserver.DomainEndpoints

@RunWith(RobolectricTestRunner::class)
class DomainSettingAuthServiceTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = TestLogin.startServer()
        BaseApplicationLike.baseContext = context
        AtworkConfig.DOMAIN_ID = "workplus"
        AtworkConfig.DEVICE_ID = "device-1"
        // This is the value both tests expect back in the domain settings' env map.
        DomainEndpoints.of(server).setEnv("workplus", "ONLY_OFFICE_BASE_URL", "https://office.example.test/")
    }

    @After
    fun stopServer() {
        LoginUserInfo.getInstance().clear(context)
        server.stop()
    }

    @Test
    fun theLoginUserDecryptsTheDomainsSettingsWithItsDeviceSecret() {
        val userId = server.store.addAccount("workplus", "alice", "secret", "Alice")
        TestLogin.logIn(context, server, userId)

        val settings = getGlobalSettingSync(context, true)

        assertEquals("https://office.example.test/", settings!!.mDomainSettings!!.env!!["ONLY_OFFICE_BASE_URL"])
    }

    @Test
    fun aLoggedOutDeviceGetsItsSecretBySignedHandshake() {
        // No TestLogin here, so the call has only the device and domain ids set before the test to
        // go on.
        val settings = getGlobalSettingSync(context, true)

        assertEquals("https://office.example.test/", settings!!.mDomainSettings!!.env!!["ONLY_OFFICE_BASE_URL"])
    }
}
