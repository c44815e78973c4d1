package com.selnotro.atwork.api.sdk.users

import com.selnotro.atwork.testing.TestLogin
import org.robolectric.RuntimeEnvironment
import com.selnotro.atwork.api.sdk.users.responseJson.QueryFriendApplicationsResponse
import com.selnotro.atwork.api.sdk.users.responseJson.SearchFriendsResp
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.ApiServer
import stubserver.Status

@RunWith(RobolectricTestRunner::class)
class UserSyncNetServiceTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    private lateinit var aliceId: String
    private lateinit var bobId: String

    @Before
    fun startServer() {
        server = TestLogin.startServer()
        aliceId = server.store.addAccount("workplus", "alice", "secret", "Alice")
        bobId = server.store.addAccount("workplus", "bob", "secret", "Bob")
    }

    @After
    fun stopServer() {
        LoginUserInfo.getInstance().clear(context)
        server.stop()
    }

    private fun loginAs(userId: String): String {
        return TestLogin.logIn(context, server, userId).accessToken
    }

    @Test
    fun aFriendRequestFoundBySearchReachesTheOtherUser() {
        loginAs(aliceId)
        // Searching "bo" from skip 0 with a limit of 20 finds Bob only.
        val search = UserSyncNetService.getInstance().searchFriends(context, "bo", 0, 20)
        val found = (search.resultResponse as SearchFriendsResp).result.users
        assertEquals(listOf(bobId), found.map { it.mUserId })

        // The request names Bob as recipient by his user id and carries "hello" as its intro.
        val apply = UserSyncNetService.getInstance().approvalFriendsApply(context,
            """{"addresser":{},"recipient":{"user_id":"$bobId"},"ops":"","intro":"hello"}""")
        assertTrue(apply.isRequestSuccess)

        // Bob logs in to read the applications sent to him. Alice's request shows as his one
        // application, still "APPLYING".
        loginAs(bobId)
        val applications = UserSyncNetService.getInstance().queryFriendApplications(context)
        val approves = (applications.resultResponse as QueryFriendApplicationsResponse).result!!.approves
        assertEquals(listOf("APPLYING" to "hello"), approves.map { it.status to it.intro })
    }

    @Test
    fun anExpiredTokenIsReportedWithTheServersStatus() {
        val token = loginAs(aliceId)
        server.store.expireToken(token)

        val result = UserSyncNetService.getInstance().queryFriendApplications(context)

        // The reply to a call made with the expired token is turned into an exception whose error
        // code is the server's status.
        assertEquals(Status.TOKEN_EXPIRED, NetworkHttpResultErrorHandler.toException(result).errorCode)
    }
}
