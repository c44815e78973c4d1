/*
 * Lists the members of a discussion to-do who are still working on it or have finished it, loaded
 * from the server. initData reads the discussion and to-do ids from the arguments, attaches the
 * list adapter, sets the title texts and starts the first load. The right title-bar text flips
 * isDoneMode and reloads. Each load rebuilds the shared contacts list on the IO dispatcher, sets
 * each contact's time from its participant record and sorts the list, then refreshes the adapter.
 * findViews must have assigned the lateinit views before initData runs.
 */
package com.selnotro.atwork.modules.discussion.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.discussion.queryTodoAnalyse
import com.selnotro.atwork.databinding.FragmentReadUnreadBinding
import com.selnotro.atwork.infrastructure.model.Employee
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.TodoInRest
import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.TodoParticipant
import com.selnotro.atwork.infrastructure.utils.ContactHelper
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.selnotro.atwork.modules.contact.adapter.ContactListArrayListAdapter
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.ContactQueryHelper
import com.selnotro.atwork.utils.ErrorHandleUtil

import java.util.LinkedList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class DiscussionTodoAnalyseFragment : BackHandledFragment(R.layout.fragment_read_unread) {

    private var discussionId = ""
    private var todoId = ""

    /**
     * Picks which participant group is loaded, which labels the title bar shows, and the read-time
     * mode passed to the adapter.
     */
    private var isDoneMode: Boolean = false

    private val binding by binding(FragmentReadUnreadBinding::bind)
    private lateinit var tvCheck: TextView
    private lateinit var tvTitle: TextView
    private lateinit var ivBack: View
    private lateinit var noDataView: TextView
    private lateinit var progressHelper: ProgressDialogHelper

    private var adapter: ContactListArrayListAdapter? = null

    /**
     * Written by the IO map step and read by the UI steps. It is cleared and refilled on every
     * load, and its emptiness decides whether the no-data view shows.
     */
    var contacts = ArrayList<ShowListItem>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        registerListener()
    }

    override fun findViews(view: View) {
        ivBack = view.findViewById(R.id.title_bar_common_back)
        tvCheck = view.findViewById(R.id.title_bar_common_right_text)
        tvTitle = view.findViewById(R.id.title_bar_common_title)
        noDataView = view.findViewById(R.id.no_data_view)
        progressHelper = ProgressDialogHelper(mActivity)
    }

    private fun initData() {
        // Missing arguments become empty strings, and the query is still sent with them.
        discussionId = arguments?.getString("DISCUSSION_ID") ?: ""
        todoId = arguments?.getString("TODO_ID") ?: ""

        adapter = ContactListArrayListAdapter(lifecycleActivity, false)
        binding.groupReadUnReadListView.adapter = adapter

        changeTitle()

        loadTodoRemote()
    }

    private fun registerListener() {
        ivBack.setOnClickListener {
            onBackPressed()
        }
        tvCheck.setOnClickListener {
            isDoneMode = !isDoneMode
            changeTitle()
            loadTodoRemote()
        }
    }

    override fun onBackPressed(): Boolean {
        finish()
        return false
    }

    private fun loadTodoRemote() {
        queryTodoAnalyse(appContext, discussionId, todoId)
            .map { todoInRest ->
                contacts.clear()
                contacts.addAll(getShowContactInfoList(todoInRest))
            }
            .flowOn(Dispatchers.IO)
            .onStart { progressHelper.show() }
            .onEach {
                changeUi()
            }
            .catch {
                // onCompletion still runs after this, so the no-data view reflects whatever
                // contacts holds at that point.
                progressHelper.dismiss()
                ErrorHandleUtil.handleError(it)
            }
            .onCompletion {
                progressHelper.dismiss()
                noDataView.visibility = if (contacts.isEmpty()) View.VISIBLE else View.GONE
            }.launchIn(lifecycleScope)
    }

    /**
     * Keeps the participants' order and any repeated ids.
     */
    private fun makeIdList(participants: LinkedList<TodoParticipant>): ArrayList<String> {
        return arrayListOf<String>().apply {
            participants.forEach {
                add(it.id.participantId)
            }
        }
    }

    /**
     * Runs inside the IO map step of loadTodoRemote. The returned list is the same list that was
     * passed to sortContactWithReadTime.
     */
    fun getShowContactInfoList(todo: TodoInRest): List<ShowListItem> {
        val participants = if (isDoneMode) {
            todo.doneParticipants
        } else {
            todo.inProgressParticipants
        }

        return ContactQueryHelper.queryContactsWithParticipantBySync(appContext, makeIdList(participants), "")
            .toList()
            .map { contactWithReadTime(participants, it) }
            .apply {
                ContactHelper.sortContactWithReadTime(this)
            }
    }

    private fun contactWithReadTime(participants: LinkedList<TodoParticipant>, contact: ShowListItem): ShowListItem {
        // A linear search for each contact. A contact with no matching participant, or one that is
        // neither User nor Employee, comes back unchanged. For example, a participant with id "a"
        // and operationTime 100 sets readTime to 100 on User "a".
        val participant = participants.firstOrNull { it.id.participantId == contact.id }
        participant?.let {
            if (contact is User) {
                contact.readTime = it.operationTime
            } else if (contact is Employee) {
                contact.mReadTime = it.operationTime
            }
        }

        return contact
    }

    private fun changeTitle() {
        if (isDoneMode) {
            tvCheck.setText(R.string.discussion_todo_in_progress)
            tvTitle.text = getString(R.string.discussion_todo_done_members)
        } else {
            tvCheck.setText(R.string.discussion_todo_done)
            tvTitle.text = getString(R.string.discussion_todo_in_progress_members)
        }
    }

    private fun changeUi() {
        // A result can arrive after the fragment is detached. In that case the adapter is left
        // untouched.
        if (!isAdded) {
            return
        }

        refreshAdapter(contacts, isDoneMode)
    }


    /**
     * Clearing first keeps a mode switch from adding the new group on top of the old one.
     * readTimeMode is set before addAll, so the rows are added under the new mode.
     */
    private fun refreshAdapter(contacts: List<ShowListItem>, isReadTimeMode: Boolean) {
        adapter?.run {
            clear()
            readTimeMode(isReadTimeMode)
            addAll(contacts)
        }
    }

}
