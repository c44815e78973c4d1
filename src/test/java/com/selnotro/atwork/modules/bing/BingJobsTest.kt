/*
 * Calls the bing repositories directly inside `runBlocking`, takes the first value of each
 * returned Flow, and switches the logged-in account with `TestLogin.logIn` to act as sender or
 * receiver. The server keeps each bing's state between those switches, so most tests run as one
 * sequence: Alice sends, Bob checks or acts, and Alice looks again. Failures are expected as
 * exceptions from the flow. The last test builds a Bing by hand and checks its read flag, then its
 * confirm flag through BingManagerV2's cache.
 */
package com.selnotro.atwork.modules.bing

import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.selnotro.atwork.api.sdk.bing.requestJson.PostBingBody
import com.selnotro.atwork.api.sdk.bing.requestJson.PostBingRequest
import com.selnotro.atwork.api.sdk.bing.requestJson.UrgeReq
import com.selnotro.atwork.manager.BingManagerV2
import com.selnotro.atwork.modules.bing.repository.BingDetailRepository
import com.selnotro.atwork.modules.bing.repository.BingMainRepository
import com.selnotro.atwork.modules.bing.repository.BingRecycleRepository
import com.selnotro.atwork.modules.bing.repository.BingSearchRepository
import com.selnotro.atwork.modules.bing.repository.BingUrgeRepository
import com.selnotro.atwork.modules.bing.repository.NewBingRepository
import com.selnotro.atwork.modules.bing.vm.BingDomain
import com.selnotro.atwork.testing.TestLogin
import com.w6s.module.bing.model.Bing
import com.w6s.module.bing.model.BingMember
import com.w6s.module.bing.model.BingMemberId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.ApiServer

/**
 * The bing jobs' server calls as the bing screens' view models make them, against the server
 * stand-in: send a bing, see it unconfirmed on the other side, urge, confirm, search, recycle and
 * restore; and the read and confirm state the bing keeps for the login user.
 */
@RunWith(RobolectricTestRunner::class)
class BingJobsTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    private lateinit var alice: String
    private lateinit var bob: String
    /**
     * A bare activity built only because `newBing` takes one.
     */
    private lateinit var activity: FragmentActivity

    @Before
    fun start() {
        server = TestLogin.startServer()
        alice = server.store.addAccount("workplus", "alice", "secret", "Alice")
        bob = server.store.addAccount("workplus", "bob", "secret", "Bob")
        TestLogin.logIn(context, server, alice)
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * Every receiver is addressed in the "workplus" domain, and the sender is always Alice.
     */
    private fun textBing(content: String, vararg to: String): PostBingRequest = PostBingRequest.newPostBingRequest()
        .setFromUserId(alice)
        .setFromType("USER")
        .setBingType("BING_TEXT")
        .setTextInputMode(true)
        .setBingMembers(to.map { BingMember(memberId = BingMemberId(domainId = "workplus", memberId = it)) })
        .setBody(PostBingBody.newPostBingBody().setTextContent(content))

    /**
     * Returns the first Bing emitted by the flow and rethrows its failure, which
     * `anEmptyBingIsRefused` counts on.
     */
    private fun send(content: String, vararg to: String): Bing = runBlocking {
        NewBingRepository().newBing(activity, textBing(content, *to)).first()
    }

    @Test
    fun aSentBingWaitsForTheReceiversConfirmAndCanBeUrgedUntilThen() = runBlocking {
        val bingId = send("Server room is on fire", bob).bingId

        TestLogin.logIn(context, server, bob)
        val main = BingMainRepository()
        // With a second argument of 1, Bob's list holds the bing while it is unconfirmed and is
        // empty once he confirms; the unconfirmed count moves from 1 to 0 in step with it.
        assertEquals(listOf(bingId), main.loadRemoteBingData(context, 1, -1).first().map { it.bingId })
        assertEquals(1, main.loadUnconfirmCount(context).first())

        TestLogin.logIn(context, server, alice)
        // The urge body is the JSON of an UrgeReq naming only Bob.
        val urge = Gson().toJson(UrgeReq("message", arrayListOf(bob)))
        BingUrgeRepository().urgeBing(context, bingId, urge).first()
        // After urging, Alice's own list with a second argument of 2 holds the bing.
        assertEquals(listOf(bingId), main.loadRemoteBingData(context, 2, -1).first().map { it.bingId })

        TestLogin.logIn(context, server, bob)
        BingDetailRepository().confirmBing(context, bingId).first()
        assertEquals(0, main.loadUnconfirmCount(context).first())
        assertTrue(main.loadRemoteBingData(context, 1, -1).first().isEmpty())

        TestLogin.logIn(context, server, alice)
        val detail = BingDetailRepository().fetchBingRemote(bingId).first()
        // Alice is filtered out, so the assertion is only about receivers: exactly Bob has
        // confirmed.
        assertEquals(listOf(bob), detail.getConfirmList().map { it.memberId.memberId }.filter { it != alice })
        // A second urge, now that Bob has confirmed, must throw. `fail` throws an AssertionError,
        // which is an Error rather than an Exception, so the catch below does not swallow it.
        try {
            BingUrgeRepository().urgeBing(context, bingId, urge).first()
            fail("a member who confirmed was urged")
        } catch (expected: Exception) {
        }
    }

    @Test
    fun anEmptyBingIsRefused() = runBlocking {
        try {
            // The content is whitespace only; any exception from the send counts as the refusal.
            send("   ", bob)
            fail("an empty bing was sent")
        } catch (expected: Exception) {
        }
        TestLogin.logIn(context, server, bob)
        // Bob's list being empty shows the server stored nothing.
        assertTrue(BingMainRepository().loadRemoteBingData(context, 0, -1).first().isEmpty())
    }

    @Test
    fun aBingIsFoundBySearchAndGoesToTheRecycleBinAndBack() = runBlocking {
        val bingId = send("Budget review at three", bob).bingId
        // A second bing whose text lacks "Budget", so the search must return only the first bing.
        send("Lunch order", bob)

        TestLogin.logIn(context, server, bob)
        assertEquals(listOf(bingId), BingSearchRepository().searchBing(context, "Budget").first().map { it.bingId })

        val main = BingMainRepository()
        // Deleting moves the bing into the deleted list and out of the main list; `unRecycleBing`
        // then reverses both.
        main.deleteBings(context, listOf(bingId)).first()
        assertEquals(listOf(bingId), main.loadRemoteDeletedBing(context).first().map { it.bingId })
        assertFalse(bingId in main.loadRemoteBingData(context, 0, -1).first().map { it.bingId })

        BingRecycleRepository().unRecycleBing(context, bingId).first()
        assertTrue(main.loadRemoteDeletedBing(context).first().isEmpty())
        assertTrue(bingId in main.loadRemoteBingData(context, 0, -1).first().map { it.bingId })
    }

    @Test
    fun aBingIsFoundBySearchForTwoWords() = runBlocking {
        val bingId = send("Budget review at three", bob).bingId

        TestLogin.logIn(context, server, bob)
        // The query is two adjacent words from the middle of the content.
        assertEquals(listOf(bingId), BingSearchRepository().searchBing(context, "review at").first().map { it.bingId })
    }

    @Test
    fun aBingIsReadOnlyAfterItsLatestReplyAndConfirmIsRecordedForTheLoginUser() {
        TestLogin.logIn(context, server, bob)
        // The reply came at 1000 and Bob last read at 900, so the bing is unread; moving his read
        // time to 1001, after the reply, makes it read.
        val bing = Bing(bingId = "b1", replyTime = 1000L, members = arrayListOf(
            BingMember(memberId = BingMemberId("workplus", bob), lastReadTime = 900L)))
        assertFalse(bing.isRead())
        bing.members[0].lastReadTime = 1001L
        assertTrue(bing.isRead())

        // The bing is cached before the confirm update, which looks it up by id "b1"; the confirm
        // flag is then read from the cached copy.
        BingManagerV2.INSTANCE.saveOrUpdateBingCache(bing)
        assertFalse(bing.isConfirmed())
        BingManagerV2.INSTANCE.updateBingConfirmOrRead(BingDomain.OPts_CONFIRM, context, "b1")
        assertTrue(BingManagerV2.INSTANCE.getBingInCache("b1")!!.isConfirmed())
    }
}
