/*
 * Keeps the Lite binding (the company domain bound by QR code) on the device and lays it over the
 * BeeWorks settings each time they load: its domain id and server addresses replace the bundled
 * ones. parseBindConfig recognises a scanned Lite QR text.
 */
package com.selnotro.atwork.modules.lite.manager

import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.shared.CommonShareInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.infrastructure.utils.PreferencesUtils
import com.selnotro.atwork.modules.lite.module.LiteBindConfig

object LiteManager {

    private const val KEY_LITE_BIND_CONFIG = "KEY_LITE_BIND_CONFIG"

    fun getBindConfig(): LiteBindConfig? {
        val json = PreferencesUtils.getString(BaseApplicationLike.baseContext, CommonShareInfo.SP_COMMON, KEY_LITE_BIND_CONFIG)
        if (json.isNullOrEmpty()) {
            return null
        }
        return JsonUtil.fromJson(json, LiteBindConfig::class.java)
    }

    /** Stores the binding and applies it to the loaded settings at once. */
    fun updateBindConfig(liteBindConfig: LiteBindConfig) {
        PreferencesUtils.putString(BaseApplicationLike.baseContext, CommonShareInfo.SP_COMMON, KEY_LITE_BIND_CONFIG, JsonUtil.toJson(liteBindConfig))
        processBeeWork(BeeWorks.getInstance(), liteBindConfig)
    }

    fun clearConfigs() {
        PreferencesUtils.putString(BaseApplicationLike.baseContext, CommonShareInfo.SP_COMMON, KEY_LITE_BIND_CONFIG, null)
    }

    /**
     * Lays liteBindConfig, or the stored binding when it is null, over beeWorks; without a binding
     * the settings stay as loaded.
     */
    fun processBeeWork(beeWorks: BeeWorks, liteBindConfig: LiteBindConfig?) {
        val config = liteBindConfig ?: getBindConfig() ?: return
        config.apiUrl?.takeIf { it.isNotEmpty() }?.let { beeWorks.config.apiUrl = it }
        config.imHost?.takeIf { it.isNotEmpty() }?.let { beeWorks.config.imHost = it }
        config.adminUrl?.takeIf { it.isNotEmpty() }?.let { beeWorks.config.adminUrl = it }
        config.domainId?.takeIf { it.isNotEmpty() }?.let { beeWorks.config.domainId = it }
        AtworkConfig.initConfig(BaseApplicationLike.baseContext, beeWorks)
    }

    /** The binding a scanned Lite QR text carries, or null when the text is no Lite QR. */
    fun parseBindConfig(text: String?): LiteBindConfig? {
        if (text.isNullOrEmpty() || !text.trimStart().startsWith("{")) {
            return null
        }
        val config = runCatching { JsonUtil.fromJson(text, LiteBindConfig::class.java) }.getOrNull() ?: return null
        return config.takeIf { !it.domainId.isNullOrEmpty() && !it.apiUrl.isNullOrEmpty() }
    }
}
