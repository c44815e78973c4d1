package com.selnotro.atwork.modules.login

import com.selnotro.atwork.modules.login.api.LoginFlowApi
import com.velbevan.workplus.api.login.ILoginFlowApi
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.Config
import com.xiaojinzi.component.impl.service.ServiceManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app module's service registry: once the components start, the login flow is found by its interface (the APM listens to logins through it). */
@RunWith(RobolectricTestRunner::class)
class LoginFlowServiceTest {

    @Test
    fun theLoginFlowIsRegisteredWhenTheComponentsStart() {
        Component.init(false, Config.with(RuntimeEnvironment.getApplication()).autoRegisterModule(true).build())
        assertTrue(ServiceManager.get(ILoginFlowApi::class.java) is LoginFlowApi)
    }
}
