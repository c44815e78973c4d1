/*
 * Calls the TaskHelper functions directly on tasks built in memory, with no server. Before each
 * test the login user is set to id "me", because some of the helpers compare entries against the
 * login user. The member helper builds an entry in domain "d" with status "in-progress" unless a
 * status is given. The task helper takes a deadline and any number of members. Deadlines are set
 * one minute in the past or the future, so the results do not depend on timing.
 */
package com.selnotro.atwork.modules.task.util

import android.widget.TextView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.user.LoginUserBasic
import com.selnotro.atwork.infrastructure.newmessage.post.task.Task
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskParticipants
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The task rules in TaskHelper.kt: deadlines, reminders and the login user's roles. */
@RunWith(RobolectricTestRunner::class)
class TaskHelperRulesTest {

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun loginAsMe() {
        // isTaskExpire takes no user id, so it can only find "me" through this login user.
        LoginUserInfo.getInstance().setLoginUserBasic(context, LoginUserBasic().apply {
            mUserId = "me"
            mUsername = "me"
            mName = "Me"
        })
    }

    private fun member(id: String, role: String, status: String = "in-progress") =
        TaskParticipants(id = TaskParticipants.ParticipantsId("d", id), name = id, role = role, status = status)

    private fun task(expireTime: Long, vararg members: TaskParticipants) =
        Task(expire_time = expireTime, participants = arrayListOf(*members))

    @Test
    fun aPassedDeadlineExpiresTheTaskUntilTheLoginUserCompletesIt() {
        val past = System.currentTimeMillis() - 60_000

        // The deadline has passed and my assignee entry is still open, so the task is expired.
        assertTrue(isTaskExpire(context, task(past, member("me", "assignee"))))
        assertFalse(isTaskExpire(context, task(past, member("me", "assignee", "completed"))))
        // The only entry belongs to someone else, so it is not expired for me even though the
        // deadline has passed.
        assertFalse(isTaskExpire(context, task(past, member("someone", "assignee"))))
        assertFalse(isTaskExpire(context, task(System.currentTimeMillis() + 60_000, member("me", "assignee"))))
        // A deadline of 0 counts as no deadline.
        assertFalse(isTaskExpire(context, task(0, member("me", "assignee"))))
    }

    @Test
    fun theTabExpiryReadsTheTaskWideFinishFlagAndIgnoresANegativeDeadline() {
        val past = System.currentTimeMillis() - 60_000

        // Tab expiry looks at no user, only the deadline and the task's own hadFinished flag.
        assertTrue(isTaskTabExpire(task(past)))
        assertFalse(isTaskTabExpire(task(past).apply { hadFinished = true }))
        // A deadline of -1 is not treated as passed.
        assertFalse(isTaskTabExpire(task(-1)))
    }

    @Test
    fun aReminderOfAFixedLeadShowsItsLabelAndAnyOtherShowsTheTime() {
        val view = TextView(context)

        // 300_000 ms (five minutes) gets label 2, and 86_400_000 ms (one day) gets label 5.
        showRemindView(300_000L, view, context)
        assertEquals(context.getString(R.string.task_remind_degree2), view.text.toString())
        showRemindView(86_400_000L, view, context)
        assertEquals(context.getString(R.string.task_remind_degree5), view.text.toString())

        // This value is not one of the fixed leads, so the view shows a time, and the loop checks
        // that it matches none of labels 1 to 5.
        showRemindView(1_700_000_000_000L, view, context)
        (1..5).forEach { degree ->
            val id = context.resources.getIdentifier("task_remind_degree$degree", "string", context.packageName)
            assertNotEquals(context.getString(id), view.text.toString())
        }
    }

    @Test
    fun rolesAreReadFromTheLoginUsersOwnEntries() {
        // "me" appears twice, once as assigner and once as assignee, next to another assignee.
        val both = arrayListOf(member("me", "assigner"), member("me", "assignee"), member("other", "assignee"))

        assertTrue(isAssignerAndAssignee("me", both))
        // This is false because "other" is also an assignee.
        assertFalse(isAssignerAndAssigneeAndNoOtherAssignee("me", both))
        assertFalse(isAssigner("other", both))
        // assigner returns the id of the assigner entry, and assignees counts the two assignee
        // entries.
        assertEquals("me", assigner(both))
        assertEquals(2, assignees(both).size)
    }
}
