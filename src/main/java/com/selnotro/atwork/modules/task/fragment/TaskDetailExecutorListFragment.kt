/*
 * Shows a task's executors in two tabs, unfinished and finished, and lets the assigner add more
 * through a contact picker. Fragment arguments seed the executor list, which is split by status
 * into one child tab fragment per group, and the same executors are turned into users that the
 * picker shows as already selected. Local broadcasts from the tabs update the tab counts and drop
 * contacts from the selection. The picker's result is merged into that selection and sent through
 * TaskDetailHandleMemberVM on a background executor. The VM's add and remove callbacks set a flag,
 * and when the fragment is destroyed that flag makes it ask the task detail screen to refresh.
 */
package com.selnotro.atwork.modules.task.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velbevan.threadGear.HighPriorityCachedTreadPoolExecutor
import com.velbevan.workplus.ui.component.dialogFragment.WorkplusBottomPopDialog
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.task.requestJson.PostTaskAddMemberRequest
import com.selnotro.atwork.databinding.FragmentTaskExecutorListBinding
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.user.SelectedContactList
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.newmessage.post.task.AddParticipants
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskParticipants
import com.selnotro.atwork.modules.discussion.activity.DiscussionMemberSelectActivity
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberSelectControlAction
import com.selnotro.atwork.modules.group.activity.UserSelectActivity
import com.selnotro.atwork.modules.group.module.UserSelectControlAction
import com.selnotro.atwork.modules.task.adapter.TaskExecutorTabAdapter
import com.selnotro.atwork.modules.task.vm.TaskDetailHandleMemberVM
import com.selnotro.atwork.support.BackHandledFragment
import com.w6s.ctxApp

class TaskDetailExecutorListFragment : BackHandledFragment(), TaskDetailHandleMemberVM.OnDataListener {

    companion object {
        /**
         * Tabs send this action with an int extra under DATA_UPDATE_NO_FINISH_NUM to retitle tab
         * 0.
         */
        const val ACTION_UPDATE_NO_FINISH_NUM = "ACTION_UPDATE_NO_FINISH_NUM"
        const val DATA_UPDATE_NO_FINISH_NUM = "DATA_UPDATE_NO_FINISH_NUM"

        const val ACTION_UPDATE_FINISH_NUM = "ACTION_UPDATE_FINISH_NUM"
        const val DATA_UPDATE_FINISH_NUM = "DATA_UPDATE_FINISH_NUM"

        /**
         * Carries a contact id whose entries are removed from selectedContacts, so the next picker
         * no longer preselects that contact.
         */
        const val ACTION_UPDATE_SELECT_CONTACT = "ACTION_UPDATE_SELECT_CONTACT"
        const val DATA_UPDATE_SELECT_CONTACT = "DATA_UPDATE_SELECT_CONTACT"

        /**
         * Bundle key under which each child tab receives its own executor list.
         */
        const val DATA_TAB_EXECUTOR = "DATA_TAB_EXECUTOR"

        const val HAS_NO_FINISH_EXECUTOR = 1
        const val HAS_FINISH_EXECUTOR = 0
        /**
         * Request code for both pickers; onActivityResult ignores results with any other code.
         */
        const val SELECT_MEMBER = 16

    }

    private var _binding: FragmentTaskExecutorListBinding? = null
    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    private val binding: FragmentTaskExecutorListBinding get() = _binding!!

    var todoId: String? = null
    var conversionId: String? = null
    var isAssigner = false
    var isGroup = false
    var completeFinish = 0L
    private var localBroadcastManager: LocalBroadcastManager? = null
    private val taskHandleMemberVM by viewModels<TaskDetailHandleMemberVM>()
    /**
     * Contacts treated as current executors; it is seeded from the arguments, handed to the
     * pickers as the preselection and grown by each pick result.
     */
    private val selectedContacts = ArrayList<ShowListItem>()
    private val fragmentList = ArrayList<Fragment>()
    /**
     * Index 0 is the unfinished tab and index 1 the finished tab; the adapter reads this same
     * list, so changing an entry and notifying retitles the tab.
     */
    private var tabTitles = ArrayList<String>()
    private var mAdapter: TaskExecutorTabAdapter? = null
    /**
     * Executors from the arguments, copied into the in-progress list or the complete list by
     * initData.
     */
    var mExecutorList = ArrayList<TaskParticipants>()
    var mExecutorInProgressList = ArrayList<TaskParticipants>()
    var mExecutorInCompleteList = ArrayList<TaskParticipants>()
    private var mTaskScopeDialog: WorkplusBottomPopDialog? = null

    /**
     * 广播监听器
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                ACTION_UPDATE_NO_FINISH_NUM -> {
                    val num = intent.getIntExtra(DATA_UPDATE_NO_FINISH_NUM, 0)
                    // tab 0 holds the unfinished executors
                    if (num == 0) {
                        tabTitles[0] = getString(R.string.task_no_finish)
                    } else {
                        // A count of 3 gives the unfinished title followed by "(3)"; a count of 0
                        // gives the bare title.
                        tabTitles[0] = getString(R.string.task_no_finish) + "($num)"
                    }
                    mAdapter?.notifyDataSetChanged()
                }
                ACTION_UPDATE_FINISH_NUM -> {
                    // A missing extra reads as 0, so the title falls back to the bare text.
                    val num = intent?.getIntExtra(DATA_UPDATE_FINISH_NUM, 0)
                    // tab 1 holds the finished executors
                    if (num == 0) {
                        tabTitles[1] = getString(R.string.task_had_finish)
                    } else {
                        tabTitles[1] = getString(R.string.task_had_finish) + "($num)"
                    }
                    mAdapter?.notifyDataSetChanged()
                }
                ACTION_UPDATE_SELECT_CONTACT -> {
                    val selectContactId = intent.getStringExtra(DATA_UPDATE_SELECT_CONTACT)
                    val size = selectedContacts.size
                    // Walks the original size and shifts the index back by the number of removals
                    // so far, so every duplicate is removed. With [a, b, a] and id a: i=0 removes
                    // index 0, i=1 checks index 0 (b), i=2 checks index 1 (a) and removes it,
                    // leaving [b].
                    for (i in 0 until size) {
                        val index = i - (size -selectedContacts.size )
                        if(index >= 0 && selectedContacts[index].id == selectContactId){
                            selectedContacts.removeAt(index)
                        }
                    }
                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTaskExecutorListBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView makes the Add button visible, and initData runs after it and hides the button
        // for non-assigners.
        initView()
        registerListener()
        initData()
    }

    private fun initView() {
        binding.vTaskAddMemberTitle.titleBarCommonTitle.text = getString(R.string.task_executor_title)
        binding.vTaskAddMemberTitle.titleBarCommonBack.setImageResource(R.mipmap.icon_task_back_cancel)
        binding.vTaskAddMemberTitle.titleBarCommonRightText.visibility = View.VISIBLE
        binding.vTaskAddMemberTitle.titleBarCommonRightText.text = getString(R.string.common_add)
        binding.vTaskAddMemberTitle.titleBarCommonRightText.setTextColor(resources.getColor(R.color.skin_secondary))
    }

    private fun registerListener() {
        binding.vTaskAddMemberTitle.titleBarCommonBack.setOnClickListener { finish() }
        binding.vTaskAddMemberTitle.titleBarCommonRightText.setOnClickListener { popSelectMember() }
        // The receiver is registered here and unregistered in onDestroy, not in onDestroyView.
        localBroadcastManager = LocalBroadcastManager.getInstance(mActivity)
        val intentFilter = IntentFilter()
        intentFilter.addAction(ACTION_UPDATE_NO_FINISH_NUM)
        intentFilter.addAction(ACTION_UPDATE_FINISH_NUM)
        intentFilter.addAction(ACTION_UPDATE_SELECT_CONTACT)
        localBroadcastManager!!.registerReceiver(mReceiver, intentFilter)
    }

    private fun initData() {
        // The arguments must carry DATA_EXECUTOR_LIST, or the !! throws.
        mExecutorList = arguments?.getParcelableArrayList("DATA_EXECUTOR_LIST")!!
        mExecutorList.forEach {
            val user = User()
            user.mAvatar = it.avatar
            user.mUserId = it.id?.participant_id
            user.mUsername = it.name
            selectedContacts.add(user)
        }
        todoId = arguments?.getString("DATA_TASK_TODO_ID")
        isAssigner = arguments?.getBoolean("IS_ASSIGNER", false) ?: false
        completeFinish = arguments?.getLong("COMPLETE_TIME", 0L) ?: 0L
        isGroup = arguments?.getBoolean("IS_GROUP", false) ?: false
        conversionId = arguments?.getString("CONVERSION_ID")
        binding.vTaskAddMemberTitle.titleBarCommonRightText.visibility = if (isAssigner) View.VISIBLE else View.GONE
        // Both tabs start with "(0)" until the tabs broadcast their real counts.
        tabTitles.add(getString(R.string.task_no_finish) + "(0)")
        tabTitles.add(getString(R.string.task_had_finish) + "(0)")
        mTaskScopeDialog = WorkplusBottomPopDialog()
        mExecutorList.forEach {
            // Only "in-progress" goes to the unfinished tab; any other status, null included, goes
            // to the finished tab.
            if (it.status == "in-progress") {
                mExecutorInProgressList.add(it)
            } else {
                mExecutorInCompleteList.add(it)
            }
        }
        // The constructor argument matches the tab's index in tabTitles, and each tab gets the
        // task id, assigner flag and completion time besides its own executors.
        val fragment = TaskDetailExecutorListTabFragment(0)
        val args = Bundle()
        args.putString("DATA_TASK_TODO_ID", todoId)
        args.putBoolean("IS_ASSIGNER", isAssigner)
        args.putLong("COMPLETE_TIME", completeFinish)
        args.putParcelableArrayList(DATA_TAB_EXECUTOR, mExecutorInProgressList)
        fragment.arguments = args
        fragmentList.add(fragment)
        val hadFinishFragment = TaskDetailExecutorListTabFragment(1)
        val hadFinishArgs = Bundle()
        hadFinishArgs.putString("DATA_TASK_TODO_ID", todoId)
        hadFinishArgs.putBoolean("IS_ASSIGNER", isAssigner)
        hadFinishArgs.putLong("COMPLETE_TIME", completeFinish)
        hadFinishArgs.putParcelableArrayList(DATA_TAB_EXECUTOR, mExecutorInCompleteList)
        hadFinishFragment.arguments = hadFinishArgs
        fragmentList.add(hadFinishFragment)
        mAdapter = TaskExecutorTabAdapter(childFragmentManager, fragmentList, tabTitles)
        binding.vpTaskContentView.adapter = mAdapter
        binding.tlTaskLayout.setupWithViewPager(binding.vpTaskContentView)
        // Registers this fragment for the VM's addMember and removeMember callbacks.
        taskHandleMemberVM.setDataListener(this)
    }

    private fun selectMember() {
        // Clears the shared selection so a result from an earlier pick is not merged again.
        SelectedContactList.clear()
        val intent = UserSelectActivity.getIntent(mActivity as Context, UserSelectControlAction().apply {
            // Passes this fragment's list itself, not a copy, as the preselection.
            this.selectedContacts = this@TaskDetailExecutorListFragment.selectedContacts
            this.needSetNotAllowList = true
            this.suggestiveHideMe = false
            this.employeeViewType = "todo"
            this.filterChatSenior = true
            this.selectMode = UserSelectActivity.SelectMode.SELECT
        })
        mActivity.startActivityForResult(intent, SELECT_MEMBER)
    }

    private fun selectGroupMember() {
        SelectedContactList.clear()
        val intent = DiscussionMemberSelectActivity.getIntent(
            mActivity, DiscussionMemberSelectControlAction()
                .apply {
                    this.selectedContacts = this.selectedContacts
                    this.selectedAllowedRemove = false
                    this.filterMe = false
                    this.discussionId = conversionId
                    // Preselection for the discussion picker is handed over through the shared
                    // SelectedContactList below, not through this action.
                    this.selectMode = 3
                    this.selectSource = UserSelectActivity.SelectSource.TASK
                }
        )
        SelectedContactList.contactList = ArrayList(selectedContacts)
        mActivity.startActivityForResult(intent, SELECT_MEMBER)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the request code is checked; resultCode and data are ignored, so the merge step
        // runs on any result and depends only on what the picker left in SelectedContactList.
        if (SELECT_MEMBER != requestCode) {
            return
        }
        onHandleSelectContactsResult()
    }

    private fun onHandleSelectContactsResult() {
        val selected= SelectedContactList.contactList
        // Nothing is sent when the pick adds no contact beyond the existing executors.
        if (selected.none { s -> selectedContacts.none { it.id == s.id } }) return
        for (selectedContact in selectedContacts) {
            for (contact in selected) {
                if (selectedContact.id == contact.id) {
                }
            }
        }
        // The whole pick is appended without checking for duplicates, and the shared list is then
        // cleared so the next pick starts empty.
        selectedContacts.addAll(selected)
        SelectedContactList.getContactList().clear()
        val progressDialogHelper = ProgressDialogHelper(lifecycleActivity)
        progressDialogHelper.show()
        val participantList = ArrayList<AddParticipants>()
        // The request lists every contact in selectedContacts, existing executors included, not
        // only the new picks.
        selectedContacts.forEach {
            val participants = AddParticipants()
            participants.id = it.id
            participants.name = it.getTitleI18n(this.context)
            participants.avatar = it.avatar
            participantList.add(participants)
        }
        // The VM call runs on the high-priority pool off the main thread, and the progress dialog
        // is handed to the VM along with the request.
        object : AsyncTask<Void, Void, Boolean>() {
            override fun doInBackground(vararg p0: Void?): Boolean {
                if (selectedContacts.size > 0) {
                    val addParticipantsRequest = PostTaskAddMemberRequest(participantList)
                    taskHandleMemberVM.addExecutor(requireActivity(), todoId!!, addParticipantsRequest, progressDialogHelper)
                }
                return true
            }

            override fun onPostExecute(result: Boolean?) {
                super.onPreExecute()
            }
        }.executeOnExecutor(HighPriorityCachedTreadPoolExecutor.getInstance())
    }

    override fun addMember(participants: ArrayList<TaskParticipants>) {
        // Marks the task detail as changed so onDestroy asks for a refresh; the new members are
        // also broadcast straight away.
        refreshTaskDetailData = true
        val intent = Intent("ACTION_ADD_MEMBER")
        intent.putParcelableArrayListExtra("DATA_ADD_MEMBER", participants)
        LocalBroadcastManager.getInstance(ctxApp).sendBroadcast(intent)
    }

    override fun removeMember(participants: ArrayList<TaskParticipants>) {
        refreshTaskDetailData = true
        val intent = Intent("ACTION_SELECT_DEL_MEMBER")
        // The list goes in as a Serializable or Parcelable extra under DATA_SELECT_DEL_MEMBER.
        intent.putExtra("DATA_SELECT_DEL_MEMBER", participants)
        LocalBroadcastManager.getInstance(ctxApp).sendBroadcast(intent)
    }

    private fun popSelectMember() {
        // Without a conversation, or when it is not a group, the full user picker opens directly
        // with no scope dialog.
        if (conversionId == null || !isGroup) {
            selectMember()
            return
        }
        val items = ArrayList<String>()
        items.add(getString(R.string.bing_select_contact_in_discussion))
        items.add(getString(R.string.bing_select_contact_out_discussion))
        mTaskScopeDialog?.refreshData(items.toTypedArray())
        mTaskScopeDialog?.setItemOnListener { text ->
            mTaskScopeDialog?.dismiss()
            // Only the "outside discussion" entry opens the full user picker; any other choice
            // opens the discussion member picker.
            if (text.equals(getString(R.string.bing_select_contact_out_discussion), ignoreCase = true)) {
                selectMember()
            } else {
                selectGroupMember()
            }
        }
        // The dialog is shown only while the fragment is attached, since it uses
        // childFragmentManager.
        if (this.isAdded) {
            mTaskScopeDialog?.show(childFragmentManager, "task_select_discussion_scope")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The refresh broadcast is sent only when an assigner changed members, and the flag is
        // reset first so it fires once.
        if (isAssigner && refreshTaskDetailData) {
            refreshTaskDetailData = false
            val intent = Intent("ACTION_REFRESH_DATA")
            LocalBroadcastManager.getInstance(ctxApp).sendBroadcast(intent)
        }
        // getInstance returns the one shared manager for the app, so this removes the receiver
        // registered in registerListener.
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mReceiver)
    }

}
