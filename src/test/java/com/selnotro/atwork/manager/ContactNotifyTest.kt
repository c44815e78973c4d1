/*
 * Feeds ContactManager two contact notices, built in the map form a decoded notice takes: one adds
 * a second account, the other removes it. A stub server with the first account logged in answers
 * the requests. The test polls after the add until the user appears in UserRepository, then checks
 * the removal through RelationshipRepository.
 */
package com.selnotro.atwork.manager

import android.os.Looper
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.newmessage.post.notify.ContactNotifyMessage
import com.selnotro.atwork.testing.TestLogin
import com.velbevan.db.service.repository.RelationshipRepository
import com.velbevan.db.service.repository.UserRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer

/** The contact notices of the IM socket: an added contact is fetched and stored, a removed one unflagged. */
@RunWith(RobolectricTestRunner::class)
class ContactNotifyTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    private lateinit var bobId: String
    /**
     * Read once when the test instance is built; both accounts and every notice use this domain.
     */
    private val domainId = BeeWorks.getInstance().config.domainId

    @Before
    fun logIn() {
        server = TestLogin.startServer()
        TestLogin.logIn(app, server, server.store.addAccount(domainId, "alice", "secret", "Alice"))
        bobId = server.store.addAccount(domainId, "bob", "secret", "Bob")
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * Nested maps shaped like the decoded JSON: body.operation plus a contact with user_id and
     * domain_id.
     */
    private fun notice(operation: String, userId: String) = ContactNotifyMessage.getContactNotifyMessageFromJson(mapOf(
        "body" to mapOf("operation" to operation, "contact" to mapOf("user_id" to userId, "domain_id" to domainId))))

    @Test
    fun anAddedContactIsStoredAndARemovedOneUnflagged() {
        ContactManager.receiveContactNotify(notice("added", bobId), true)
        val end = System.currentTimeMillis() + 10_000
        // The added user is stored in the background, so the loop idles the main looper and sleeps
        // 10 ms between checks. It gives up after 10 seconds, leaving the assertion below to fail
        // rather than the test hanging.
        while (null == UserRepository.getInstance().queryUserByUserId(bobId) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("Bob", UserRepository.getInstance().queryUserByUserId(bobId)?.mName)

        ContactManager.receiveContactNotify(notice("removed", bobId), true)
        // After the removal notice, removeFlagRelationShip for the same user returns false, which
        // the test takes as the contact being unflagged.
        assertFalse(RelationshipRepository.getInstance().removeFlagRelationShip(bobId))
    }
}
