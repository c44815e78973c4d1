/*
 * Developer switches kept in SharedPreferences: DoraemonKit, LeakCanary, the Wangsu speed-up and
 * the offline-message session strategy.
 */
package com.selnotro.atwork.infrastructure.shared.dev

import android.content.Context

import com.selnotro.atwork.infrastructure.utils.PreferencesUtils

/**
 * Each switch is a Boolean in the same preferences file and reads as false until its setter stores
 * true, so a cleared file turns all four off.
 */
object DevCommonShareInfo {

    private const val SP_DEV = "SP_DEV_COMMON"

    /**
     * Changing a key's text leaves earlier saved switches unread, so they fall back to false.
     */
    private const val KEY_DORAEMON_KIT = "KEY_DORAEMON_KIT"
    private const val KEY_LEAK_CANARY = "KEY_LEAK_CANARY"
    private const val KEY_WANGSU_SCE = "KEY_WANGSU_SCE"
    private const val KEY_OFFLINE_MESSAGE_SESSION_STRATEGY = "KEY_OFFLINE_MESSAGE_SESSION_STRATEGY"

    /**
     * Each getter asks PreferencesUtils on every call; nothing here keeps a copy of the value.
     */
    fun isOpenDoraemonKit(context: Context) = PreferencesUtils.getBoolean(context, SP_DEV, KEY_DORAEMON_KIT, false)

    /**
     * Setters write to the same file and key their getters read; each returns whatever
     * PreferencesUtils.putBoolean returns.
     */
    fun setOpenDoraemonKit(context: Context, open: Boolean) = PreferencesUtils.putBoolean(context, SP_DEV, KEY_DORAEMON_KIT, open)

    fun isOpenLeakCanary(context: Context) = PreferencesUtils.getBoolean(context, SP_DEV, KEY_LEAK_CANARY, false)

    fun setOpenLeakCanary(context: Context, open: Boolean) = PreferencesUtils.putBoolean(context, SP_DEV, KEY_LEAK_CANARY, open)

    fun isOpenWangsuSce(context: Context) = PreferencesUtils.getBoolean(context, SP_DEV, KEY_WANGSU_SCE, false)

    fun setOpenWangsuSce(context: Context, open: Boolean) = PreferencesUtils.putBoolean(context, SP_DEV, KEY_WANGSU_SCE, open)

    fun isOpenOfflineMessageSessionStrategy(context: Context) = PreferencesUtils.getBoolean(context, SP_DEV, KEY_OFFLINE_MESSAGE_SESSION_STRATEGY, false)

    fun setOpenOfflineMessageSessionStrategy(context: Context, open: Boolean) = PreferencesUtils.putBoolean(context, SP_DEV, KEY_OFFLINE_MESSAGE_SESSION_STRATEGY, open)
}
