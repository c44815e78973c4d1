/*
 * Runs the startup steps that need no privacy-policy check: router components, logging, database
 * libraries and message decoding, crash handler, notification channels, lifecycle callbacks,
 * monitoring, file preview, SSL pinning source, debug tools, network speed-up and IM provider
 * registration. action calls each actionInit helper in a fixed sequence. Each helper hands a
 * labelled block to actionChild; for federation, iconfont and androidThreeTen, that block is built
 * by federationAction, iconfontAction or androidThreeTenAction. Several steps need the context to
 * be an Application and skip themselves quietly otherwise. Steps share state only through global
 * singletons such as BeeWorks, AtworkConfig, DevCommonShareInfo and BaseApplicationLike.sApp.
 */
package com.selnotro.atwork.modules.init.task

import android.app.Application
import android.content.Context

import com.velbevan.db.service.IProtobufMessageSerializer
import com.velbevan.db.service.W6sDatabaseHelper
import com.velbevan.workplus.file.office.tbs.TbsFileManager
import com.velbevan.workplus.init.IInitTask
import com.selnotro.atwork.crash.CrashExceptionHandler
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.shared.dev.DevCommonShareInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.AtWorkDirUtils
import com.selnotro.atwork.infrastructure.utils.DensityUtil
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.infrastructure.utils.encryption.EncryptCacheDisk
import com.selnotro.atwork.infrastructure.utils.net.security.setHttpsSslPinningSourceFetchProvider
import com.selnotro.atwork.infrastructure.utils.net.security.spi.HttpsSslPinningSourceFetchProvider
import com.selnotro.atwork.listener.AppActivityLifecycleListener
import com.selnotro.atwork.manager.BasicNotificationManager
import com.selnotro.atwork.manager.IESInflaterManager
import com.selnotro.atwork.modules.monitor.tingyun.TingyunManager
import com.selnotro.atwork.modules.zebra.manager.ZebraManager
import com.selnotro.atwork.services.support.AlarmMangerHelper
import com.selnotro.db.SQLiteDatabase
import com.opensource.svgaplayer.SVGAParser
import com.squareup.leakcanary.LeakCanary
import com.w6s.handyfloat.HandyFloat
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.Config
import com.selnotro.atwork.infrastructure.newmessage.spi.MessageServiceProviderRegister
import com.selnotro.atwork.modules.chat.W6sMessageServiceProvider
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.MessageSerialization
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.manager.DomainSettingsHelper
import com.w6s.ctxApp
import com.selnotro.atwork.infrastructure.manager.speedUp.SpeedUpManager
import com.selnotro.atwork.infrastructure.model.speedUp.SpeedUpSdk
import com.didichuxing.doraemonkit.DoraemonKit
import com.didichuxing.doraemonkit.kit.AbstractKit
import com.selnotro.atwork.modules.test.doraemonkit.SkinThemeDarkKit
import com.selnotro.atwork.modules.test.doraemonkit.SkinThemeRandomKit
import com.selnotro.atwork.modules.test.doraemonkit.SkinThemeRevertKit
import com.selnotro.atwork.modules.widget.manager.WidgetManager

class DefaultNoNeedCheckPrivacyPolicyTask : IInitTask {

    override var name: String = "DefaultNoNeedCheckPrivacyPolicyTask"
    /**
     * The task blocks splash and Application initialization but not attachBaseContext. With
     * needCheckPrivacyPolicy set to false, it is flagged as not needing the privacy-policy check.
     */
    override var blockSplashInit: Boolean = true
    override var blockApplicationAttachBaseContext: Boolean = false
    override var blockApplicationInit: Boolean = true
    /**
     * One below Int.MAX_VALUE, and one above ImageLoaderInitTask's priority of 2147483645.
     */
    override var priority: Int = 2147483646
    override var needCheckPrivacyPolicy: Boolean = false

    /**
     * Steps run in exactly this order. The component step comes before the "other" block, whose
     * LogUtil.init reads Component.isDebug(). The IM provider is registered only after the
     * database serializer and crash handler are in place.
     */
    override fun action(context: Context) {
        LogUtil.i("[init] run DefaultNoNeedCheckPrivacyPolicyTask\n")

        actionInitComponent(context)

        actionInitOther(context)

        actionInitDoraemonKit(context)

        actionInitSpeedUp(context)

        actionInitAndroidThreeTen(context)

        actionInitIconfont(context)

        actionInitIM(context)

        actionInitFederation(context)

        actionInitWidgetEntryConfig(context)

        LogUtil.i("[init] done run DefaultNoNeedCheckPrivacyPolicyTask\n")
    }

    private fun actionInitIM(context: Context) {
        actionChild(context, "IM") {
            MessageServiceProviderRegister.register(W6sMessageServiceProvider())
        }
    }

    private fun actionInitFederation(context: Context) {
        actionChild(context, "federation", federationAction(context))
    }

    private fun actionInitWidgetEntryConfig(context: Context) {
        actionChild(context, "widgetEntry") {
            WidgetManager.init()
        }
    }

    private fun actionInitComponent(context: Context) {
        // A non-Application context skips the whole step, so initComponent and Component.init are
        // never reached.
        val app = context as? Application ?: return
        actionChild(context, "component") {
            initComponent(app)
        }
    }


    private fun actionInitIconfont(context: Context) {
        actionChild(context, "iconfont", iconfontAction(context))
    }


    private fun actionInitAndroidThreeTen(context: Context) {
        actionChild(context, "androidThreeTen", androidThreeTenAction(context))
    }

    private fun actionInitSpeedUp(context: Context) {
        actionChild(context, "speedUp") {
                // Only when the developer flag from DevCommonShareInfo is on does it pick the SDK
                // and then initialize the manager; setSdk comes first so init sees the chosen SDK.
                if (DevCommonShareInfo.isOpenWangsuSce(context)) {
                    SpeedUpManager.setSdk(SpeedUpSdk.WANGSU)
                    SpeedUpManager.init(context)
                }
        }
    }

    private fun actionInitDoraemonKit(context: Context) {
        val app = context as? Application ?: return

        actionChild(context, "doraemonKit") {
            // Installs the three skin-theme kits as one group, only when the developer switch is
            // on; a non-Application context skips this step entirely.
            if (DevCommonShareInfo.isOpenDoraemonKit(context)) {
                val kitList: MutableList<AbstractKit> = ArrayList()
                kitList.add(SkinThemeDarkKit()) //皮肤
                kitList.add(SkinThemeRandomKit())
                kitList.add(SkinThemeRevertKit())
                DoraemonKit.install(app, kitList, "主题")
            }
        }
    }

    private fun actionInitOther(context: Context) {
        actionChild(context, "other") {
            handleLeakCanaryInstall(context)

            // Logging takes the component framework's debug flag, read only after the component
            // step has already run.
            LogUtil.init(Component.isDebug())

            SQLiteDatabase.loadLibs(context)

            // The database helper receives this adapter for decoding message strings; anything
            // MessageSerialization returns that is not a ChatPostMessage comes back as null.
            W6sDatabaseHelper.setProtobufMessageSerializer(object : IProtobufMessageSerializer {
                override fun deserializeMessage(messageData: String): ChatPostMessage? {
                    return MessageSerialization.deserializeMessage(messageData) as? ChatPostMessage
                }
            })

            // 异常日志
            configCrashLog()

            // Pixel sizes for 10dp and 8dp are computed once here and kept in DensityUtil's static
            // fields.
            DensityUtil.DP_1O_TO_PX = DensityUtil.dip2px(10f)
            DensityUtil.DP_8_TO_PX = DensityUtil.dip2px(8f)

            AlarmMangerHelper.initServiceGuardAlarm(context)

            AtWorkDirUtils.getInstance().initialAtworkDirPath(context)
            initChromeStetho(context);

            BasicNotificationManager.createNotificationChannels(context)

            // Registered on BaseApplicationLike.sApp rather than on the passed context, so this
            // step does not depend on context being an Application.
            BaseApplicationLike.sApp.registerActivityLifecycleCallbacks(AppActivityLifecycleListener())

            handleInitTingyun(context)

            ZebraManager.init(context)

            IESInflaterManager.getInstance().initIES(BaseApplicationLike.sApp)

            TbsFileManager.getInstance().checkAndInit(context)

            SVGAParser.shareParser().init(context)

            (context as? Application)?.let {
                HandyFloat.init(it)
            }

            EncryptCacheDisk.getInstance().revertNamePure = AtworkConfig.ENCRYPT_CONFIG.isRevertNamePure

            // Pinning sources are refreshed by a blocking domain-settings fetch; requestRemoteSync
            // reports success only when that fetch returns non-null settings.
            setHttpsSslPinningSourceFetchProvider(object : HttpsSslPinningSourceFetchProvider{
                override fun requestRemoteSync(): Boolean {
                   return DomainSettingsHelper.getInstance().getDomainSettingsAndUpdateDataSync(ctxApp) != null
                }
            })
        }
    }

    /**
     * Monitoring starts only when the BeeWorks config has a beeWorksTinYun section, that section
     * is enabled and its appKey is non-empty; each failed guard returns quietly. The log masks the
     * key and shows only the enabled flag.
     */
    private fun handleInitTingyun(context: Context) {
        if (BeeWorks.getInstance().config.beeWorksTinYun == null) {
            return
        }

        if (!BeeWorks.getInstance().config.beeWorksTinYun.enalbed) {
            return
        }

        if (StringUtils.isEmpty(BeeWorks.getInstance().config.beeWorksTinYun.appKey)) {
            return
        }

        LogUtil.e("tingyun key -> ***  enable -> ${BeeWorks.getInstance().config.beeWorksTinYun.enalbed}")

        TingyunManager.setLicenseKey(BeeWorks.getInstance().config.beeWorksTinYun.appKey).withLocationServiceEnabled(true).start(context)
    }

    /**
     * Loads Stetho by reflection only in test mode, so builds without it still start.
     * initializeWithDefaults is static, hence the null receiver in invoke; any failure, such as a
     * missing class, is printed and ignored.
     */
    fun initChromeStetho(context: Context) {
        if (AtworkConfig.TEST_MODE_CONFIG.isTestMode()) {
            try {

                // Stetho 通过反射加载, 仅在测试模式下初始化
                val Stetho = Class.forName("com.facebook.stetho.Stetho");
                val initialize = Stetho.getDeclaredMethod("initializeWithDefaults", Context::class.java)

                initialize.invoke(null, context)


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    private fun configCrashLog() {
        // The CrashExceptionHandler becomes the process-wide default for uncaught exceptions on
        // any thread that has no handler of its own.
        val _defaultHandler = CrashExceptionHandler()

        Thread.setDefaultUncaughtExceptionHandler(_defaultHandler)
    }


    /**
     * LeakCanary is installed only for an Application context with the developer flag on.
     */
    private fun handleLeakCanaryInstall(context: Context) {
        val app = context as? Application ?: return

        if (DevCommonShareInfo.isOpenLeakCanary(context)) {
            LeakCanary.install(app)
        }
    }


    private fun initComponent(app: Application) {
        // Uses "router" as the default scheme. The repeat-check interceptor drops identical routes
        // repeated within 1000 ms, module-change notices are delayed 200 ms, and modules register
        // automatically. Component.init then receives false as its first argument.
        val config = Config.with(app)
                .defaultScheme("router")
                .useRouteRepeatCheckInterceptor(true) // 是否打开路由重复跳转检查, 一段时间内相同的路由会被规避掉
                .routeRepeatCheckDuration(1000) // 路由重复检查有效间隔(单位毫秒), 配合上面的属性来使用
                .tipWhenUseApplication(true) // 在组件中使用 application 对象的时候是否提示
                .notifyModuleChangedDelayTime(200) // 通知模块改变的延迟时间, 单位: 毫秒
                .optimizeInit(true) // 是否打开初始化优化
                .autoRegisterModule(true) // 是否自动注册module
                .build()
        Component.init(false, config)
    }


}
