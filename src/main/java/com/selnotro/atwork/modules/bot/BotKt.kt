/*
 * These extensions decide how a bot is displayed and whether it belongs to a conversation. Display
 * info comes from the bot's attached source app first, then from an app lookup by the bot's id,
 * and finally from the bot's own fields. The variants differ only in where that lookup may look:
 * it may use the default remote policy, stay local, or run synchronously. Membership checks first
 * need a conversation id and type, and a bot without both counts as not added.
 */
package com.selnotro.atwork.modules.bot

import android.content.Context

import com.selnotro.atwork.infrastructure.model.SourceContext
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.infrastructure.model.bot.BotCommand
import com.selnotro.atwork.modules.app.manager.AppManager
import com.selnotro.atwork.modules.app.service.queryAppLocalOrNullSuspend
import com.selnotro.atwork.modules.app.service.queryAppOrNullSuspend
import com.selnotro.atwork.modules.bot.service.BotManager

suspend fun Bot.isAdded(context: Context, conversationContext: SourceContext? = null): Boolean {
    // Values from the bot's own target take precedence over the passed source context. If either
    // the id or the type cannot be resolved, the function returns false without querying.
    val conversationIdRequestTag = target?.participantId ?: conversationContext?.sourceId ?: return false
    val conversationTypeRequestTag = target?.participantType ?: conversationContext?.sourceParticipantType?.stringValue() ?: return false
    val botSourceConversation = BotManager.queryConversationBotLocal(context, conversationIdRequestTag, id)

    return botSourceConversation != null
}

fun Bot.isAddedFast(context: Context, conversationContext: SourceContext? = null): Boolean {
    val conversationIdRequestTag = target?.participantId ?: conversationContext?.sourceId ?: return false
    val conversationTypeRequestTag = target?.participantType ?: conversationContext?.sourceParticipantType?.stringValue() ?: return false

    // This is the same guard as in isAdded, but the lookup goes through queryConversationBotFast,
    // so the function can be called without suspending.
    val botSourceConversation = BotManager.queryConversationBotFast(conversationIdRequestTag, id)

    return botSourceConversation != null
}

suspend fun Bot.getIntro(context: Context): String {
    return getOptimumDisplayInfo(context).intro.orEmpty()
}

suspend fun Bot.getOptimumAvatar(context: Context): String {
    return getOptimumDisplayInfo(context).avatar.orEmpty()
}

suspend fun Bot.getOptimumName(context: Context): String {
   return getOptimumDisplayInfo(context).name.orEmpty()
}

suspend fun Bot.getOptimumSearchable(context: Context): List<String> {
    return getOptimumDisplayInfo(context).searchable.orEmpty()
}

suspend fun Bot.getOptimumDisplayInfo(context: Context): BotDisplayInfo {
    // The fallback order is source app, then the app query with forceRemote = false, then the
    // bot's own fields. As a result, a non-null result is always returned.
    return sourceApp?.toBotDisplayInfo(context)
        ?: AppManager.getInstance().queryAppOrNullSuspend(context, id, orgCode, forceRemote = false)?.toBotDisplayInfo(context)
        ?: toDisplayInfo()
}

suspend fun Bot.getOptimumSearchableLocal(context: Context): List<String> {
    return getOptimumDisplayInfoLocal(context).searchable.orEmpty()
}

suspend fun Bot.getOptimumDisplayInfoLocal(context: Context): BotDisplayInfo {
    // This lookup is local only, so it avoids the remote path that getOptimumDisplayInfo may take.
    return sourceApp?.toBotDisplayInfo(context)
        ?: AppManager.getInstance().queryAppLocalOrNullSuspend(id)?.toBotDisplayInfo(context)
        ?: toDisplayInfo()
}

fun Bot.getOptimumNameLocalSync(context: Context): String {
    return getOptimumDisplayInfoLocalSync(context).name.orEmpty()
}

fun Bot.getOptimumDisplayInfoLocalSync(context: Context): BotDisplayInfo {
    // This synchronous variant does not consult sourceApp and goes straight to the local app
    // lookup.
    return AppManager.getInstance().queryAppLocalSync(id)?.toBotDisplayInfo(context)
        ?: toDisplayInfo()
}


fun App.toBotDisplayInfo(context: Context): BotDisplayInfo {
    return BotDisplayInfo(id, getTitleI18n(context), avatar, getAppIntroI18n(context), getSearchableList(context))
}

fun App.getSearchableList(context: Context): List<String> {
    // Null parts are dropped before the keywords are appended. For example, title "Helper", pinyin
    // null, initial "H", enName null and keywords ["x"] give ["Helper", "H", "x"].
    return listOfNotNull(getTitleI18n(context), mAppPinYin, mAppInitial, mAppEnName) + mAppKeywords
}

fun BotCommand.getSearchableList(context: Context): List<String> {
    return listOfNotNull(getNameI18n(context), pinyin, initial, enName)
}

fun Bot.toDisplayInfo(): BotDisplayInfo {
    // The intro is null here, and the search terms are name, pinyin and initial, with nulls
    // removed.
    return BotDisplayInfo(id, name, avatar, null, listOfNotNull(name, pinyin, initial))
}

suspend fun String.getOptimumBotDisplayInfoOrNull(context: Context, conversationId: String?): BotDisplayInfo? {

    // The receiver string is used as the app id, and a found app always wins over the
    // conversation's bot.
    val appDisplayInfo = AppManager.getInstance().queryAppOrNullSuspend(context, this)?.toBotDisplayInfo(context)
    if (appDisplayInfo != null) {
        return appDisplayInfo
    }

    // This is reached only when no app matched, and it yields null if the conversation has no such
    // bot either.
    val bot = BotManager.queryConversationBotLocal(context, conversationId ?: return null, this)
    return bot?.toDisplayInfo()
}

///region Extensions for AppBundle
fun Bot.toAppBundle(): AppBundles {
    // Only the id, icon and name are copied from the bot before the bundle is marked by
    // setBotIncompleteSubstitute.
    val appBundles = AppBundles()
    appBundles.appId = id
    appBundles.mIcon = avatar
    appBundles.mBundleName = name
    appBundles.setBotIncompleteSubstitute()

    return appBundles
}

suspend fun Bot.deriveApp(context: Context): App? {
    // The result is null only when there is no source app and the query by id and orgCode finds
    // nothing.
    return sourceApp
            ?: AppManager.getInstance().queryAppOrNullSuspend(context, id, orgCode)
}
///endregion
