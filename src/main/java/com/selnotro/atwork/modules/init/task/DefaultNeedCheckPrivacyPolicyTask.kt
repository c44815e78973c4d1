/*
 * Runs a fixed sequence of app start-up initialisations as an IInitTask. The task reports blocking
 * application init and requiring the privacy policy check, with priority 0. action() calls each
 * private step in order on the calling thread. Most steps hand a label and a block to actionChild,
 * which receives the same context each time. The translation steps read Base64-encoded settings
 * from DomainSettingsManager and write the parsed result into the shared BeeWorks and AtworkConfig
 * state before the translator is set up.
 */
package com.selnotro.atwork.modules.init.task

import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.velbevan.workplus.amap.AmapManager
import com.velbevan.workplus.amap.WorkPlusLocationManager
import com.velbevan.workplus.init.IInitTask
import com.velbevan.workplus.notification.UpsManager
import com.velbevan.workplus.skin.theme.SkinThemeManager
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.beeworks.BeeWorksHelper
import com.selnotro.atwork.infrastructure.beeworks.BeeWorksTextTranslate
import com.selnotro.atwork.infrastructure.beeworks.voice.BeeworksVoice
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import com.selnotro.atwork.infrastructure.model.translate.TextTranslateSdk
import com.selnotro.atwork.infrastructure.model.translate.TextTranslateSdkType
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.AtWorkDirUtils
import com.selnotro.atwork.infrastructure.utils.ImLogger
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.infrastructure.utils.Logger
import com.selnotro.atwork.infrastructure.utils.encryption.Base64Util
import com.selnotro.atwork.modules.bugFix.manager.W6sBugFixCoreManager
import com.selnotro.atwork.modules.step.StepCounterManager
import com.selnotro.translate.Translator
import com.w6s.ctxApp
import java.util.Locale

/**
 * 默认需要检查隐私政策的初始化 Task
 *
 **/
class DefaultNeedCheckPrivacyPolicyTask: IInitTask {

    override var name = "DefaultNeedCheckPrivacyPolicyTask"

    override var blockApplicationInit: Boolean = true

    override var blockApplicationAttachBaseContext: Boolean = false

    override var blockSplashInit: Boolean = false

    override var needCheckPrivacyPolicy: Boolean = true

    override var priority: Int = 0

    /**
     * Steps run one after another in this exact order, so any step that reads AtworkConfig or
     * BeeWorks state sees what the earlier steps wrote.
     */
    override fun action(context: Context) {
        LogUtil.i("[init] run DefaultNeedCheckPrivacyPolicyTask\n")
        actionInitSkinThemeManager(context)
        actionInitX5(context)
        actionInitLocation(context)
        actionInitPush(context)
        actionInitModifyDeviceSettings(context)
        actionInitVoiceTranslate(context)
        actionInitTextTranslate(context)
        actionInitFaceBio(context)
        actionInitLive(context)
        actionInitOther(context)
        actionInitFileAlbumService(context)
        actionInitStepCounterManager(context)


        LogUtil.i("[init] done run DefaultNeedCheckPrivacyPolicyTask\n")
    }

    private fun actionInitSkinThemeManager(context: Context) {
        actionChild(context, "skinThemeManager") {
            // The skin root directory from AtWorkDirUtils is registered before
            // SkinThemeManager.init runs, and that order is kept.
            SkinThemeManager.setSkinRootPath(AtWorkDirUtils.getInstance().skinThemeDir)
            SkinThemeManager.init(context)
        }
    }

    private fun actionInitX5(context: Context) {
        actionChild(context, "x5") {

        }
    }

    private fun actionInitLocation(context: Context) {
        actionChild(context, "高德定位") {
            // runCatching discards any failure from the Amap init, so the WorkPlus location block
            // below is still reached.
            runCatching {
                AmapManager.getInstance().init(context)
            }
        }
        actionChild(context, "workplus定位") {
            // Uses the application held in BaseApplicationLike.sApp rather than the context passed
            // in.
            WorkPlusLocationManager.getInstance().init(BaseApplicationLike.sApp)
        }
    }

    private fun actionInitUmeng(context: Context) {
    }

    private fun actionInitPush(context: Context) {
        actionChild(context, "推送服务") {
            // Push start-up takes the application from AtworkApplicationLike.sApp, not the context
            // argument.
            UpsManager.UpsInstance.getInstance().startUpsPush(AtworkApplicationLike.sApp)
        }
    }

    private fun actionInitModifyDeviceSettings(context: Context) {
        actionChild(context, "modifyDeviceSettings 请求") {
            AtworkApplicationLike.modifyDeviceSettings()
        }
    }

    private fun actionInitVoiceTranslate(context: Context) {
        runCatching {
            actionChild(context, "语音翻译服务") {
                // The env value "VOICE_TRANSLATE_CONFIG" is Base64-decoded, and TextUtils.isEmpty
                // treats both null and "" as absent. Only a present config replaces beeworksVoice
                // in the BeeWorks config, after which VOICE_CONFIG.parse() re-reads it.
                val remoteConfig =
                    Base64Util.decode2Str(DomainSettingsManager.getInstance().getEnvValue("VOICE_TRANSLATE_CONFIG"))
                if (!TextUtils.isEmpty(remoteConfig)) {
                    BeeWorks.getInstance().config.beeworksVoice = BeeWorksHelper.createInstance(
                        remoteConfig,
                        BeeworksVoice::class.java
                    )
                    AtworkConfig.VOICE_CONFIG.parse()
                }
                // Called whether or not a remote voice config was found, so the voice settings
                // already held are used when none is set.
                AtworkConfig.openVoiceTranslate()
            }


        }.exceptionOrNull()?.run {
            Log.e("beeworks", "init voice translate error: " + Log.getStackTraceString(this))
        }
    }

    private fun actionInitTextTranslate(context: Context) {
        runCatching {
            actionChild(context, "文本翻译服务") {
                // Same decoding path as the voice config, keyed by "TEXT_TRANSLATE_CONFIG".
                val remoteConfig =
                    Base64Util.decode2Str(DomainSettingsManager.getInstance().getEnvValue("TEXT_TRANSLATE_CONFIG"))
                if (!TextUtils.isEmpty(remoteConfig)) {
                    val translate = BeeWorksHelper.createInstance(remoteConfig, BeeWorksTextTranslate::class.java)
                    // Only a non-null config whose isLegal is true replaces TEXT_TRANSLATE_SDK.
                    // The type string is uppercased with the default locale before the enum
                    // lookup, so "abc" is looked up as "ABC". valueOf throws
                    // IllegalArgumentException when no TextTranslateSdkType constant has that
                    // name.
                    if (translate != null && translate.isLegal) {
                        AtworkConfig.TEXT_TRANSLATE_SDK = TextTranslateSdk(
                            TextTranslateSdkType.valueOf(translate.mType.uppercase(Locale.getDefault())),
                            translate.key,
                            translate.secret,
                            translate.translateUrl
                        )
                    }
                }

                // The translator is configured only when openTextTranslate() returns true. It uses
                // whatever TEXT_TRANSLATE_SDK holds at that point, which is the earlier value if
                // no legal remote config was applied.
                if (AtworkConfig.openTextTranslate()) {
                    Log.e("beeworks", AtworkConfig.TEXT_TRANSLATE_SDK.mSdkType.toString())
                    Translator.getInstance().setSdk(AtworkConfig.TEXT_TRANSLATE_SDK.mSdkType)
                    Translator.getInstance().getTranslator().init(context, AtworkConfig.TEXT_TRANSLATE_SDK.mKey)
                }
            }
        }.exceptionOrNull()?.run {
            Log.e("beeworks", "init text translate error: " + Log.getStackTraceString(this))
        }
    }

    private fun actionInitFaceBio(context: Context) {
        actionChild(context, "人脸服务") {

        }
    }

    private fun actionInitFileAlbumService(context: Context) {
        actionChild(context, "相册服务") {

        }
    }

    private fun actionInitStepCounterManager(context: Context) {
        actionChild(context, "记步服务") {
            (context as? Application)?.let {
                StepCounterManager.init(it)
            }
        }
    }

    private fun actionInitLive(context: Context) {
    }

    private fun actionInitOther(context: Context) {
        actionChild(context, "其他服务") {
            // Logger and ImLogger are both pointed at the same log directory from AtWorkDirUtils.
            Logger.setLogFilePath(AtWorkDirUtils.getInstance().getLOG())
            ImLogger.setLogFilePath(AtWorkDirUtils.getInstance().getLOG())

            // The dirty-file check gets ctxApp rather than the context argument.
            W6sBugFixCoreManager.checkRemoveDirtyFiles(ctxApp)
        }
    }
}
