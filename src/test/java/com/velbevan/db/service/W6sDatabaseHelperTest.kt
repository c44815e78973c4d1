package com.velbevan.db.service

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.user.LoginUserBasic
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.task.Task
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.velbevan.db.service.repository.MessageRepository
import com.velbevan.db.service.repository.TaskDbRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The login user's database, opened through W6sDatabaseHelper, keeps what the repositories write. */
@RunWith(RobolectricTestRunner::class)
class W6sDatabaseHelperTest {

    private lateinit var context: Context

    @Before
    fun login() {
        context = RuntimeEnvironment.getApplication()
        // Set before the login basics are stored, so anything that reads the shared context finds
        // this test's application.
        BaseApplicationLike.baseContext = context
        LoginUserInfo.getInstance().setLoginUserBasic(context, LoginUserBasic().apply { mUserId = "alice"; mDomainId = "workplus" })
    }

    /**
     * Each message goes from "bob" to "alice"; the tests read it back under "bob", which is the
     * session it is stored in.
     */
    private fun textMessage(id: String, text: String, time: Long) = TextChatMessage.newBuilder()
        .setText(text)
        .setDeliveryId(id)
        .setDeliveryTime(time)
        .setFrom("bob").setFromDomainId("workplus").setFromType(ParticipantType.User)
        .setTo("alice").setToDomainId("workplus").setToType(ParticipantType.User)
        .build()

    @Test
    fun aChatMessageIsStoredInItsSessionTableAndReadBack() {
        val repository = MessageRepository.getInstance()

        // The first write of "m1" is a new row, and insertOrUpdateMessage reports true.
        assertEquals(true, repository.insertOrUpdateMessage(context, textMessage("m1", "hello", 1000L)))
        // Written again under the same id, the row is replaced, not doubled.
        repository.insertOrUpdateMessage(context, textMessage("m1", "hello again", 1000L))
        // A different id, so the session now holds two rows: the replaced "m1" and "m2", which
        // makes the count below 2.
        repository.insertOrUpdateMessage(context, textMessage("m2", "second", 2000L))

        val read = repository.queryMessage(context, "bob", "m1") as TextChatMessage
        assertEquals("hello again", read.text)
        assertEquals("bob", read.from)
        assertEquals(2, repository.queryMessageCount("bob"))
        // The same id asked for in another session gives null, because rows are kept per session.
        assertNull(repository.queryMessage(context, "carol", "m1"))
    }

    @Test
    fun theTaskFlowsReadAndWriteTheTodoTables() = runBlocking {
        // Rows are seeded with bound string values: t1 and t2 have t_ongoing "1", t3 has "0", and
        // none is recycled.
        val db = W6sBaseRepository.getWritableDatabase()
        listOf("t1" to "1", "t2" to "1", "t3" to "0").forEach { (id, ongoing) ->
            db.execSQL("insert into todos (id, topic, t_ongoing, recycled) values (?, ?, ?, ?)", arrayOf(id, "topic $id", ongoing, "0"))
        }
        val repository = TaskDbRepository()

        // The expected 2 matches the two rows seeded with t_ongoing "1"; t3 is left out.
        assertEquals(2, repository.queryTaskTabCount().first())

        // The update is checked twice: by its flow's true, and by reading the topic back with
        // plain SQL that bypasses the repository.
        assertEquals(true, repository.updateTaskTopic("t1", "renamed").first())
        val cursor = W6sBaseRepository.getReadableDatabase().rawQuery("select topic from todos where id = ?", arrayOf("t1"))
        // use closes the cursor even when an assertion inside fails.
        cursor.use {
            assertTrue(it.moveToFirst())
            assertEquals("renamed", it.getString(0))
        }
    }

    @Test
    fun aRecycledTaskIsReadBackWithItsCreationTime() = runBlocking {
        val repository = TaskDbRepository()
        // remindTrigger 5000 and create_time 1000 differ, so the assertion can tell the creation
        // time apart from the reminder time.
        repository.insertTask(Task(todo_id = Task.TaskTodoId("r1"), topic = "Offsite", remindTrigger = 5000L, create_time = 1000L, tags = Task.Tags(recycled = true)))

        // Both calls return flows: the first gives the raw recycled rows and the second turns them
        // into Tasks.
        val tasks = repository.generateTaskList(repository.queryRecyclerTaskData().first()).first()

        // single() also fails unless exactly one recycled task comes back.
        assertEquals(1000L, tasks.single().create_time)
    }
}
