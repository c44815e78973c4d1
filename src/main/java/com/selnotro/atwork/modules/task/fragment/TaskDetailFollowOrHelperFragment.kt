/*
 * Shows and edits either the followers (type 0) or the collaborators (type 1) of a task. The
 * arguments supply the type, the task id, the participant list, and whether the viewer is the
 * assigner or is in a group conversation. The participant list feeds the adapter and also a
 * parallel selectedContacts list, which preselects people in the pickers. Additions flow from a
 * contact picker, through the shared SelectedContactList and onActivityResult, to the view model,
 * while removals go to the view model directly. The view model answers through addMember and
 * removeMember, which update both lists and set a flag that makes onDestroy broadcast a refresh
 * for the assigner.
 */
package com.selnotro.atwork.modules.task.fragment

import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.velbevan.threadGear.HighPriorityCachedTreadPoolExecutor
import com.velbevan.workplus.ui.component.dialogFragment.WorkplusBottomPopDialog
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.task.requestJson.PostTaskAddMemberRequest
import com.selnotro.atwork.api.sdk.task.requestJson.PostTaskDelMemberRequest
import com.selnotro.atwork.api.sdk.users.UserAsyncNetService
import com.selnotro.atwork.databinding.FragmentTaskAddMemberListBinding
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.user.SelectedContactList
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.newmessage.post.task.AddParticipants
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskParticipants
import com.selnotro.atwork.manager.UserManager
import com.selnotro.atwork.modules.contact.activity.PersonalInfoActivity
import com.selnotro.atwork.modules.discussion.activity.DiscussionMemberSelectActivity
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberSelectControlAction
import com.selnotro.atwork.modules.group.activity.UserSelectActivity
import com.selnotro.atwork.modules.group.module.UserSelectControlAction
import com.selnotro.atwork.modules.task.adapter.ItemDetailAddMemberClick
import com.selnotro.atwork.modules.task.adapter.TaskDetailAddMemberRvAdapter
import com.selnotro.atwork.modules.task.vm.TaskDetailHandleMemberVM
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.w6s.ctxApp

/**
 * Implements OnDataListener so the view model can call addMember and removeMember on this fragment
 * once its requests finish.
 */
class TaskDetailFollowOrHelperFragment : BackHandledFragment(),
    TaskDetailHandleMemberVM.OnDataListener {

    private var _binding: FragmentTaskAddMemberListBinding? = null

    /**
     * Valid only after onCreateView has run; checkNotNull throws IllegalStateException if the
     * binding is read before that.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * 0 picks the follower title and endpoints, and any other value picks the collaborator
     * endpoints; a title is set only for 0 and 1.
     */
    var participantType = 0
    var todoId: String? = null
    var isAssigner = false
    var isGroup = false
    var conversionId: String? = null
    private var mAdapter: TaskDetailAddMemberRvAdapter? = null

    /**
     * Replaced in initDataRv by the list from the arguments; the view model callbacks edit it in
     * place before notifyDataSetChanged.
     */
    var mParticipantList = arrayListOf<TaskParticipants>()

    private var mTaskScopeDialog: WorkplusBottomPopDialog? = null

    private val taskHandleMemberVM: TaskDetailHandleMemberVM by viewModels()

    /**
     * Mirrors mParticipantList as User items so the pickers open with the current members
     * preselected; just after a pick, it holds the picker's result instead.
     */
    private val selectedContacts = arrayListOf<ShowListItem>()

    /**
     * Index of the row whose delete was last tapped; it stays -1 until then.
     */
    private var delPosition = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTaskAddMemberListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        registerListener()
        initData()
    }

    private fun initView() {
        // getInt defaults to 0 for a missing key, but the !! throws if the fragment has no
        // arguments bundle at all.
        participantType = arguments?.getInt("DATA_TASK_PARTICIPANTS_TYPE", 0)!!
        todoId = arguments?.getString("DATA_TASK_TODO_ID")
        when (participantType) {
            0 -> {
                binding.vTaskAddMemberTitle.titleBarCommonTitle.text =
                    getString(R.string.task_follower_title)
            }
            1 -> {
                binding.vTaskAddMemberTitle.titleBarCommonTitle.text =
                    getString(R.string.task_helper)
            }
        }

        mTaskScopeDialog = WorkplusBottomPopDialog()

        binding.vTaskAddMemberTitle.titleBarCommonBack.setImageResource(R.mipmap.icon_task_back_cancel)
        binding.vTaskAddMemberTitle.titleBarCommonRightText.visibility = View.VISIBLE
        binding.vTaskAddMemberTitle.titleBarCommonRightText.text = getString(R.string.common_add)

        isAssigner = arguments?.getBoolean("IS_ASSIGNER") ?: false
        isGroup = arguments?.getBoolean("IS_GROUP") ?: false
        conversionId = arguments?.getString("CONVERSION_ID")

        // Overrides the VISIBLE set above, so only the assigner sees the Add action.
        binding.vTaskAddMemberTitle.titleBarCommonRightText.visibility =
            if (isAssigner) View.VISIBLE else View.GONE

        binding.vTaskAddMemberTitle.titleBarCommonRightText.setTextColor(
            ContextCompat.getColor(
                mActivity,
                R.color.skin_secondary
            )
        )
    }

    private fun registerListener() {
        binding.vTaskAddMemberTitle.titleBarCommonBack.setOnClickListener {
            finish()
        }

        binding.vTaskAddMemberTitle.titleBarCommonRightText.setOnClickListener {
            popSelectMember()
        }

        // Registered before any add or remove request can be made, so every result reaches
        // addMember or removeMember.
        taskHandleMemberVM.setDataListener(this@TaskDetailFollowOrHelperFragment)
    }

    private fun initData() {
        initTaskMainRv()
        initDataRv()
    }

    private fun initTaskMainRv() {
        binding.rvTaskRecycleView.layoutManager =
            LinearLayoutManager(context)

        // The adapter starts empty, which is why initData runs this before initDataRv supplies the
        // participants.
        mAdapter = TaskDetailAddMemberRvAdapter(
            requireContext(),
            arrayListOf(),
            false,
            isAssigner
        )
        binding.rvTaskRecycleView.adapter = mAdapter

        mAdapter?.setItemTaskAddMemberListener(object : ItemDetailAddMemberClick {

            // Looks up the full user for the tapped participant by id and domain, then opens their
            // profile; network failures go to the shared error handler.
            override fun onItemClick(position: Int) {//跳转到个人详情

                UserManager.getInstance().queryUserByUserId(
                    requireActivity(),
                    mParticipantList[position].id?.participant_id,
                    mParticipantList[position].id?.participant_domain,
                    object : UserAsyncNetService.OnQueryUserListener {
                        override fun onSuccess(user: User) {
                            mActivity.startActivity(
                                PersonalInfoActivity.getIntent(
                                    mActivity,
                                    user
                                )
                            )
                        }

                        override fun networkFail(errorCode: Int, errorMsg: String) {
                            ErrorHandleUtil.handleBaseError(errorCode, errorMsg)
                        }
                    })
            }

            // Only the participant id is sent. The progress dialog goes to the view model with the
            // request, and the list itself changes later, in removeMember.
            override fun moreOrDelClick(position: Int) { // 删除点击
                delPosition = position
                val progressDialogHelper = ProgressDialogHelper(lifecycleActivity)
                progressDialogHelper.show()
                val taskDelMemberRequest =
                    PostTaskDelMemberRequest(
                        arrayOf(mParticipantList[position].id?.participant_id!!)
                    )
                // Type 0 removes a follower; every other type removes a collaborator.
                if (participantType == 0) {
                    taskHandleMemberVM.removeFollower(
                        requireActivity(),
                        todoId!!,
                        taskDelMemberRequest,
                        progressDialogHelper
                    )
                } else {
                    taskHandleMemberVM.removeCollaborator(
                        requireActivity(),
                        todoId!!,
                        taskDelMemberRequest,
                        progressDialogHelper
                    )
                }
            }
        })
    }


    private fun initDataRv() {
        // Throws if the participant list argument is absent.
        mParticipantList =
            arguments?.getParcelableArrayList("DATA_PANTICIPANT_LIST")!!

        mAdapter?.setNewData(mParticipantList)

        // Two participants, for example, yield two User entries, each carrying only avatar, id and
        // name.
        mParticipantList.forEach {
            val user = User()
            user.mAvatar = it.avatar
            user.mUserId = it.id?.participant_id
            user.mUsername = it.name
            selectedContacts.add(user)
        }
        showDataView()
    }

    private fun selectMember() {
        // Clears the shared static list first so an earlier pick cannot leak into this picker's
        // result.
        SelectedContactList.clear()
        val intent = UserSelectActivity.getIntent(
            mActivity,
            UserSelectControlAction().apply {
                setSelectedContacts(selectedContacts)
                setNeedSetNotAllowList(true)
                setSuggestiveHideMe(false)
                setSelectCanNoOne(true)
                setEmployeeViewType("todo")
                setFilterChatSenior(true)
                setSelectMode(
                    UserSelectActivity.SelectMode.SELECT
                )
            }
        )
        mActivity.startActivityForResult(intent, SELECT_MEMBER)
    }

    private fun selectGroupMember() {
        SelectedContactList.clear()
        val action = DiscussionMemberSelectControlAction()
            .setSelectedContacts(selectedContacts)
            .setSelectedAllowedRemove(false)
            .setDiscussionId(conversionId)
            .setFilterMe(false)
            .setSelectMode(3)
            .setSelectSource(
                UserSelectActivity.SelectSource.TASK
            )
        // Unlike selectMember, this also seeds the shared list with the current members before
        // opening the discussion picker.
        SelectedContactList.setContactList(selectedContacts)
        val intent = DiscussionMemberSelectActivity.getIntent(
            mActivity,
            action
        )
        mActivity.startActivityForResult(intent, SELECT_MEMBER)
    }

    /**
     * Any result code, cancel included, is handled, because the selection is read from
     * SelectedContactList and not from the Intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            SELECT_MEMBER -> {
                onHandleSelectContactsResult()
            }
        }
    }

    private fun onHandleSelectContactsResult() {
        val contactList: List<ShowListItem> = SelectedContactList.getContactList()
        // Nothing to do when nothing was picked.
        if (contactList.size == 0) {
            return
        }
        for (item in selectedContacts) {
            for (item2 in contactList) {
                item.id.equals(item2.id)
            }
        }
        // The picked list replaces selectedContacts wholesale, so the add request carries everyone
        // chosen in the picker.
        selectedContacts.clear()
        selectedContacts.addAll(contactList)
        // Empties the shared list so the next picker starts clean.
        SelectedContactList.getContactList().clear()
        val progressDialogHelper = ProgressDialogHelper(lifecycleActivity)
        progressDialogHelper.show()
        // Each picked item becomes an AddParticipants with its id, localized title and avatar.
        val list = arrayListOf<AddParticipants>()
        selectedContacts.forEach {
            val addParticipants = AddParticipants()
            addParticipants.setId(it.id)
            addParticipants.setName(it.getTitleI18n(context))
            addParticipants.setAvatar(it.avatar)
            list.add(addParticipants)
        }

        // The add call is issued from a pool thread, and no request is made when the list is
        // empty.
        object : AsyncTask<Void?, Void?, Boolean>() {
            override fun doInBackground(vararg p0: Void?): Boolean {
                if (list.isNotEmpty()) {
                    val taskAddMemberRequest = PostTaskAddMemberRequest(list)
                    if (participantType == 0) {
                        taskHandleMemberVM.addFollower(
                            requireActivity(),
                            todoId!!,
                            taskAddMemberRequest,
                            progressDialogHelper
                        )
                    } else {
                        taskHandleMemberVM.addCollaborator(
                            requireActivity(),
                            todoId!!,
                            taskAddMemberRequest,
                            progressDialogHelper
                        )
                    }
                }
                // Always returns true, and onPostExecute does nothing beyond the base call.
                return true
            }

            override fun onPostExecute(result: Boolean?) {
                super.onPostExecute(result)
            }

        }.executeOnExecutor(HighPriorityCachedTreadPoolExecutor.getInstance())
    }

    /**
     * Exactly one of the empty view and the list is visible, chosen by the participant count.
     */
    private fun showDataView() {
        binding.layoutNoData.root.visibility =
            if (mParticipantList.size == 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.rvTaskRecycleView.visibility =
            if (mParticipantList.size > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Runs after a successful add. It appends the returned participants, then rebuilds
     * selectedContacts from the whole list so the next picker preselects everyone.
     */
    override fun addMember(participants: ArrayList<TaskParticipants>) {
        // Marks the task data as changed so onDestroy sends the refresh broadcast.
        refreshTaskDetailData = true
        mParticipantList.addAll(participants)
        selectedContacts.clear()
        try {
            mParticipantList.forEach {
                val user = User()
                user.mUserId = it.id?.participant_id
                user.mUsername = it.name
                user.mAvatar = it.avatar
                selectedContacts.add(user)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mAdapter?.notifyDataSetChanged()
        showDataView()
    }

    override fun removeMember(participants: ArrayList<TaskParticipants>) {
        refreshTaskDetailData = true

        // Worked shift: with A, B, C and participants [B], at i=1 position is 1, so B is removed.
        // At i=2 the list is one shorter, so position is 2-(3-2)=1, which now points at C.
        val s1 = mParticipantList.size
        val s2 = participants.size
        for (i in 0 until s1) {
            for (j in 0 until s2) {
                // shift the index back by the number of entries already removed
                val position = i - (s1 - mParticipantList.size)
                if (position >= 0 && mParticipantList[position].id?.participant_id.equals(participants[j].id?.participant_id)) {
                    mParticipantList.removeAt(position)
                }
            }
        }
        // Rebuilt from the remaining participants so removed people are no longer preselected in
        // the pickers.
        selectedContacts.clear()
        try {
            mParticipantList.forEach {
                val user = User()
                user.mUserId = it.id?.participant_id
                user.mUsername = it.name
                user.mAvatar = it.avatar
                selectedContacts.add(user)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mAdapter?.notifyDataSetChanged()
        showDataView()
    }

    private fun popSelectMember() {
        // Without a conversation id, or outside a group, the general picker opens directly;
        // otherwise the user first chooses inside or outside the discussion.
        if (conversionId == null || !isGroup) {
            selectMember()
        } else {
            val taskTransmitData = arrayListOf<String>()
            taskTransmitData.add(getString(R.string.bing_select_contact_in_discussion))
            taskTransmitData.add(getString(R.string.bing_select_contact_out_discussion))
            mTaskScopeDialog?.refreshData(taskTransmitData.toTypedArray())
            mTaskScopeDialog?.setItemOnListener {
                mTaskScopeDialog?.dismiss()
                // The tapped label is compared, ignoring case, with the outside-discussion string;
                // any other label opens the discussion picker.
                if (it.equals(getString(R.string.bing_select_contact_out_discussion), true)) {
                    selectMember()
                } else {
                    selectGroupMember()
                }
            }
            // Shown only while attached, because childFragmentManager needs an attached fragment.
            if (isAdded) {
                mTaskScopeDialog?.show(childFragmentManager, "task_select_discussion_scope")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the assigner's changes send the ACTION_REFRESH_DATA local broadcast, and the flag
        // is reset so it is sent once.
        if (isAssigner && refreshTaskDetailData) {
            refreshTaskDetailData = false
            LocalBroadcastManager.getInstance(ctxApp)
                .sendBroadcast(Intent("ACTION_REFRESH_DATA"))
        }
    }

    companion object {
        /**
         * Both pickers share this request code, so onActivityResult treats their results the same
         * way.
         */
        const val SELECT_MEMBER = 16
    }
}
