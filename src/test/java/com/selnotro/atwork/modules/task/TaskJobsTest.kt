/*
 * Drives the task screens against the test server, logged in as Alice, on a phone-sized
 * configuration. Setup creates one urgent task, "Team offsite", assigned to Alice. It uses a bare
 * FragmentActivity that later also serves as the context for direct repository reads of what the
 * server holds. Most tests open my tasks from the main strip through openMyTasks. From there they
 * tap through to the detail, search, recycle bin, executors, attachments or create screen,
 * building each next activity from the recorded intent. Menus are popup windows reached through
 * the application shadow: openMenu opens one, and tapMenuItem taps it by title.
 */
package com.selnotro.atwork.modules.task

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.task.requestJson.PostTaskRequest
import com.selnotro.atwork.api.sdk.task.requestJson.PostTaskRecycleRequest
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.modules.group.activity.UserSelectActivity
import com.selnotro.atwork.modules.task.util.isTaskRecycle
import org.robolectric.shadows.ShadowDialog
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskSelectMember
import com.selnotro.atwork.infrastructure.model.file.FileData
import com.selnotro.atwork.modules.task.activity.TaskAttachmentActivity
import com.selnotro.atwork.modules.task.activity.TaskCreateActivity
import com.selnotro.atwork.modules.task.activity.TaskDetailActivity
import com.selnotro.atwork.modules.task.activity.TaskDetailExecutorListActivity
import com.selnotro.atwork.modules.task.activity.TaskMainActivity
import com.selnotro.atwork.modules.task.activity.TaskRecycleActivity
import com.selnotro.atwork.modules.task.activity.TaskSearchActivity
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TaskTypeMessage
import com.selnotro.atwork.modules.group.activity.TransferMessageActivity
import com.selnotro.atwork.modules.group.module.TransferMessageControlAction
import com.selnotro.atwork.modules.task.adapter.TaskDetailAddMemberRvAdapter
import com.selnotro.atwork.modules.task.adapter.TaskMainRvAdapter
import com.selnotro.atwork.modules.task.adapter.TaskSearchAdapter
import com.selnotro.atwork.modules.task.fragment.TaskAttachmentFragment
import com.selnotro.atwork.modules.task.fragment.TaskMainFragment
import com.selnotro.atwork.modules.task.repository.TaskRepository
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.testing.TestLogin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import stubserver.ApiServer

/**
 * The task entry of the main screen's strip opens my tasks, listed from the server, and their menu
 * the recycle bin, where a recycled task is restored; a listed task's detail opens its executors, where one is added,
 * and its attachments, where a picked file is uploaded and saved with the task, and its menu forwards the task into a
 * chat or deletes it; the task search finds them; the create screen sends a task, and none without a title.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class TaskJobsTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    /**
     * Only a context for TaskRepository calls; no screen is shown on it.
     */
    private lateinit var opener: FragmentActivity
    /**
     * Alice's user id, as returned by addAccount.
     */
    private lateinit var me: String

    @Before
    fun login() {
        server = TestLogin.startServer()
        me = server.store.addAccount("workplus", "alice", "secret", "Alice")
        TestLogin.logIn(context, server, me)
        opener = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // runBlocking with first() waits for the repository flow's first emission, so the task is
        // on the server before any screen opens.
        runBlocking {
            TaskRepository().newTask(opener, PostTaskRequest(topic = "Team offsite", priority = "urgent",
                expire_time = System.currentTimeMillis() + 3_600_000, assignees = arrayListOf(TaskSelectMember(id = me, name = "Alice")))).first()
        }
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun waitFor(condition: () -> Boolean) = TestLogin.waitUntil(condition)

    /** opens my tasks from the strip and waits until the server's tasks are in its list */
    private fun openMyTasks(): TaskMainActivity {
        val screen = TestLogin.open<TaskMainActivity>(FromMain.stripEntry(FromMain.main(context), R.string.task))
        // the tasks stand in groups that open on a tap, so the groups' tasks are read
        val groups = screen.findViewById<RecyclerView>(R.id.rvTaskMainView)
        // Groups may have a null task list, so orEmpty lets a flattened list include empty groups.
        waitFor { "Team offsite" in (groups.adapter as TaskMainRvAdapter).data.flatMap { it.taskList.orEmpty() }.map { it.topic } }
        return screen
    }

    /** the task rows my tasks show, laid out on a phone; a group's rows open on a tap of the group */
    private fun taskRows(main: TaskMainActivity): List<View> {
        val root = main.window.decorView
        fun rows(): List<View> {
            // Measures and lays out at 1080×1920 on every call, so the list creates rows for
            // whatever data it currently holds.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            // A depth-first search that returns each viewSwipe view without looking inside it.
            fun find(view: View): List<View> = if (view.id == R.id.viewSwipe) listOf(view) else if (view is ViewGroup) (0 until view.childCount).flatMap { find(view.getChildAt(it)) } else emptyList()
            return find(root)
        }
        // No rows means the group is closed; tapping its title opens it, and the rows are then
        // collected again.
        if (rows().isEmpty()) FromMain.tapShown(main, root.findViewById(R.id.clTitle))
        return rows()
    }

    @Test
    fun theStripsTaskEntryListsMyTasks() {
        val bob = server.store.addAccount("workplus", "bob", "secret", "Bob")
        runBlocking { // a second task, one I gave to Bob: in progress and assigned, not received
            TaskRepository().newTask(opener, PostTaskRequest(topic = "Budget draft", priority = "urgent",
                expire_time = System.currentTimeMillis() + 3_600_000, assignees = arrayListOf(TaskSelectMember(id = bob, name = "Bob")))).first()
        }
        val main = openMyTasks()
        val tabs = main.findViewById<ViewGroup>(R.id.flTaskLayout)
        fun labels() = (0 until tabs.childCount).map { tabs.getChildAt(it).findViewById<TextView>(R.id.tv_task_main_tag) }
        // Reads the solid fill colour of the tag's background; the cast fails if the background is
        // not a GradientDrawable.
        fun fill(shape: Drawable) = (shape as GradientDrawable).color!!.defaultColor
        fun looks() = labels().map { it.currentTextColor to fill(it.background) }
        // A chosen tag shows white text on the selected fill; the others show grey text on the
        // unselected fill.
        val chosen = Color.WHITE to fill(main.getDrawable(R.drawable.shape_task_main_tag_selected)!!)
        val other = main.getColor(R.color.color_666B71) to fill(main.getDrawable(R.drawable.shape_task_main_tag_unselected)!!)
        // each tag shows its count (an empty one and Done their name alone), and the chosen one, the first, is marked
        waitFor { labels().map { it.text.toString() } == listOf("In progress 2", "Received 1", "Assigned 2", "Starred", "Followed", "Done", "Expired") }
        // With both tasks made by Alice and only "Team offsite" given to her, the counts are In
        // progress 2, Received 1 and Assigned 2; only the first tag is chosen.
        assertEquals(listOf(chosen) + List(6) { other }, looks())
        // the Received tag, tapped as it shows: the mark moves to it, and it lists the task given to me, its row naming me as its keeper
        FromMain.tapRow(main.window.decorView, "Received 1")
        // After the tap, only the second tag carries the chosen look.
        assertEquals(listOf(other, chosen) + List(5) { other }, looks())
        assertEquals(listOf("Team offsite"), myTasks(main).map { it.topic })
        val info = taskRows(main).single().findViewById<TextView>(R.id.tvInfo).text.toString()
        // The info text doubles as the failure message, so a mismatch shows what the row actually
        // says.
        assertTrue(info, info.startsWith("Alice "))
        // the tabs stand apart, one after another
        fun at(label: View) = IntArray(2).also { label.getLocationOnScreen(it) }
        // Only neighbours on the same line are compared, and a gap is required: a tag at x 0 with
        // width 200, followed by one at x 200, fails.
        labels().zipWithNext().filter { (a, b) -> at(a)[1] == at(b)[1] }
            .forEach { (a, b) -> assertTrue("${a.text} runs into ${b.text}", at(a)[0] + a.width < at(b)[0]) }
    }

    @Test
    fun twoRefreshesAtOnceListATaskOnce() {
        val main = openMyTasks()
        val fragment = main.supportFragmentManager.fragments.first { it is TaskMainFragment } as TaskMainFragment
        // Two refreshes are started back to back, so both of their results reach the same list.
        fragment.refreshAllTabData(ArrayList())
        fragment.refreshAllTabData(ArrayList())
        val groups = main.findViewById<RecyclerView>(R.id.rvTaskMainView).adapter as TaskMainRvAdapter
        fun listed() = groups.data.flatMap { it.taskList.orEmpty() }.count { it.topic == "Team offsite" }
        val end = System.currentTimeMillis() + 2_000
        // Keeps checking for the full two seconds, so a late second result would have time to add
        // a duplicate before the count is taken.
        while (System.currentTimeMillis() < end) waitFor { listed() > 0 }
        assertEquals(1, listed())
    }

    @Test
    fun theSearchFindsAListedTaskByAWordOfItsTopic() {
        val main = openMyTasks()
        // The second right-hand title image is the search entry.
        FromMain.tapShown(main, main.findViewById(R.id.title_bar_common_right_img2))
        val search = Robolectric.buildActivity(TaskSearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val box = search.findViewById<EditText>(R.id.et_search_content)
        val results = search.findViewById<RecyclerView>(R.id.rvSearchResults)

        box.setText("offsite")
        // Triggers the search the way the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { results.visibility == View.VISIBLE }
        assertEquals(listOf("Team offsite"), (results.adapter as TaskSearchAdapter).data.map { it.topic })
        // A layout pass makes the list create a holder for position 0, which is read next.
        search.window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        val info = results.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvInfo).text.toString()
        assertTrue(info, info.startsWith("Alice ")) // the found task names its keeper

        // "Budget draft" is never created in this test, so the search finds nothing and shows the
        // empty label.
        box.setText("budget")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { search.findViewById<TextView>(R.id.v_no_data).text == search.getString(R.string.no_data_label) }
        assertEquals(0, results.adapter!!.itemCount)
    }

    /** my tasks' first listed task, tapped; its detail */
    private fun openFirstTask(main: TaskMainActivity): TaskDetailActivity {
        val row = taskRows(main).first() as ViewGroup
        val title = row.findViewById<View>(R.id.tvTitle)
        val at = IntArray(2).also { title.getLocationOnScreen(it) }
        // The tap point is 10 px in from the title's left edge and halfway down it, taken from
        // screen coordinates.
        val x = at[0] + 10f
        val y = at[1] + title.height / 2f
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        // DOWN and UP, 50 ms apart at the same point, make a tap on the row.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0))
        return TestLogin.open(TestLogin.nextScreen(main))
    }

    @Test
    fun aListedTasksDetailOpensItsExecutors() {
        val main = openMyTasks()
        val detail = openFirstTask(main)
        waitFor { "Alice" == detail.findViewById<TextView>(R.id.tvAssigner).text.toString() } // assigned by its keeper
        var opened: android.content.Intent? = null
        // The tap is repeated on each poll until a started activity is recorded, and that start is
        // kept for the check below.
        waitFor { FromMain.tapLabel(detail, R.string.task_executor_title); opened = shadowOf(detail).nextStartedActivity; opened != null }
        assertEquals(TaskDetailExecutorListActivity::class.java.name, opened!!.component!!.className)

        val executors = Robolectric.buildActivity(TaskDetailExecutorListActivity::class.java, opened).setup().get()
        val list = executors.findViewById<RecyclerView>(R.id.rvTaskExecutorView)
        // The adapter is cast as nullable because it may not be set yet when polling begins.
        waitFor { (list.adapter as TaskDetailAddMemberRvAdapter?)?.data?.map { it.name } == listOf("Alice") }

        // Bob added as an executor: the screen sends Alice (already one) with him, and she stays one, on the server and in the list
        val bob = server.store.addAccount("workplus", "bob", "secret", "Bob")
        FromMain.tapShown(executors, executors.findViewById(R.id.title_bar_common_right_text))
        // The recorded start keeps its intent, and the same intent is passed back with the
        // picker's result below.
        val pick = shadowOf(executors).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(UserSelectActivity::class.java, pick.intent).setup().get()
        // Bob is marked as selected in the picker, as a user tap would do.
        picker.action(User().apply { mUserId = bob; mDomainId = "workplus"; mName = "Bob"; select(true) })
        FromMain.tapShown(picker.findViewById(R.id.select_user_ok))
        // The picker's result code and intent are handed back to the executors screen, which then
        // sends the new list.
        shadowOf(executors).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // The server must list Alice once and Bob after her, so re-sending Alice creates no
        // duplicate.
        waitFor { runBlocking { TaskRepository().getTaskDetail(opener, myTasks(main).first().todo_id!!.id!!).first() }.assignees.map { it.name } == listOf("Alice", "Bob") }
        waitFor { (list.adapter as TaskDetailAddMemberRvAdapter).data.map { it.name } == listOf("Alice", "Bob") }
    }

    @Test
    fun theExecutorTabsKeepTheirCountsWhenTheScreenIsRecreated() {
        val detail = openFirstTask(openMyTasks())
        waitFor { "Alice" == detail.findViewById<TextView>(R.id.tvAssigner).text.toString() }
        var opened: android.content.Intent? = null
        waitFor { FromMain.tapLabel(detail, R.string.task_executor_title); opened = shadowOf(detail).nextStartedActivity; opened != null }
        val screen = Robolectric.buildActivity(TaskDetailExecutorListActivity::class.java, opened).setup()

        // recreate destroys the activity and builds it again, as a rotation does.
        val executors = screen.recreate().get() // as on a rotation
        val tabs = executors.findViewById<TabLayout>(R.id.tlTaskLayout)
        shadowOf(Looper.getMainLooper()).idle()
        // The unfinished tab shows Alice as "(1)", while the finished tab shows its label alone.
        assertEquals(listOf(context.getString(R.string.task_no_finish) + "(1)", context.getString(R.string.task_had_finish)), (0..1).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun theAssignerDeletesATaskFromItsDetailMenu() {
        val detail = openFirstTask(openMyTasks())
        openMenu(detail)
        tapMenuItem(detail.getString(R.string.task_delete))

        // The confirm dialog's bright button is the one labelled OK.
        val confirm = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_bright_color)
        assertEquals(detail.getString(R.string.ok), confirm.text.toString())
        confirm.performClick()
        waitFor { detail.isFinishing }
        // Reads the server's list directly, so the delete has to have reached the server.
        assertEquals(emptyList<String>(), myTopics())
    }

    @Test
    fun aRecycledTaskIsRestoredFromTheRecycleBin() {
        val bob = server.store.addAccount("workplus", "bob", "secret", "Bob")
        // Bob creates a task given to Alice, then Alice logs back in and recycles it, so the bin
        // holds a task she received.
        TestLogin.logIn(context, server, bob)
        val id = runBlocking {
            TaskRepository().newTask(opener, PostTaskRequest(topic = "Budget draft", assignees = arrayListOf(TaskSelectMember(id = me, name = "Alice")))).first().todo!!.todo_id!!.id!!
        }
        TestLogin.logIn(context, server, me)
        runBlocking { TaskRepository().recycleTask(opener, PostTaskRecycleRequest(arrayOf(id))).first() }

        val main = openMyTasks()
        FromMain.tapShown(main, main.findViewById(R.id.title_bar_common_right_img))
        tapMenuItem(main.getString(R.string.bing_recycle_item))
        val bin = TestLogin.open<TaskRecycleActivity>(TestLogin.nextScreen(main))
        val root = bin.window.decorView
        // Measures and lays out before every lookup, so positions reflect any swipe.
        fun laidOut(): View = root.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        fun on(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }
        // Returns the first laid-out view whose text contains the given text; the platform matches
        // without regard to case.
        fun label(text: String): View? = ArrayList<View>().also { laidOut().findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()
        waitFor { null != label("Budget draft") }
        var row = label("Budget draft")!!
        // Climbs from the label up to its swipe row, which is the view that takes the gestures.
        while (row.id != R.id.viewSwipe) row = row.parent as View
        val restore = label(bin.getString(R.string.task_recover))!!
        // Before the swipe, Restore is laid out beyond the right edge, at x 1080 or more.
        assertTrue("Restore shows at ${on(restore)[0]} before the row is swiped", on(restore)[0] >= 1080)

        // the row swiped to the left shows Restore behind it (the swipe settles as the screen is drawn)
        val y = on(row)[1] + row.height / 2f
        // A leftward drag from x 900 to x 500 over 80 ms.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 900f, y, 0))
        row.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_MOVE, 700f, y, 0))
        row.dispatchTouchEvent(MotionEvent.obtain(0, 80, MotionEvent.ACTION_UP, 500f, y, 0))
        // One second of looper time lets the swipe settle, and drawing then applies the row's new
        // position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        laidOut().draw(Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)))
        val at = on(restore)
        // After the swipe, Restore must fit entirely on screen and have a width.
        assertTrue("Restore is at ${at[0]} after the swipe", at[0] + restore.width <= 1080 && 0 < restore.width)

        val x = at[0] + restore.width / 2f
        val ty = at[1] + restore.height / 2f
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, ty, 0))
        row.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, ty, 0))
        // Polls the server until the task's participants no longer mark it as recycled.
        waitFor { !isTaskRecycle(runBlocking { TaskRepository().getTaskDetail(opener, id).first() }.participants) }
    }

    @Test
    fun aFilePickedOnTheAttachmentScreenIsSavedWithTheTask() {
        val main = openMyTasks()
        // The task id is read from the list before the detail opens, for the server check at the
        // end.
        val id = myTasks(main).first().todo_id!!.id!!
        val detail = openFirstTask(main)
        // a task with no attachment yet: the menu's "Add a field", then its attachment row
        openMenu(detail)
        tapMenuItem(detail.getString(R.string.task_add_field))
        // The field choice is a dialog, and its attachment row is tapped by its label.
        FromMain.tapRow(ShadowDialog.getLatestDialog().window!!.decorView, detail.getString(R.string.task_tab_add_attachment))
        val opened = shadowOf(detail).nextStartedActivity
        assertEquals(TaskAttachmentActivity::class.java.name, opened!!.component!!.className)

        val screen = Robolectric.buildActivity(TaskAttachmentActivity::class.java, opened).setup().get()
        (screen.supportFragmentManager.fragments.first { it is TaskAttachmentFragment } as TaskAttachmentFragment).clickFile() // the add popup's "file"
        // A real file in the cache dir, so its path and length are valid when it is uploaded.
        val file = File(context.cacheDir, "agenda.txt").apply { writeText("1. budget") }
        val picked = FileData().apply { filePath = file.path; title = file.name; size = file.length() }
        // The picked file is returned under the extra "GET_FILE_LIST_FLAG" to the request the
        // screen just made.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("GET_FILE_LIST_FLAG", arrayListOf(picked)))

        // The attachment must be saved on the server under the file's name.
        waitFor { runBlocking { TaskRepository().getTaskDetail(opener, id).first() }.attachments.map { it.attachmentName } == listOf("agenda.txt") }
    }

    /** taps the detail's menu button once the detail has its task, so the menu opens */
    private fun openMenu(detail: TaskDetailActivity) = waitFor {
        val more = detail.findViewById<View>(R.id.title_bar_common_right_img)
        more.isShown && run { FromMain.tapShown(detail, more); shadowOf(context).latestPopupWindow?.isShowing == true }
    }

    /** taps the row of the open menu that shows title */
    private fun tapMenuItem(title: String) {
        // Collects each menu row by its container id; a row's title sits in its parent.
        fun rows(view: View): List<View> = when {
            view.id == R.id.ll_container -> listOf(view)
            view is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
            else -> emptyList()
        }
        // Throws if no row shows the title, which fails the test.
        rows(shadowOf(context).latestPopupWindow.contentView).first { (it.parent as View).findViewById<TextView>(R.id.pop_view_title).text == title }.performClick()
    }

    @Test
    fun theMenuOfMyTasksOpensTheRecycleBin() {
        val main = openMyTasks()
        // The first right-hand title image opens the menu of my tasks.
        FromMain.tapShown(main, main.findViewById(R.id.title_bar_common_right_img))
        tapMenuItem(main.getString(R.string.bing_recycle_item))
        assertEquals(TaskRecycleActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun theDetailMenuForwardsTheTaskIntoAChat() {
        val main = openMyTasks()
        val detail = openFirstTask(main)
        openMenu(detail)
        tapMenuItem(detail.getString(R.string.task_detail_transfer))

        val opened = shadowOf(detail).nextStartedActivity
        assertEquals(TransferMessageActivity::class.java.name, opened.component!!.className)
        val action = opened.getParcelableExtra<TransferMessageControlAction>(TransferMessageActivity.DATA_TRANSFER_MESSAGE_CONTROL_ACTION)!!
        // The forwarded message is the single task message, carrying the task's topic.
        assertEquals("Team offsite", (action.sendMessageList!!.single() as TaskTypeMessage).mTopic)
    }

    private fun myTasks(main: TaskMainActivity) =
        (main.findViewById<RecyclerView>(R.id.rvTaskMainView).adapter as TaskMainRvAdapter).data.flatMap { it.taskList.orEmpty() }

    /**
     * Page 0 of the server's task list, read directly, not from any screen.
     */
    private fun myTopics() = runBlocking { TaskRepository().getTaskList(opener, 0).first().records.orEmpty().map { it.topic } }

    private fun openCreate(): TaskCreateActivity {
        val main = openMyTasks()
        // The floating button opens the create screen.
        FromMain.tapShown(main, main.findViewById(R.id.fabNewTask))
        return TestLogin.open(TestLogin.nextScreen(main))
    }

    @Test
    fun aTaskWrittenOnTheCreateScreenIsSentToTheServer() {
        val create = openCreate()
        create.findViewById<EditText>(R.id.etTaskContent).setText("Quarterly report")
        // The title bar's right text sends the task.
        FromMain.tapShown(create, create.findViewById(R.id.title_bar_common_right_text))

        waitFor { "Quarterly report" in myTopics() }
    }

    @Test
    fun aTaskWithNoTitleIsNotSent() {
        val create = openCreate()
        FromMain.tapShown(create, create.findViewById(R.id.title_bar_common_right_text))
        // Waits 300 ms and drains the looper, giving any send time to finish before the list is
        // read.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()

        // Only the task from setup remains, so nothing was sent without a title.
        assertEquals(listOf("Team offsite"), myTopics())
    }
}
