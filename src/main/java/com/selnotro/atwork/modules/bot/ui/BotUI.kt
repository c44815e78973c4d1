/*
 * Renders a bot's name, intro and avatar into views, shows a "bot" label when an app lookup
 * reports a robot, and filters bots and commands against what the user types in an edit box. All
 * rendering goes through Bot.displayBotInfo. It records in the shared viewDisplayTags map which
 * bot each view combination last asked for, loads the display info in a coroutine, and drops
 * results that have been superseded. Webhook bots take their name and intro from botInfo, and may
 * use a bundled mipmap icon instead of a media image. Command matching strips a leading "@name"
 * mention with its non-breaking space, leading whitespace and an optional slash before comparing.
 */
@file:JvmName("BotUI")

package com.selnotro.atwork.modules.bot.ui

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.w6s.getCoroutineScope
import com.velbevan.ktx.string.isNotNullAndEmpty
import com.velbevan.workplus.skin.theme.core.skin.extension.toSkinDrawable
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.SourceContext
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.infrastructure.model.bot.BotCommand
import com.selnotro.atwork.infrastructure.utils.extension.dp2px
import com.selnotro.atwork.modules.app.service.AppUIRefreshEventObserver
import com.selnotro.atwork.modules.app.service.refreshAppUI
import com.selnotro.atwork.modules.bot.BotDisplayInfo
import com.selnotro.atwork.modules.bot.getOptimumDisplayInfo
import com.selnotro.atwork.modules.bot.getOptimumNameLocalSync
import com.selnotro.atwork.modules.chat.LabelViewWrapper
import com.selnotro.atwork.utils.ImageCacheHelper
import com.selnotro.atwork.utils.ImageViewUtil
import com.w6s.getCtxApp
import kotlinx.coroutines.launch

/**
 * Compared against botInfo.type by isWebhookApp to decide whether webhook-specific text replaces
 * the looked-up name and intro.
 */
val WEBHOOKTYPE = "webhook"

/**
 * 设置bot name
 */
fun TextView.setBotName(bot: Bot) {
    // Passed positionally as tvName, so only the name view is filled.
    bot.displayBotInfo(this)
}

/**
 * 设置bot intro
 */
fun TextView.setBotIntro(bot: Bot) {
    bot.displayBotInfo(tvIntro = this)
}

/**
 * 设置bot 头像
 */
fun ImageView.setBotAvatar(bot: Bot) {
    bot.displayBotInfo(ivAvatar = this)
}

/**
 * 获取展示的 htmap
 */
val viewDisplayTags = HashMap<String, String>()

/**
 * 更新 bot 展示的 信息
 */
@JvmOverloads
fun Bot.displayBotInfo(
    tvName: TextView? = null,
    ivAvatar: ImageView? = null,
    tvIntro: TextView? = null
) {
    // Any supplied view provides the context; when all three views are null, nothing is recorded
    // or loaded.
    val context = tvName?.context ?: ivAvatar?.context ?: tvIntro?.context ?: return
    //tag
    val viewKey =
        "${tvName?.hashCode()}${ivAvatar?.hashCode()}${tvIntro?.hashCode()}"
    // The key joins the hash codes of the given views, with "null" for absent ones. Storing the
    // bot id under it lets a later call for the same views supersede this one.
    viewDisplayTags[viewKey] = this.id

    // The lookup runs in the context's coroutine scope, so the views change only after it
    // completes.
    context.getCoroutineScope().launch {
        // 获取展示的 bot 信息
        val botDisplayInfo = getOptimumDisplayInfo(context)
        // If another bot was bound to the same views while loading, the ids differ and this result
        // is discarded, so a reused view never shows a stale bot.
        if (id == viewDisplayTags[viewKey]) {

            // For webhook bots, botInfo.desc and botInfo.showName replace the looked-up intro and
            // name; the avatar stays as loaded.
            if (isWebhookApp(botInfo.type)) {
                botDisplayInfo.intro = botInfo.desc
                botDisplayInfo.name = botInfo.showName
            }
            displayBotInfo(botDisplayInfo, tvName, tvIntro, ivAvatar)
        }
    }
}

/**
 * 展示 bot 的信息
 */
fun displayBotInfo(displayInfo: BotDisplayInfo, tvName: TextView?, tvIntro: TextView?, ivAvatar: ImageView?) {
    tvName?.text = displayInfo.name
    tvIntro?.text = displayInfo.intro
    // A null or empty intro hides the intro view, so callers need not manage its visibility.
    tvIntro?.isVisible = displayInfo.intro.isNotNullAndEmpty()
    val avatar = ivAvatar ?: return
    // Avatars starting with "icon_webhook_bot" name bundled drawables rather than media ids, so
    // they skip the image cache.
    if (isLocalWebhookIcon(displayInfo.avatar)) {
        avatar.setWebhookIcon(displayInfo.avatar)
        return
    }
    ImageCacheHelper.displayImageByMediaId(
        displayInfo.avatar,
        avatar,
        ImageCacheHelper.getAppImageOptions()
    )
}

/**
 * 刷新 bot label
 */
fun refreshAppBotLabelUI(textView: TextView, appId: String, block: (Boolean) -> Unit) {

    // The observer below controls visibility; block receives true only when the app is a robot.
    textView.refreshAppUI(
        appId, null,
        object : AppUIRefreshEventObserver {
            // The label stays hidden while the lookup is pending, so no label from an earlier
            // binding is shown.
            override fun refreshUIPlaceholder() {
                textView.isVisible = false
            }

            override fun refreshUISuccess(app: App) {
                // 是机器人时展示 label
                if (app.mIsRobot
                ) {
                    textView.setBotLabel()
                    textView.isVisible = true
                    block.invoke(true)
                } else {
                    textView.isVisible = false
                    block.invoke(false)
                }
            }

            override fun refreshUIFail() {
                textView.isVisible = false
                block.invoke(false)
            }
        })
}

/**
 * 刷新 session bot label
 */
fun refreshSessionBotLabelUI(refreshKey: String, labelViewWrapper: LabelViewWrapper, session: Session) {
    val context = labelViewWrapper.parentLabel.context

    val parentLabel = labelViewWrapper.parentLabel
    val tvLabel = labelViewWrapper.tvLabel

    // The session id is looked up as an app id within the session's org.
    parentLabel.refreshAppUI(session.id, session.orgId, object : AppUIRefreshEventObserver {
        // Results apply only while the parent's tag still equals refreshKey; a view rebound to
        // another session ignores them.
        override fun matchRefreshKey() = refreshKey == parentLabel.tag

        override fun refreshUIPlaceholder() {
            hideViewLabel()
        }

        override fun refreshUISuccess(app: App) {
            // Parent and label are shown together only for robots; every other outcome hides both.
            if (app.mIsRobot) {
                //机器人
                showViewLabel()
                tvLabel.setBotLabel()
            } else {
                hideViewLabel()
            }
        }

        override fun refreshUIFail() {
            hideViewLabel()
        }

        private fun hideViewLabel() {
            parentLabel.isVisible = false
            tvLabel.isVisible = false
        }

        private fun showViewLabel() {
            parentLabel.isVisible = true
            tvLabel.isVisible = true
        }
    })


}

/**
 * 设置 bot label
 */
fun TextView.setBotLabel() {
    text = context.resources.getString(R.string.bot)
    setTextColor(context.getColor(R.color.white))
    // The background is resolved through the skin theme, so it follows the active theme.
    background = R.drawable.skin_shape_secondary_radius_4.toSkinDrawable(context)
    setPadding(4f.dp2px, 2f.dp2px, 4f.dp2px, 2f.dp2px)
}

/**
 * 编辑框内容是否匹配 bot name
 */
fun anyBotsMatchSearch(editText: EditText, bots: List<Bot>): Boolean {
    // An empty edit box returns the whole list, so this is true whenever bots is non-empty.
    val filterBots = editText.filterBotsMatchSearch(bots)
    return filterBots.isNotEmpty()
}

/**
 * 编辑框内容是否匹配 bot command name
 */
fun anyBotCommandsMatchSearch(editText: EditText, bot: Bot?, commands: List<BotCommand>): Boolean {
    val filterCommands = editText.filterBotCommandsMatchSearch(bot, commands)
    return filterCommands.isNotEmpty()
}

/**
 * 编辑框内容是否匹配 bot name
 */
fun EditText.filterBotsMatchSearch(bots: List<Bot>): List<Bot> {
    // 为空 全展示
    if (text.isNullOrEmpty()) {
        return bots
    }
    // Leading spaces are removed, then one "/", then one "@": "  /@ab" becomes "ab", while "@/ab"
    // becomes "/ab". Bots whose local name resolves to null never match; others match by
    // case-insensitive substring.
    var botName = text.toString().trimStart()
    botName = botName.removePrefix("/")
    botName = botName.removePrefix("@")
    val botsFilter = arrayListOf<Bot>()
    bots.forEach {
        val showName = it.getOptimumNameLocalSync(context)
        if (showName != null && showName.contains(botName, ignoreCase = true)) {
            botsFilter.add(it)
        }
    }
    return botsFilter
}


/**
 * 编辑框内容是否匹配 bot command name
 * note：text 包含 @ 和 /
 */
fun EditText.filterBotCommandsMatchSearch(bot: Bot?, commands: List<BotCommand>): List<BotCommand> {
    // 为空 全展示
    if (text.isNullOrEmpty()) {
        return commands
    }
    var botText = text
    // With a selected bot, its "@name" mention followed by a non-breaking space is removed first.
    // For example, "@Helper", a non-breaking space and "/we" becomes "/we", and then "we".
    var filterStr = if (null != bot) {
        botText.removePrefix("@${bot.getOptimumNameLocalSync(context)}\u00a0")
    } else {
        botText.toString()
    }
    filterStr = filterStr.trimStart()
    // 删除 /
    filterStr = filterStr.removePrefix("/")
    val commandFilters = arrayListOf<BotCommand>()
    commands.forEach {
        // A case-insensitive substring test against the localized name; an empty filter keeps
        // every command.
        if (it.getNameI18n(context).contains(filterStr, ignoreCase = true)) {
            commandFilters.add(it)
        }

    }
    return commandFilters

}

/**
 * 是否 webhook app
 */
fun isWebhookApp(type: String?): Boolean {
    // A null type never counts as webhook.
    return type == WEBHOOKTYPE
}

/**
 * 是否 webhook 本地 icon
 */
fun isLocalWebhookIcon(avatar: String?): Boolean {
    if (avatar == null) {
        return false
    }
    return avatar.startsWith("icon_webhook_bot")
}

/**
 * 设置 webhook local icon
 */
fun ImageView.setWebhookIcon(avatar: String?) {
    val iconName = avatar ?: return
    // The avatar string is used as a mipmap name in the app package; getIdentifier returns 0 when
    // no such resource exists.
    val iconResId = getCtxApp().resources.getIdentifier(iconName, "mipmap", getCtxApp().packageName)
    setImageResource(iconResId)
    //进行圆角
    ImageViewUtil.setRect(this, 4F)
}

/**
 * 获取 webhook from 显示文本
 */
fun webhookFrom(conversationContext: SourceContext): String =
    getCtxApp().resources.getString(R.string.session)

/**
 * 用户输入的 command 是否和实际 command 相同
 */
fun filterBotCommandMatchSearchTotally(context: Context, text: String?, bot: Bot?, commands: List<BotCommand>,
                                       considerSlash: Boolean): BotCommand? {
    // Null or empty input never matches a command.
    if (text.isNullOrEmpty()) {
        return null
    }

    // With considerSlash, the typed text must include the slash. Without it, the slash is stripped
    // from both sides, so "help" and "/help" both match a command named "/help".
    val filterCommand = if (considerSlash) {
        getCommandEntering(context, text, bot)
    } else {
        getCommandWithoutSlashEntering(context, text, bot)
    }

    commands.forEach {

        var targetCommand = it.getNameI18n(context)

        if (!considerSlash) {
            targetCommand = targetCommand.removePrefix("/")
        }

        // Exact, case-sensitive equality; the first command in list order wins.
        if (targetCommand == filterCommand) {
            return it
        }

    }

    return null
}

/**
 * 获取输入的 command （编辑时）
 */
private fun EditText.getCommandWithoutSlashEntering(bot: Bot?): CharSequence {
    // Null text is treated as an empty string.
    return getCommandWithoutSlashEntering(context, text?.toString() ?: "", bot)
}

/**
 * 获取输入的 command （编辑时）
 */
private fun getCommandWithoutSlashEntering(context: Context, searchStr: String, bot: Bot?): CharSequence {
    // The slash is removed only after the mention and leading whitespace are gone.
    return getCommandEntering(context, searchStr, bot).removePrefix("/")
}

/**
 * 获取输入的 command （编辑时）
 */
private fun getCommandEntering(context: Context, searchStr: String, bot: Bot?): CharSequence {
    var botText = searchStr
    var filterStr = if (null != bot) {
        botText.removePrefix("@${bot.getOptimumNameLocalSync(context)}\u00a0")
    } else {
        botText
    }
    // Only leading whitespace is trimmed, so trailing text such as "/help x" fails an exact match
    // with "/help".
    filterStr = filterStr.trimStart().toString()
    return filterStr
}
