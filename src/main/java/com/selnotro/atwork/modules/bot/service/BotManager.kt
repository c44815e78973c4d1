/*
 * Coordinates bot lookups for conversations and apps by layering an in-memory list of accessible
 * bot apps and BotCache over the local database and remote calls. Read paths try the cache first,
 * then the database (filling the cache), then the server (overwriting the cache). Flow variants
 * emit the local result first and can emit a remote result after it. Access filtering keeps only
 * bots whose id matches an accessible app id, and callback wrappers run these calls in the scope
 * from getCoroutineScope(context) and pass each result to the block.
 */
package com.selnotro.atwork.modules.bot.service

import android.content.Context

import com.selnotro.atwork.api.sdk.bot.model.BotActionClickRequest
import com.selnotro.atwork.api.sdk.bot.model.KeyValue
import com.selnotro.atwork.api.sdk.bot.model.QueryBotCommandsRequest
import com.selnotro.atwork.infrastructure.model.SourceContext
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.infrastructure.model.bot.BotCommandBearer
import com.selnotro.atwork.infrastructure.model.chatDetail.ChatDetailFeature
import com.selnotro.atwork.infrastructure.newmessage.model.BotAction
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.modules.app.manager.AppManager
import com.selnotro.atwork.modules.app.service.queryAllAccessBotsSuspend
import com.selnotro.atwork.modules.bot.createBotChatDetailFeature
import com.selnotro.atwork.modules.bot.splitBotPermissionGroup
import com.selnotro.atwork.modules.bot.toBot
import com.selnotro.atwork.modules.bot.data.local.cache.BotCache
import com.selnotro.atwork.modules.bot.data.local.localBatchPutBotCommandBearerListAndClean
import com.selnotro.atwork.modules.bot.data.local.localBotCommandList
import com.selnotro.atwork.modules.bot.data.local.localGetConversationBots
import com.selnotro.atwork.modules.bot.data.remote.remoteQueryAllBotAppsSync
import com.selnotro.atwork.modules.bot.data.remote.remoteQueryBotCommandsSync
import com.selnotro.atwork.modules.bot.data.remote.remoteQueryConversationBotsSync
import com.selnotro.atwork.modules.bot.data.remote.remoteBotActionClickSync
import com.w6s.getCoroutineScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object BotManager {

    /**
     * Last fetched list of accessible bot apps. Null means it has never been fetched. After the
     * first fetch the same list instance is kept, and each refresh clears and refills it.
     */
    internal var allAccessBotApps: ArrayList<App>? = null




    /**
     * Clears only BotCache. allAccessBotApps is left as it is, so the accessible-app list survives
     * a clear.
     */
    fun clear() {
        BotCache.clear()
    }


    /**
     * When cache is on and a list is held, this emits a copy of that list first. If
     * updateBackground is also true, a second emission follows with freshly queried apps. For
     * example, cache=true with updateBackground=true yields two emissions, while cache=false
     * yields a single remote-backed emission.
     */
    fun queryAllAccessBotAppsFlow(cache: Boolean = true, updateBackground: Boolean = false): Flow<List<App>> = flow {

        val cacheAllAccessBotApps = allAccessBotApps
        if (cache && cacheAllAccessBotApps != null) {
            // Copying keeps collectors from seeing the shared list change when a later refresh
            // clears and refills it.
            emit(cacheAllAccessBotApps.toList())
            if (!updateBackground) {
                return@flow
            }
        }

        // Passing false forces the remote query, which also rewrites allAccessBotApps.
        emit(queryAllAccessBotAppsSuspend(false))


    }

    // 优先从 cache中 获取
    suspend fun queryAllAccessBotAppsSuspend(cache: Boolean = true) : List<App> {
        // A local snapshot is read so that the null check and the return use the same value.
        val cacheAllAccessBotApps = allAccessBotApps
        if (cache && cacheAllAccessBotApps != null) {
            return cacheAllAccessBotApps
        }

        // This local name shadows the field, which is reached through this in the lines below.
        val allAccessBotApps = AppManager.getInstance().queryAllAccessBotsSuspend()
        if (this.allAccessBotApps == null) {
            this.allAccessBotApps = arrayListOf()
        }
        // The held list is refilled in place instead of the reference being replaced, so any
        // holder of the old reference sees the new contents.
        this.allAccessBotApps?.apply {
            clear()
            addAll(allAccessBotApps)
        }


        // On a refresh the fetched list is returned. On a cache hit the held field itself is
        // returned.
        return allAccessBotApps
    }


    /**
     * 只查询 cache, 从缓存快速获取 bot
     **/
    fun queryConversationBotFast(participantId: String, botId: String): Bot? {
        // Returns null whenever BotCache has no entry, and never reads the database or the
        // network.
        return BotCache.getConversationBot(participantId, botId)
    }




    /**
     * The cached bot list for the conversation is checked first. Only when no list is cached is
     * the database read on Dispatchers.IO, and that read also fills the cache.
     */
    suspend fun queryConversationBotLocal(context: Context, participantId: String, botId: String): Bot? {

        // 如果 botId 是该会话id, 说明是会话本身, 返回 null
        if (botId == participantId) {
            return null
        }



        val cacheConversationBotList = BotCache.getConversationBots(participantId)
        cacheConversationBotList?.let {
            // A cached list ends the search even when it lacks botId, so the result is null
            // without a database read.
            return@queryConversationBotLocal it.find { botId == it.id }
        }

        return withContext(Dispatchers.IO) {
            getConversationBotsLocalSync(participantId).find { botId == it.id }
        }

    }


    /**
     * Runs the remote add on IO and emits the returned bot list once. Failures reach the
     * collector.
     */
    fun addBot(context: Context, bot: Bot, conversationContext: SourceContext): Flow<List<Bot>> = {
        AddBotCallable(conversationContext, context, bot).invoke()
    }.asFlow().flowOn(Dispatchers.IO)

    /**
     * Emits Unit once after the remote removal returns.
     */
    fun removeBot(context: Context, bot: Bot, conversationContext: SourceContext): Flow<Unit> = {
        RemoveBotAction(conversationContext, context, bot).invoke()

        Unit
    }.asFlow().flowOn(Dispatchers.IO)

    /**
     * Always emits the cached-or-database list first, and this first emission may be empty. With
     * comboRemote, a second emission carries the server list, which also replaces BotCache's entry
     * for participantId.
     */
    fun queryConversationBotsOrNullFlow(context: Context, participantId: String, participantType: String, comboRemote: Boolean = false, isOwnerOrAdmin: Boolean = false): Flow<List<Bot>> = flow {

        emit(getConversationBotsLocalSync(participantId))

        if (comboRemote) {
            emit(queryBotsRemoteSuspend(context, participantId, participantType, isOwnerOrAdmin))
        }


    }.flowOn(Dispatchers.IO)


    // 出错时返回 null
    suspend fun queryConversationBotsOrNullSuspend(context: Context, participantId: String, participantType: String, forcedRemote: Boolean = false): List<Bot>? {
        return runCatching {
            queryConversationBotsSuspend(context, participantId, participantType, forcedRemote)
        }.getOrNull()
    }


    /**
     * Local data is used only when it is non-empty. An empty local list is treated like no data
     * and leads to a remote query, as forcedRemote=true does. The remote call uses
     * isOwnerOrAdmin's default of false.
     */
    suspend fun queryConversationBotsSuspend(context: Context, participantId: String, participantType: String, forcedRemote: Boolean = false): List<Bot> {

        if (!forcedRemote) {
            val localBots = getConversationBotsLocalSync(participantId).takeIf { it.isNotEmpty() }
            if (localBots != null) {
                return localBots
            }
        }

        return queryBotsRemoteSuspend(context, participantId, participantType)
    }

    // 优先从 cache 获取, 否则读取本地数据库并放入 cache
    internal fun getConversationBotsLocalSync(participantId: String): List<Bot> {
        val cacheBots = BotCache.getConversationBots(participantId)
        if (cacheBots != null) {
            return cacheBots
        }

        // The database result is cached even when empty. Later calls then return that empty list
        // from BotCache without reading the database again.
        val dbBots = localGetConversationBots(participantId)
        BotCache.putBots(participantId, dbBots)
        return dbBots
    }

    /**
     * Once both sources have emitted, every new emission from either one produces a fresh filtered
     * list. This can happen several times as the local, remote and background app results arrive.
     */
    fun queryConversationAccessBotsOrNullFlow(context: Context, participantId: String, participantType: String, comboRemote: Boolean = false, isOwnerOrAdmin: Boolean = false): Flow<List<Bot>> {

        return queryConversationBotsOrNullFlow(context, participantId, participantType, comboRemote, isOwnerOrAdmin)
                .combine(queryAllAccessBotAppsFlow(updateBackground = true)) { bots, apps ->
                    bots to apps
                }.map { (bots, apps) ->

                    bots.filter { bot ->
                        apps.any {
                            // Example: bots with ids a, b and c against apps with ids b, c and d
                            // leave b and c.
                            it.id == bot.id
                        }
                    }

                }
    }

    /**
     * 将所有 bot 切割为 《允许成员权限》和《允许群管理员权限》两组, 用于设置界面展示
     */
    fun queryConversationPermissionGroupBotsOrNullFlow(context: Context, participantId: String, participantType: String, comboRemote: Boolean = false, isAdmian: Boolean): Flow<Pair<List<Bot>, List<Bot>>> {

        // Applies the same access filtering as the access-bots flow, then splits the result with
        // splitBotPermissionGroup. isAdmian is passed on as isOwnerOrAdmin for the remote query.
        return queryConversationBotsOrNullFlow(context, participantId, participantType, comboRemote, isAdmian)
                .combine(queryAllAccessBotAppsFlow(updateBackground = true)) { bots, apps ->
                    bots to apps
                }.map { (bots, apps) ->

                    val accessBots = bots.filter { bot ->
                        apps.any {
                            it.id == bot.id
                        }
                    }

                    val pairBots = accessBots.splitBotPermissionGroup()

                    pairBots
                }
    }


    internal suspend fun queryBotsRemoteSuspend(context: Context, participantId: String, participantType: String, isOwnerOrAdmin: Boolean = false): List<Bot> = withContext(Dispatchers.IO) {

            val fetchedBotList = remoteQueryConversationBotsSync(context, participantId, participantType, isOwnerOrAdmin)

            // Replaces the cached list so that later local lookups for this conversation return
            // the server's bots.
            BotCache.putBots(participantId, fetchedBotList)

            fetchedBotList
    }

    /**
     * Emits the locally assembled bot first. With comboRemote, it asks the server for this app's
     * commands, and if a bearer comes back it sets the bearer on the same Bot object and emits
     * that object again.
     */
    fun queryAppBotWithCommandsOrNullFlow(context: Context, app: App, comboRemote: Boolean = false): Flow<Bot> = flow {

        val bot = queryAppBotLocalWitCommandsSync(app)
        emit(bot)

        if (comboRemote) {
            val botCommandBearer = queryBotCommandsRemoteSync(context, listOf(app.id)).firstOrNull()
            if (botCommandBearer != null) {
                bot.botCommandBearer = botCommandBearer
                emit(bot)
            }
        }

    }.flowOn(Dispatchers.IO)


    fun queryAppBotLocalWitCommandsSync(app: App): Bot {

        // App bots are stored with the app id as both the participant id and the bot id.
        val cacheBot = BotCache.getConversationBot(app.id, app.id)
        if (null != cacheBot) {
            return cacheBot
        }

        // On a cache miss, builds a Bot from the app, attaches the commands from
        // queryBotCommandsLocal, and caches the bot under app.id.
        return app.let { app.toBot().apply { botCommandBearer = BotManager.queryBotCommandsLocal(it.id) }.also { bot ->
            BotCache.putBot(app.id, bot)
        }}
    }


    fun queryBotCommandsRemoteSync(context: Context, botIds: List<String>): List<BotCommandBearer> {

        val request = QueryBotCommandsRequest().apply {
            appIds = botIds.toMutableList()
        }

        // Fetched bearers are stored in the database and the cache before being returned, so later
        // local command lookups see them.
        return remoteQueryBotCommandsSync(context, request).also {
            BotManager.updateBotCommandBearerListLocal(it)
        }
    }

    private fun updateBotCommandBearerListLocal(botCommandBearerList: List<BotCommandBearer>) {
        // The database is written first, then every cached bot's commands are updated from the
        // same list.
        localBatchPutBotCommandBearerListAndClean(botCommandBearerList.toMutableList())
        BotCache.updateAllBotCommands(botCommandBearerList)
    }

    private fun queryBotCommandsLocal(botId: String): BotCommandBearer {

        // On a cache miss, builds a bearer from the database command list. This bearer is not put
        // into the cache.
        return BotCache.getBotCommands(botId) ?: BotCommandBearer(botId, localBotCommandList(botId).toMutableList())
    }


    fun filterAccessBots(context: Context, bots: List<Bot>, block: (List<Bot>) -> Unit) {

        // The block runs only if the lookup completes; an exception inside the launch skips it.
        getCoroutineScope(context).launch {
            block(filterAccessBots(bots))
        }

    }


    suspend fun filterAccessBots(bots: List<Bot>) : List<Bot> {

        // Uses the held accessible-app list when present, so the result reflects the last fetch
        // until a refresh happens.
        val allAccessBots = queryAllAccessBotAppsSuspend()
        val accessBots = bots.filter { bot ->
            allAccessBots.any {
                bot.id == it.id
            }
        }

        return accessBots
    }

    // 检查 bot 是否属于该会话
    fun isConversationBotLegal(context: Context, botId: String, participantId: String, participantType : String, block: (Boolean) -> Unit) {
        // An empty botId, or a botId equal to participantId, counts as legal. Otherwise the bot
        // must appear in the conversation's bot list.
        getCoroutineScope(context).launch {
            if (botId.isEmpty()) {
                block(true)

                return@launch
            }

            if (botId == participantId) {
                block(true)

                return@launch
            }


            // first() takes only the local emission, because comboRemote defaults to false here.
            // An empty local list therefore yields false without asking the server.
            val conversationBots = queryConversationBotsOrNullFlow(context, participantId, participantType).first()

            if (conversationBots.isEmpty()) {
                block(false)
                return@launch
            }

            val findBot = conversationBots.find {
                it.id == botId
            }
            block(null != findBot)
        }
    }

    fun isBotAccessible(context: Context, botId : String, block: (Boolean) -> Unit) {

        getCoroutineScope(context).launch {
            // Checks membership in the accessible bot apps, using the held list when one exists.
            val allAccessBots = queryAllAccessBotAppsSuspend()
            block(allAccessBots.any { it.id == botId })
        }
    }

    /**
     * JvmOverloads lets Java callers omit comboRemote. The block runs once per emission, so twice
     * when comboRemote is true.
     */
    @JvmOverloads
    fun queryConversationBots(context: Context, participantId: String, participantType: String, comboRemote: Boolean = false, block: (List<Bot>) -> Unit) {
        queryConversationBotsOrNullFlow(context, participantId, participantType, comboRemote).onEach {
            block(it)
        }.catch {
            it.printStackTrace()
        }.launchIn(getCoroutineScope(context))
    }

    @JvmOverloads
    fun queryConversationAccessBots(context: Context, participantId: String, participantType: String, comboRemote: Boolean = false, isOwnerOrAdmin: Boolean = false, block: (List<Bot>) -> Unit) {
        queryConversationAccessBotsOrNullFlow(context, participantId, participantType, comboRemote, isOwnerOrAdmin).onEach {
            block(it)
        }.catch {
            it.printStackTrace()
        }.launchIn(getCoroutineScope(context))
    }

    /**
     * Mutates features in place so that a bot command feature is present only when some bot has
     * commands. An empty list removes every such feature. A non-empty list adds one only if none
     * exists. uiBlock runs in both cases.
     */
    fun checkBotChatDetailFeature(botHavingCommandsList: List<Bot>, features: MutableList<ChatDetailFeature>, uiBlock : () -> Unit) {
        if (botHavingCommandsList.isEmpty()) {
            features.removeAll { it.isBotCommandFeature() }

        } else {
            val haveBotCommandFeature = features.any { it.isBotCommandFeature() }

            if (haveBotCommandFeature.not()) {
                val botChatDetailFeature = createBotChatDetailFeature()
                features.add(botChatDetailFeature)
            }
        }

        uiBlock()
    }

    fun requestBotAction(context: Context, chatPostMessage: ChatPostMessage, botAction: BotAction) {
        // BotAction 触发
        val messageId = chatPostMessage.actionDeliveryId
        // The message sender becomes the bot id and the message target becomes the recipient. The
        // delivery id read above is passed separately as the message id.
        val botActionClickRequest = BotActionClickRequest().apply {
            this.botId = chatPostMessage.from
            this.recipientId = chatPostMessage.to

            this.recipientType = chatPostMessage.mToType.stringValue()
            this.action = botAction.action
            this.actionId = botAction.id
            // Null values or headers stay null in the request rather than becoming empty lists.
            this.values = botAction.values?.map {
                KeyValue(it.key, it.value)
            }
            this.headers = botAction.headers?.map {
                KeyValue(it.key, it.value)
            }
        }


        // Errors from the trigger are printed and dropped, and the emitted string is ignored.
        triggerBotActionFlow(context, messageId!!, botActionClickRequest).catch {
            it.printStackTrace()

        }.launchIn(getCoroutineScope(context))
    }

    /**
     * Runs the remote trigger on IO and emits its returned string once.
     */
    fun triggerBotActionFlow(context: Context, messageId: String, request: BotActionClickRequest): Flow<String> = {
        remoteBotActionClickSync(context, messageId, request)
    }.asFlow().flowOn(Dispatchers.IO)


    /**
     * When comboRemote is true, the callback can receive the same Bot object twice, the second
     * time with updated commands. Errors are printed rather than passed on.
     */
    fun queryBotWithCommands(context: Context, app: App, comboRemote: Boolean = false, block: (Bot) -> Unit) {
        queryAppBotWithCommandsOrNullFlow(context, app, comboRemote).onEach {
            block(it)

        }.catch {
            it.printStackTrace()
        }.launchIn(getCoroutineScope(context))
    }

    /**
     * Always queries the server. Unlike the accessible-app list, the result is not held in memory.
     */
    fun queryAllBotAppsFlow(context: Context): Flow<List<App>> = suspend {
        remoteQueryAllBotAppsSync(context)
    }.asFlow().flowOn(Dispatchers.IO)

    /**
     * Suspend form of the same remote query, run on Dispatchers.IO.
     */
    suspend fun queryAllBotAppsSuspend(context: Context) : List<App> = withContext(Dispatchers.IO) {
        remoteQueryAllBotAppsSync(context)
    }


    /**
     * Emits the Bot returned by the server once. BotCache is not touched here.
     */
    fun resetWebhook(context: Context, botId: String, conversationContext: SourceContext): Flow<Bot> = {
        ResetWebhookAction(conversationContext, context, botId).invoke()
    }.asFlow().flowOn(Dispatchers.IO)

}
