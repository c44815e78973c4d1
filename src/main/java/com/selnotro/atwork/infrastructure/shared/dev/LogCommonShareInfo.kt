/*
 * Developer log of the messages this device sent, kept as a JSON list in SharedPreferences.
 */
package com.selnotro.atwork.infrastructure.shared.dev

import android.content.Context

import com.selnotro.atwork.infrastructure.utils.PreferencesUtils

object LogCommonShareInfo {

    private const val SP_LOG = "SP_LOG_COMMON"

    private const val KEY_SENT_MSG_LOGS = "KEY_SENT_MSG_LOGS"

    fun getAllSentMsgLogs(context: Context): List<String> =
        PreferencesUtils.getStringList(context, SP_LOG, KEY_SENT_MSG_LOGS)
}
