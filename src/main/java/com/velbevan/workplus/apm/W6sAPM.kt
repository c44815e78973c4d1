/*
 * Selects an APM crash-reporting backend, found through fetch by service name, and drives it. The
 * companion init must run first: it installs the default crash handler, records the chosen APMSdk
 * and initializes XCRASH beside any other backend. It then sets the user id, registers a login
 * observer and tracks device id changes. getInstance later wraps the recorded or given backend, or
 * NoAPM, in a W6sAPM that only delegates.
 */
package com.velbevan.workplus.apm

import android.content.Context

import com.velbevan.workplus.api.login.ILoginFlowApi
import com.velbevan.workplus.apm.api.IW6sAPMApi
import com.velbevan.workplus.apm.api.W6sAPMInitParams
import com.selnotro.atwork.infrastructure.manager.DeviceId
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.AtWorkDirUtils
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.infrastructure.utils.extension.fetch

/**
 *
 * APM -- application performance management
 *
 */
class W6sAPM(private val apmSdk: IW6sAPMApi) : IW6sAPMApi {
    companion object {

        /**
         * Set only at the very end of init; getInstance throws until then.
         */
        private var initTriggered: Boolean = false
        /**
         * Backend recorded by init, used by getInstance when it is given no sdk argument.
         */
        private lateinit var sdk: APMSdk

        /**
         * @param ctx
         * @param sdk      使用哪一种第三方 apm sdk
         * @param initParams 初始化参数
         *
         * 非 XCRASH 时也会同时初始化 XCRASH；
         * 初始化后设置 userId，并在 DeviceId 变更时同步设置 DeviceId
         */
        fun init(
            ctx: Context,
            sdk: APMSdk = defaultSdk(), ///使用哪一种第三方 apm sdk
            initParams: W6sAPMInitParams = buildDefaultInitParams()
        ) {

            Thread.setDefaultUncaughtExceptionHandler(DefaultCrashExceptionHandler())

            this.sdk = sdk

            // XCRASH is initialized beside any other chosen backend, with the same params, if its
            // implementation can be fetched.
            if (this.sdk != APMSdk.XCRASH) {
                val xcrashApi = fetch(IW6sAPMApi::class, APMSdk.XCRASH.serviceName())

                xcrashApi?.init(ctx, initParams)
            }

            // If the chosen backend cannot be fetched, init stops here and initTriggered stays
            // false, so later getInstance calls throw.
            val api = fetch(IW6sAPMApi::class, this.sdk.serviceName()) ?: return

            api.init(ctx, initParams)

            val userId = LoginUserInfo.getInstance().getLoginUserUserName(ctx)

            api.setUserId(userId)

            val loginFlow = fetch(ILoginFlowApi::class)

            // Registration is skipped when no ILoginFlowApi is available.
            loginFlow?.registerLoginLifecycleObserver(null,
                "[apm]", W6sAPMLoginLifecycleObserver(api, ctx))

            // Keeps the backend's device id in step with every later DeviceId change.
            DeviceId.onDeviceIdChanged(ctx) {
                LogUtil.d("[apm][bugly][deviceId] onDeviceIdChanged: $it and CrashReport.setDeviceId")
                api.setDeviceId(ctx, it)
            }

            initTriggered = true
        }

        ///BUGLY 开启时带上 [appId] [appKey]，crashLogDir 设置为
        ///AtWorkDirUtils.getInstance().crashLogDir

        private fun buildDefaultInitParams(): W6sAPMInitParams {
            ///从 AtworkConfig 中 读取
            val appId =
                if (AtworkConfig.BUGLY_CONFIG.enabled) AtworkConfig.BUGLY_CONFIG.appId else null
            // With Bugly disabled, both appId and appKey are null, so only logDir is passed on.
            val appKey =
                if (AtworkConfig.BUGLY_CONFIG.enabled) AtworkConfig.BUGLY_CONFIG.appKey else null

            return W6sAPMInitParams(
                logDir = AtWorkDirUtils.getInstance().crashLogDir,
                appId = appId,
                appKey = appKey
            )
        }

        /**
         * Example: Bugly enabled with pro set gives BUGLY_PRO, Bugly enabled without pro gives
         * BUGLY, and Bugly disabled gives XCRASH.
         */
        private fun defaultSdk(): APMSdk {
            val sdk = if (AtworkConfig.BUGLY_CONFIG.enabled) {
                if (AtworkConfig.BUGLY_CONFIG.pro) {
                    APMSdk.BUGLY_PRO
                } else {
                    APMSdk.BUGLY
                }
            } else {
                APMSdk.XCRASH
            }

            return sdk
        }

        @JvmStatic
        @JvmOverloads
        fun getInstance(sdk: APMSdk? = null): W6sAPM {

            if (!initTriggered) {
                throw IllegalStateException("not initTriggered!!!")
            }

            // An explicit sdk argument overrides the one recorded by init; for example,
            // getInstance(APMSdk.XCRASH) reaches XCRASH even when BUGLY was chosen.
            val tmp = sdk ?: this.sdk
            // A missing implementation yields NoAPM, so calls on the returned wrapper silently do
            // nothing.
            val apmSdk = fetch(IW6sAPMApi::class, tmp.serviceName()) ?: NoAPM()

            return W6sAPM(apmSdk)
        }
    }

    /**
     * Every override forwards its arguments unchanged to the wrapped backend.
     */
    override fun init(ctx: Context, initParam: W6sAPMInitParams?) {
        apmSdk.init(ctx, initParam)
    }

    override fun postException(e: Throwable) {
        apmSdk.postException(e)
    }

    override fun setDeviceId(ctx: Context, key: String?) {
        apmSdk.setDeviceId(ctx, key)
    }

    override fun setUserId(key: String?) {
        apmSdk.setUserId(key)
    }

    override fun testANRCrash() {
        apmSdk.testANRCrash()
    }

    override fun testJavaCrash(runInNewThread: Boolean?) {
        apmSdk.testJavaCrash(runInNewThread)
    }

    override fun testNativeCrash(runInNewThread: Boolean?) {
        apmSdk.testNativeCrash(runInNewThread)
    }
}
