/*
 * Follows one task notice from the IM socket to the task screen. Alice is logged in against the
 * API server, an IM server is started and the app's IM host is pointed at it, and Bob joins that
 * IM server as a peer. The test creates a real task first so its id exists, opens the main screen,
 * and waits until Alice is online. Only then does Bob push two notices, one for an id that was
 * never created with Alice as keeper and one for the real task with Bob as keeper. Teardown closes
 * the app's socket, Bob, the IM server and the API server in that order, then empties
 * TaskManager.taskNoticeList, which lives on TaskManager and not on the test, so notices from one
 * test cannot show up in the next.
 */
package com.selnotro.atwork.modules.task

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.task.requestJson.PostTaskRequest
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TaskTypeMessage
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskSelectMember
import com.selnotro.atwork.manager.TaskManager
import com.selnotro.atwork.modules.chat.ImPeer
import com.selnotro.atwork.modules.main.activity.MainActivity
import com.selnotro.atwork.modules.task.activity.TaskDetailActivity
import com.selnotro.atwork.modules.task.repository.TaskRepository
import com.selnotro.atwork.services.ImSocketService
import com.selnotro.atwork.testing.TestLogin
import com.selnotro.atwork.testing.TestLogin.waitUntil
import com.velbevan.w6s.im.sdk.protocol.v4.ProtocolType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubim.ImServer
import stubserver.ApiServer
import java.util.UUID

/**
 * Task notices: with the main screen open, the notice of a task that Bob gave Alice arrives over the IM
 * socket, pops up over the screen, and its detail button opens the task.
 */
@RunWith(RobolectricTestRunner::class)
class TaskNoticeJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var api: ApiServer
    private lateinit var im: ImServer
    private lateinit var bob: ImPeer
    private lateinit var alice: String

    @Before
    fun start() {
        api = TestLogin.startServer()
        alice = api.store.addAccount("workplus", "alice", "secret", "Alice")
        TestLogin.logIn(app, api, alice)
        // Port 0 lets the system pick a free port, and im.port() reads back the one actually
        // bound.
        im = ImServer.start(0)
        // This is set before MainActivity starts so that the app's socket connects to this server.
        BeeWorks.getInstance().config.imHost = "tcp://127.0.0.1:${im.port()}"
        // Bob is a second account in the same store, so his pushes carry a user id the app can
        // resolve.
        bob = ImPeer(im.port(), api.store.addAccount("workplus", "bob", "secret", "Bob"))
    }

    @After
    fun stop() {
        ImSocketService.closeConnection()
        bob.close()
        im.stop()
        api.stop()
        TaskManager.taskNoticeList.clear()
    }

    @Test
    fun aTaskNoticeOverTheSocketPopsUpAndItsDetailButtonOpensTheTask() {
        // A bare activity is enough as the context the repository call needs.
        val opener = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val task = runBlocking {
            TaskRepository().newTask(opener, PostTaskRequest(topic = "Team offsite", assignees = arrayListOf(TaskSelectMember(id = alice, name = "Alice")))).first()
        }.todo!!
        Robolectric.buildActivity(MainActivity::class.java, MainActivity.getMainActivityIntent(app, false)).setup()
        // Without this wait the pushes could go out before Alice's socket is connected, and they
        // would never reach the app.
        waitUntil { im.onlineUsers().contains(alice) }

        bob.push(ProtocolType.PUSH, notice("own-task", keeper = alice)) // a notice of Alice's own task pops nothing
        // This notice is for the created task and names Bob as keeper, so it is the one that
        // should pop up.
        bob.push(ProtocolType.PUSH, notice(task.todo_id!!.id!!, keeper = bob.userId))

        // The popup is built after the push arrives on the socket, so the test polls until its
        // title label is shown.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvTitleLabel)?.isShown == true }
        val popup = ShadowDialog.getLatestDialog()
        // This clears any earlier activity starts, so nextStartedActivity below can only return
        // the start caused by the tap.
        shadowOf(app).clearNextStartedActivities()
        // The title is the keeper name set in notice(), then a space, then the label string.
        assertEquals("Bob " + app.getString(R.string.task_create_notice_label), popup.findViewById<TextView>(R.id.tvTitleLabel).text.toString())
        // The map is keyed by task id, and only the real task's id is in it, so the first notice
        // added no entry.
        assertEquals(setOf(task.todo_id!!.id), TaskManager.taskNoticeList.keys)
        popup.findViewById<View>(R.id.tvFloatRightBtn).performClick()

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(TaskDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(task.todo_id!!.id, opened.getStringExtra(TaskDetailActivity.TODO_ID))
        // The tap both closes the popup and removes the task's entry from the notice map.
        assertFalse(popup.isShowing)
        assertEquals(emptySet<String>(), TaskManager.taskNoticeList.keys)
    }

    /** the task service's notice that [keeper] gave Alice the task [taskId] */
    private fun notice(taskId: String, keeper: String) = TaskTypeMessage().apply {
        // Each call gets a random delivery id and the current time, so the two pushes are separate
        // messages.
        deliveryId = UUID.randomUUID().toString(); deliveryTime = System.currentTimeMillis()
        from = bob.userId; mFromDomain = "workplus"; mFromType = ParticipantType.User
        to = alice; mToDomain = "workplus"; mToType = ParticipantType.User
        mBodyType = BodyType.Task
        // The topic matches the created task, and the operation "add" marks this as a new task
        // notice.
        mTaskId = taskId; mDomain = "workplus"; mTopic = "Team offsite"; mTaskOperation = "add"
        // Only the keeper id changes between calls, and the keeper name is always "Bob".
        mKeeperId = keeper; mKeeperName = "Bob"; mAssigneeIds = arrayListOf(alice)
    }
}
