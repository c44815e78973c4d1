package com.selnotro.atwork.modules.task

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.task.requestJson.PostTaskRequest
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskSelectMember
import com.selnotro.atwork.modules.main.helper.handleItemClick
import com.selnotro.atwork.modules.main.model.MainFlowEntryAction
import com.selnotro.atwork.modules.task.activity.TaskCreateActivity
import com.selnotro.atwork.modules.task.activity.TaskMainActivity
import com.selnotro.atwork.modules.task.repository.TaskRepository
import com.selnotro.atwork.testing.TestLogin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer

/**
 * Jobs 101 and 102: the task entry of the main screen's strip opens the task screen; the create
 * screen sends a task to the server, and none without a title.
 */
@RunWith(RobolectricTestRunner::class)
class TaskJobsTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    private lateinit var opener: FragmentActivity

    @Before
    fun login() {
        server = TestLogin.startServer()
        val me = server.store.addAccount("workplus", "alice", "secret", "Alice")
        TestLogin.logIn(context, server, me)
        opener = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        runBlocking {
            TaskRepository().newTask(opener, PostTaskRequest(topic = "Team offsite", priority = "urgent",
                expire_time = System.currentTimeMillis() + 3_600_000, assignees = arrayListOf(TaskSelectMember(id = me, name = "Alice")))).first()
        }
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theStripsTaskEntryOpensTheTaskScreen() {
        handleItemClick(opener, MainFlowEntryAction.TASK)
        val intent = shadowOf(opener).nextStartedActivity
        assertEquals(TaskMainActivity::class.java.name, intent.component!!.className)
        Robolectric.buildActivity(TaskMainActivity::class.java, intent).setup()
    }

    private fun myTopics() = runBlocking { TaskRepository().getTaskList(opener, 0).first().records.orEmpty().map { it.topic } }

    private fun openCreate(): TaskCreateActivity {
        TaskCreateActivity.startActivity(opener)
        return Robolectric.buildActivity(TaskCreateActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
    }

    @Test
    fun aTaskWrittenOnTheCreateScreenIsSentToTheServer() {
        val create = openCreate()
        create.findViewById<EditText>(R.id.etTaskContent).setText("Quarterly report")
        create.findViewById<View>(R.id.title_bar_common_right_text).performClick()

        waitFor { "Quarterly report" in myTopics() }
    }

    @Test
    fun aTaskWithNoTitleIsNotSent() {
        val create = openCreate()
        create.findViewById<View>(R.id.title_bar_common_right_text).performClick()
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Team offsite"), myTopics())
    }
}
