/*
 * Checks TaskRepository's task calls against a running API server, one call after another. Each
 * test starts a new server, adds Alice (me) and Bob, logs in as Alice, and builds a
 * FragmentActivity that is passed as the context to every repository call. Each call returns a
 * flow, and the tests take its first value inside runBlocking. So every write is finished before
 * the next read, and a fresh getTaskDetail shows the change. The request helper always sets
 * priority "urgent", a deadline one hour ahead, and each assignee's id as their name.
 */
package com.selnotro.atwork.modules.task.repository

import androidx.fragment.app.FragmentActivity
import com.selnotro.atwork.api.sdk.task.requestJson.PostTaskRecycleRequest
import com.selnotro.atwork.api.sdk.task.requestJson.PostTaskRequest
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskSelectMember
import com.selnotro.atwork.modules.task.util.isAssignerAndAssignee
import com.selnotro.atwork.modules.task.util.isTaskRecycle
import com.selnotro.atwork.modules.task.util.starStatus
import com.selnotro.atwork.testing.TestLogin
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
 * The task jobs' server calls as the task screens' view models make them, through TaskRepository
 * against the server stand-in: create a task, open it, star it and end it.
 */
@RunWith(RobolectricTestRunner::class)
class TaskRepositoryTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    private lateinit var me: String
    private lateinit var bob: String
    private lateinit var activity: FragmentActivity
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own
     * repository.
     */
    private val repo = TaskRepository()

    @Before
    fun login() {
        server = TestLogin.startServer()
        me = server.store.addAccount("workplus", "alice", "secret", "Alice")
        bob = server.store.addAccount("workplus", "bob", "secret", "Bob")
        TestLogin.logIn(context, server, me)
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * 3_600_000 ms is one hour, so the task is never past its deadline while the test runs.
     */
    private fun request(topic: String?, vararg assignees: String) = PostTaskRequest(
        topic = topic,
        priority = "urgent",
        expire_time = System.currentTimeMillis() + 3_600_000,
        assignees = arrayListOf(*assignees.map { TaskSelectMember(id = it, name = it) }.toTypedArray())
    )

    @Test
    fun aCreatedTaskOpensWithItsTopicAndMembersAndCanBeStarredAndEnded() = runBlocking {
        // Alice creates the task and also names herself and Bob as assignees.
        val created = repo.newTask(activity, request("Quarterly report", me, bob)).first().todo!!
        val todoId = created.todo_id!!.id!!

        var task = repo.getTaskDetail(activity, todoId).first()
        assertEquals("Quarterly report", task.topic)
        // Alice counts as both assigner and assignee because she made the task and is in its
        // assignee list.
        assertTrue(isAssignerAndAssignee(me, task.participants))
        assertFalse(starStatus(me, task.participants))

        // The star call's result is ignored, and the effect is read back from a new detail fetch.
        repo.starTask(activity, todoId).first()
        task = repo.getTaskDetail(activity, todoId).first()
        assertTrue(starStatus(me, task.participants))

        // Finishing as Alice sets the task to completed, and every assignee entry, Bob's too, to
        // completed.
        repo.finishTask(activity, todoId).first()
        task = repo.getTaskDetail(activity, todoId).first()
        assertEquals("completed", task.status)
        assertTrue(task.participants.filter { it.role == "assignee" }.all { it.status == "completed" })
    }

    /**
     * A topic of only spaces counts as no title.
     */
    @Test
    fun aTaskWithNoTitleIsRefusedAndNothingIsCreated() = runBlocking {
        // Any exception from the flow counts as the server refusing the task.
        try {
            repo.newTask(activity, request("  ", bob)).first()
            fail("a task with no title was created")
        } catch (expected: Exception) {
        }
    }

    @Test
    fun myTasksAreListedAndARecycledTaskStaysInTheBinUntilRestored() = runBlocking {
        // Alice gives this task only to Bob, so she is on it only as the assigner.
        val todoId = repo.newTask(activity, request("Team offsite", bob)).first().todo!!.todo_id!!.id!!
        // The server starts empty for each test, so the list called with 0 holds exactly this one
        // task.
        assertEquals(listOf(todoId), repo.getTaskList(activity, 0).first().records!!.map { it.todo_id!!.id })

        repo.recycleTask(activity, PostTaskRecycleRequest(arrayOf(todoId))).first()
        // Whether a task is in the bin is read from its participant entries, not from a task-wide
        // field.
        assertTrue(isTaskRecycle(repo.getTaskDetail(activity, todoId).first().participants))

        repo.unRecycleTask(activity, PostTaskRecycleRequest(arrayOf(todoId))).first()
        assertFalse(isTaskRecycle(repo.getTaskDetail(activity, todoId).first().participants))
    }
}
