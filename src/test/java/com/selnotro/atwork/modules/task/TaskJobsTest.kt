package com.selnotro.atwork.modules.task

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.task.requestJson.PostTaskRequest
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskSelectMember
import com.selnotro.atwork.modules.main.helper.handleItemClick
import com.selnotro.atwork.modules.main.model.MainFlowEntryAction
import com.selnotro.atwork.infrastructure.model.file.FileData
import com.selnotro.atwork.modules.task.activity.TaskAttachmentActivity
import com.selnotro.atwork.modules.task.activity.TaskCreateActivity
import com.selnotro.atwork.modules.task.activity.TaskDetailActivity
import com.selnotro.atwork.modules.task.activity.TaskDetailExecutorListActivity
import com.selnotro.atwork.modules.task.activity.TaskMainActivity
import com.selnotro.atwork.modules.task.activity.TaskSearchActivity
import com.selnotro.atwork.modules.task.adapter.TaskDetailAddMemberRvAdapter
import com.selnotro.atwork.modules.task.adapter.TaskMainRvAdapter
import com.selnotro.atwork.modules.task.adapter.TaskSearchAdapter
import com.selnotro.atwork.modules.task.fragment.TaskAttachmentFragment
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
import java.io.File
import stubserver.ApiServer

/**
 * Jobs 101, 102, 104, 105 and 106: the task entry of the main screen's strip opens my tasks, listed from
 * the server; a listed task's detail opens its executors and its attachments, where a picked file is uploaded and saved
 * with the task; the task search finds them; the create screen sends a task, and none without a title.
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

    /** opens my tasks from the strip and waits until the server's tasks are in its list */
    private fun openMyTasks(): TaskMainActivity {
        handleItemClick(opener, MainFlowEntryAction.TASK)
        val intent = shadowOf(opener).nextStartedActivity
        assertEquals(TaskMainActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(TaskMainActivity::class.java, intent).setup().get()
        // the tasks stand in groups that open on a tap, so the groups' tasks are read
        val groups = screen.findViewById<RecyclerView>(R.id.rvTaskMainView)
        waitFor { "Team offsite" in (groups.adapter as TaskMainRvAdapter).data.flatMap { it.taskList.orEmpty() }.map { it.topic } }
        return screen
    }

    @Test
    fun theStripsTaskEntryListsMyTasks() {
        openMyTasks()
    }

    @Test
    fun theSearchFindsAListedTaskByAWordOfItsTopic() {
        val main = openMyTasks()
        main.findViewById<View>(R.id.title_bar_common_right_img2).performClick()
        val search = Robolectric.buildActivity(TaskSearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val box = search.findViewById<EditText>(R.id.et_search_content)
        val results = search.findViewById<RecyclerView>(R.id.rvSearchResults)

        box.setText("offsite")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { results.visibility == View.VISIBLE }
        assertEquals(listOf("Team offsite"), (results.adapter as TaskSearchAdapter).data.map { it.topic })

        box.setText("budget")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { search.findViewById<TextView>(R.id.v_no_data).text == search.getString(R.string.no_data_label) }
        assertEquals(0, results.adapter!!.itemCount)
    }

    @Test
    fun aListedTasksDetailOpensItsExecutors() {
        val main = openMyTasks()
        val task = (main.findViewById<RecyclerView>(R.id.rvTaskMainView).adapter as TaskMainRvAdapter).data.flatMap { it.taskList.orEmpty() }.first()
        TaskDetailActivity.startActivity(main, task.todo_id!!.id!!) // as the list item's tap does
        val detail = Robolectric.buildActivity(TaskDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        var opened: android.content.Intent? = null
        waitFor { detail.findViewById<View>(R.id.llExecutor).performClick(); opened = shadowOf(detail).nextStartedActivity; opened != null }
        assertEquals(TaskDetailExecutorListActivity::class.java.name, opened!!.component!!.className)

        val executors = Robolectric.buildActivity(TaskDetailExecutorListActivity::class.java, opened).setup().get()
        val list = executors.findViewById<RecyclerView>(R.id.rvTaskExecutorView)
        waitFor { (list.adapter as TaskDetailAddMemberRvAdapter?)?.data?.map { it.name } == listOf("Alice") }
    }

    @Test
    fun aFilePickedOnTheAttachmentScreenIsSavedWithTheTask() {
        val main = openMyTasks()
        val id = (main.findViewById<RecyclerView>(R.id.rvTaskMainView).adapter as TaskMainRvAdapter).data.flatMap { it.taskList.orEmpty() }.first().todo_id!!.id!!
        TaskDetailActivity.startActivity(main, id)
        val detail = Robolectric.buildActivity(TaskDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        var opened: android.content.Intent? = null
        waitFor { detail.findViewById<View>(R.id.llAttachment).performClick(); opened = shadowOf(detail).nextStartedActivity; opened != null }
        assertEquals(TaskAttachmentActivity::class.java.name, opened!!.component!!.className)

        val screen = Robolectric.buildActivity(TaskAttachmentActivity::class.java, opened).setup().get()
        (screen.supportFragmentManager.fragments.first { it is TaskAttachmentFragment } as TaskAttachmentFragment).clickFile() // the add popup's "file"
        val file = File(context.cacheDir, "agenda.txt").apply { writeText("1. budget") }
        val picked = FileData().apply { filePath = file.path; title = file.name; size = file.length() }
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("GET_FILE_LIST_FLAG", arrayListOf(picked)))

        waitFor { runBlocking { TaskRepository().getTaskDetail(opener, id).first() }.attachments.map { it.attachmentName } == listOf("agenda.txt") }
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
