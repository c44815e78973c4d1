/*
 * Calls BotManager directly against a stub API server, with Alice logged in, a "weather" bot app
 * registered and a fixed group id. Each call returns a flow; the tests run inside runBlocking and
 * take first() as the call's result. The tests cover adding and removing an app bot, making a
 * webhook bot and resetting its address, and refusing a webhook bot with a blank name. The
 * server's stored bots are checked where the flow's value alone would not prove the outcome.
 */
package com.selnotro.atwork.modules.bot

import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.SourceContext
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.infrastructure.model.bot.BotInfo
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.modules.bot.service.BotManager
import com.selnotro.atwork.testing.TestLogin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.ApiServer
import stubserver.BotEndpoints

/** Bots are added to a group, a webhook bot is made, its address reset, and removed. */
@RunWith(RobolectricTestRunner::class)
class BotManagerTest {

    private lateinit var server: ApiServer
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The same id is read back from the server as group-1 under type DISCUSSION.
     */
    private val group = SourceContext(_sourceId = "group-1", sourceParticipantType = ParticipantType.Discussion)

    @Before
    fun login() {
        BaseApplicationLike.baseContext = context
        server = TestLogin.startServer()
        val userId = server.store.addAccount("workplus", "alice", "secret", "Alice")
        TestLogin.logIn(context, server, userId)
        BotEndpoints.botsOf(server).addBotApp("workplus", "org-1", "weather", "Weather")
    }

    @After
    fun stop() = server.stop()

    private fun webhookBot(name: String) = Bot(botInfo = BotInfo(name = name, type = "webhook"))

    @Test
    fun anAppBotIsAddedToTheGroupAndRemovedAgain() = runBlocking {
        // single() fails unless exactly the one app registered in login() comes back.
        val app = BotManager.queryAllBotAppsSuspend(context).single()
        val added = BotManager.addBot(context, app.toBot(), group).first()

        assertEquals(listOf("weather"), added.map { it.id })
        BotManager.removeBot(context, added.single(), group).first()
        // Removal is checked on the server rather than on the flow's value.
        assertTrue(BotEndpoints.botsOf(server).botsIn("group-1", "DISCUSSION").isEmpty())
    }

    @Test
    fun aWebhookBotGetsAnAddressThatAResetReplaces() = runBlocking {
        val bot = BotManager.addBot(context, webhookBot("Deploy"), group).first().single()
        assertTrue(bot.isWebhookBot())
        // A new webhook bot's address is a path starting with webhooks/, not a full URL.
        assertTrue(bot.webhook.startsWith("webhooks/"))

        val reset = BotManager.resetWebhook(context, bot.id, group).first()
        // The reset returns the bot with a new path; only inequality with the old path is
        // required.
        assertNotEquals(bot.webhook, reset.webhook)
    }

    @Test
    fun aWebhookBotWithoutANameIsRefused() = runBlocking {
        // Any Exception from the flow counts as refusal; fail() throws an AssertionError, which is
        // an Error, so the catch below does not swallow it.
        try {
            BotManager.addBot(context, webhookBot(" "), group).first()
            fail("added a webhook bot without a name")
        } catch (expected: Exception) {
        }
        // The refusal must also leave nothing stored for the group.
        assertTrue(BotEndpoints.botsOf(server).botsIn("group-1", "DISCUSSION").isEmpty())
    }
}
