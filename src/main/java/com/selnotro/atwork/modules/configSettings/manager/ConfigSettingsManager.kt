/*
 * The settings of one conversation or group (do not disturb, sticky, only the owner adds members,
 * private chat banned...): kept on this device per source id, type and business case in the login
 * user's preferences, and sent to or read from the server's conversation settings.
 */
package com.selnotro.atwork.modules.configSettings.manager

import android.content.Context
import com.google.gson.Gson
import com.selnotro.atwork.api.sdk.BaseCallBackNetWorkListener
import com.selnotro.atwork.api.sdk.BaseNetWorkListener
import com.selnotro.atwork.api.sdk.configSetting.conversationSetting.ConversionConfigSettingSyncNetService
import com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model.BatchConversionConfigSettings
import com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model.ConversionConfigSettingItem
import com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model.ConversionConfigSettingParticipant
import com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model.Translation
import com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model.request.ConversionConfigSettingRequest
import com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model.response.ConversionConfigSettingsResponse
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.setting.BusinessCase
import com.selnotro.atwork.infrastructure.model.setting.ConfigSetting
import com.selnotro.atwork.infrastructure.model.setting.SourceType
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.PreferencesUtils
import com.selnotro.atwork.manager.listener.BaseQueryListener
import com.velbevan.threadGear.HighPriorityCachedTreadPoolExecutor

/**
 * Local settings are stored as Gson JSON, one preference key per setting, in the login user's own
 * preferences file; the async variants and the server calls do their work on a pool thread and
 * call back on the main thread.
 */
object ConfigSettingsManager {

    private const val KEY_CONFIG_SETTING = "KEY_CONFIG_SETTING_"

    private const val KEY_TRANSLATION_CONFIG = "KEY_TRANSLATION_CONFIG_"

    private val context: Context
        get() = BaseApplicationLike.baseContext

    /**
     * Resolved on every call, so reads and writes go to the file of whoever is logged in at that
     * moment.
     */
    private fun spName() = PersonalShareInfo.getInstance().getPersonalSpName(context)

    /**
     * Built from the toString of each part: a type printing as T, a case printing as B and source
     * id "42" give KEY_CONFIG_SETTING_T_B_42; a null part prints as "null", so settings that have
     * null in the same places share one key.
     */
    private fun key(sourceId: String?, sourceType: SourceType?, businessCase: BusinessCase?) =
        "$KEY_CONFIG_SETTING${sourceType}_${businessCase}_$sourceId"

    /** the stored setting, or null when none was stored */
    fun querySessionSettingSync(configSetting: ConfigSetting): ConfigSetting? {
        // Only the source id, type and business case of the argument are used, as the lookup key;
        // its other fields do not affect the result.
        val value = PreferencesUtils.getString(context, spName(), key(configSetting.mSourceId, configSetting.mSourceType, configSetting.mBusinessCase))
        // A missing or empty value yields null, anything else is parsed back into a whole
        // ConfigSetting.
        return if (value.isNullOrEmpty()) null else Gson().fromJson(value, ConfigSetting::class.java)
    }

    fun querySessionSetting(configSetting: ConfigSetting, listener: (ConfigSetting?) -> Unit) {
        // The preference read runs on a pool thread; the listener gets the result on the main
        // thread.
        background({ querySessionSettingSync(configSetting) }) { listener(it) }
    }

    fun getConfigSettingFromDb(sourceId: String?, sourceType: SourceType, businessCase: BusinessCase, listener: BaseQueryListener<ConfigSetting?>) {
        // A ConfigSetting holding only the three key parts is enough for the lookup.
        querySessionSetting(ConfigSetting(sourceId, sourceType, businessCase)) { listener.onSuccess(it) }
    }

    fun insertOrUpdateConfigSetting(configSetting: ConfigSetting) {
        setSessionSettingLocalSync(listOf(configSetting))
    }

    /**
     * Each setting overwrites whatever was stored under its key, so of two settings with the same
     * key in one list, the later one stays.
     */
    fun setSessionSettingLocalSync(configSettings: List<ConfigSetting>): Boolean {
        configSettings.forEach {
            PreferencesUtils.putString(context, spName(), key(it.mSourceId, it.mSourceType, it.mBusinessCase), Gson().toJson(it))
        }
        return true
    }

    fun setSessionSettingLocal(configSetting: ConfigSetting, listener: (Boolean) -> Unit) {
        background({ setSessionSettingLocalSync(listOf(configSetting)) }) { listener(it) }
    }

    fun setLocalTranslationConfig(sessionId: String?, isOpen: Boolean, translation: Translation?) {
        // When the translation is closed or none is given, null is written under the session's key
        // in place of JSON.
        val value = if (isOpen && null != translation) Gson().toJson(translation) else null
        PreferencesUtils.putString(context, spName(), KEY_TRANSLATION_CONFIG + sessionId, value)
    }

    /** sends one conversation's settings; what the request leaves null keeps its default */
    fun setConversationSettingRemote(request: ConversionConfigSettingRequest, listener: BaseCallBackNetWorkListener) {
        // Participant and watches are copied even when null; the other fields are set only when
        // the request has a value for them.
        val item = ConversionConfigSettingItem().apply {
            participant = request.participant
            request.notifyEnabled?.let { notifyEnabled = it }
            request.stickyEnabled?.let { stickyEnabled = it }
            request.weixinSyncEnabled?.let { weixinSyncEnabled = it }
            request.translation?.let { translation = it }
            watches = request.watches
        }
        // One conversation is sent as a single-item list; a failed result goes to the shared error
        // handler, which reports to the same listener.
        background({ ConversionConfigSettingSyncNetService.setConversationsSetting(context, listOf(item)) }) {
            if (it.isRequestSuccess) listener.onSuccess() else NetworkHttpResultErrorHandler.handleHttpError(it, listener)
        }
    }

    fun getConversationSettingRemote(participant: ConversionConfigSettingParticipant, listener: BaseNetWorkListener<ConversionConfigSettingItem>) {
        val batch = BatchConversionConfigSettings(arrayListOf(participant))
        background({ ConversionConfigSettingSyncNetService.getBatchConversationsSetting(context, batch) }) {
            // The batch asks for one participant, so only the first returned conversation is used;
            // a success without any conversation is still handed to the error handler.
            val item = (it.resultResponse as? ConversionConfigSettingsResponse)?.result?.conversations?.firstOrNull()
            if (it.isRequestSuccess && null != item) listener.onSuccess(item) else NetworkHttpResultErrorHandler.handleHttpError(it, listener)
        }
    }

    /**
     * Runs work on the high-priority pool and posts its result to the main thread, so onMain may
     * touch views.
     */
    private fun <T> background(work: () -> T, onMain: (T) -> Unit) {
        HighPriorityCachedTreadPoolExecutor.getInstance().execute {
            val result = work()
            BaseApplicationLike.runOnMainThread { onMain(result) }
        }
    }
}
