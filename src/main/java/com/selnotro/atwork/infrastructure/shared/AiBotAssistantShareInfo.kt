/*
 * Keeps the bot-assistant list in memory and as Gson JSON in a preferences file named after the
 * logged-in user. Setting a non-null list updates both copies. Getting reads storage only while
 * the memory copy is null, so after a restart the first get rebuilds the list and later gets reuse
 * it.
 */
package com.selnotro.atwork.infrastructure.shared

import android.text.TextUtils

import com.selnotro.atwork.infrastructure.model.bot.BotAssistant
import com.selnotro.atwork.infrastructure.utils.PreferencesUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.w6s.ctxApp

class AiBotAssistantShareInfo {

    companion object {
        val INSTANCE = AiBotAssistantShareInfo()
    }

    private var botAssistants: ArrayList<BotAssistant>? = null

    private val KEY_AI_BOT_ASSISTANT_DATA = "KEY_AI_BOT_ASSISTANT_DATA"

    fun setAiBotAssistant(bots: ArrayList<BotAssistant>?) {
        botAssistants = bots
        // A null argument clears only the memory copy, so the stored JSON remains and the next get
        // reloads it.
        bots?.let {
            PreferencesUtils.putString(ctxApp, getLoginUserSpName(), KEY_AI_BOT_ASSISTANT_DATA, Gson().toJson(bots))
        }
    }

    fun getAiBotAssistant(): ArrayList<BotAssistant>? {
        if (botAssistants == null) {
            val string: String = PreferencesUtils.getString(ctxApp, getLoginUserSpName(), KEY_AI_BOT_ASSISTANT_DATA)
            // An empty stored string leaves the cache null, so every later get reads storage again
            // until data is saved.
            if (!TextUtils.isEmpty(string)) {
                botAssistants = Gson().fromJson(string, object : TypeToken<ArrayList<BotAssistant?>?>() {}.type)
            }
        }
        return botAssistants
    }

    /**
     * The user id is joined with a suffix constant, so each user gets a separate preferences file,
     * for example user "u1" gives "u1_sp_in_ai_bot_assistant".
     */
    private fun getLoginUserSpName(): String = LoginUserInfo.getInstance().getLoginUserId(ctxApp) + SP_IN_PRIVATE_DISCUSSION_JOIN_APPLY
}
