/*
 * Shows one tab of a task's executors in a RecyclerView, either the unfinished list (type 0) or
 * the finished list, and keeps that list in step with local broadcasts. initData reads the list,
 * task id, assigner flag and completion time from the fragment arguments, registers the receiver
 * and builds the adapter. registerListener then makes a row tap open the executor's profile and
 * the row's more button open a bottom sheet for marking or removing that executor. The sheet's
 * actions go through TaskDetailHandleMemberVM, and its removeMember callback drops the row chosen
 * last. After every change the tab broadcasts its size as the unfinished or finished count and
 * switches between the list and the empty view.
 */
package com.selnotro.atwork.modules.task.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.task.requestJson.PostTaskDelMemberRequest
import com.selnotro.atwork.api.sdk.task.requestJson.PostTaskHandleTaskRequest
import com.selnotro.atwork.api.sdk.users.UserAsyncNetService
import com.selnotro.atwork.databinding.FragmentTaskExecutorListTabBinding
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskParticipants
import com.selnotro.atwork.manager.UserManager
import com.selnotro.atwork.modules.contact.activity.PersonalInfoActivity
import com.selnotro.atwork.modules.task.adapter.ItemDetailAddMemberClick
import com.selnotro.atwork.modules.task.adapter.TaskDetailAddMemberRvAdapter
import com.selnotro.atwork.modules.task.component.TaskBottomPopDialog
import com.selnotro.atwork.modules.task.vm.TaskDetailHandleMemberVM
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.w6s.getCtxApp

//任务执行者模块
class TaskDetailExecutorListTabFragment(type: Int = 0) : BackHandledFragment(), TaskDetailHandleMemberVM.OnDataListener {

    /**
     * Action and extra keys shared with the senders of these broadcasts. The mark actions carry
     * the participant, its position in the sending tab and a tab index. The add and select-delete
     * actions carry participant lists.
     */
    companion object {
        const val ACTION_MARK_TASK_STATUS_FINISH = "ACTION_MARK_TASK_STATUS_FINISH"
        const val ACTION_MARK_TASK_STATUS_NO_FINISH = "ACTION_MARK_TASK_STATUS_NO_FINISH"
        const val DATA_MARK_TASK = "DATA_MARK_TASK"
        const val DATA_MARK_TASK_POSITION = "DATA_MARK_TASK_POSITION"
        const val DATA_MARK_TASK_TAB_INDEX = "DATA_MARK_TASK_TAB_INDEX"
        const val ACTION_REMOVE_MEMBER = "ACTION_REMOVE_MEMBER"
        const val ACTION_ADD_MEMBER = "ACTION_ADD_MEMBER"
        const val DATA_ADD_MEMBER = "DATA_ADD_MEMBER"
        const val ACTION_SELECT_DEL_MEMBER = "ACTION_SELECT_DEL_MEMBER"
        const val DATA_SELECT_DEL_MEMBER = "DATA_SELECT_DEL_MEMBER"
    }

    /**
     * Set in onCreateView; the binding getter throws if it is read before then.
     */
    private var _binding: FragmentTaskExecutorListTabBinding? = null
    private val binding get() = _binding!!
    private val taskHandleMemberVM by viewModels<TaskDetailHandleMemberVM>()
    /**
     * A value of 0 selects the unfinished-executor branch everywhere below; any other value is
     * treated as the finished tab. It is kept in the saved state, since a fragment the framework
     * recreates is built with the default 0.
     */
    private var tabIndex = type
    /**
     * Created in initTaskMainRv and null until initData has run, so the safe calls made before
     * that do nothing.
     */
    private var mAdapter: TaskDetailAddMemberRvAdapter? = null
    /**
     * Replaced by the argument list in initData. Every add, remove and index lookup goes through
     * this list, and its size is what gets broadcast as the tab count.
     */
    private var executorList = arrayListOf<TaskParticipants>()
    private var isAssigner = false
    private var todoId: String? = null

    /**
     * Row whose more button was tapped last. removeMember removes this index later, so it must
     * still point at the same row when that callback arrives.
     */
    private var delPosition = 0

    private lateinit var localBroadcastManager: LocalBroadcastManager

    /**
     * Handed to the adapter through setTaskFinishTime; stays 0 when the argument is absent.
     */
    private var completeTime: Long = 0L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTaskExecutorListTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabIndex = savedInstanceState?.getInt("TAB_INDEX", tabIndex) ?: tabIndex
        initView()
        initData()
        // Must run after initData, because the adapter it attaches the listener to is only created
        // there.
        registerListener()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("TAB_INDEX", tabIndex)
    }

    private fun registerListener() {
        mAdapter?.setItemTaskAddMemberListener(object : ItemDetailAddMemberClick {
            override fun onItemClick(position: Int) {

                // Looks up the tapped executor by id and domain, then opens that user's profile
                // page. A network failure goes to ErrorHandleUtil instead.
                UserManager.getInstance().queryUserByUserId(
                    getLifecycleActivity(),
                    executorList[position].id?.participant_id,
                    executorList[position].id?.participant_domain,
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

            override fun moreOrDelClick(position: Int) {
                // Remembered so that the later removeMember callback knows which row to drop.
                delPosition = position
                popupShowMore(executorList[position], position)
            }

        })
    }

    /**
     * Registered in initData and unregistered in onDestroy. Both tabs receive every broadcast and
     * act according to tabIndex. A status change therefore moves a row: one tab removes it by
     * position and the other appends it with the new status.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                ACTION_MARK_TASK_STATUS_FINISH -> {
                    val markTaskIndex = intent.getIntExtra(DATA_MARK_TASK_TAB_INDEX, 0)
                    // Used only by the tab that removes; defaults to 0 when the extra is missing.
                    val markTaskPosition = intent.getIntExtra(DATA_MARK_TASK_POSITION, 0)
                    var markTask = intent.getParcelableExtra<TaskParticipants>(DATA_MARK_TASK)
                    if (tabIndex == 0) {
//                        未完成页面移除任务
                        executorList.removeAt(markTaskPosition)
                        mAdapter?.notifyDataSetChanged()
                        // Sends the new size so the unfinished count shown elsewhere follows this
                        // list.
                        val intent = Intent("ACTION_UPDATE_NO_FINISH_NUM")
                        intent.putExtra("DATA_UPDATE_NO_FINISH_NUM", executorList.size)
                        LocalBroadcastManager.getInstance(getCtxApp()).sendBroadcast(intent)
                    } else {
//                        完成页面添加任务
                        markTask?.status = "completed"
                        if (markTask != null) {
                            executorList.add(markTask)
                        }
                        mAdapter?.notifyDataSetChanged()
                        val intent = Intent("ACTION_UPDATE_FINISH_NUM")
                        intent.putExtra("DATA_UPDATE_FINISH_NUM", executorList.size)
                        LocalBroadcastManager.getInstance(getCtxApp()).sendBroadcast(intent)
                    }
                    showDataView()
                }

                ACTION_MARK_TASK_STATUS_NO_FINISH -> {
                    val markTaskIndex = intent.getIntExtra(DATA_MARK_TASK_TAB_INDEX, 0)
                    val markTaskPosition = intent.getIntExtra(DATA_MARK_TASK_POSITION, 0)
                    var markTask = intent.getParcelableExtra<TaskParticipants>(DATA_MARK_TASK)
                    if (tabIndex == 0) {
//                        未完成页面添加任务
                        markTask?.status = "in-progress"
                        if (markTask != null) {
                            executorList.add(markTask)
                        }
                        mAdapter?.notifyDataSetChanged()

                        val intent = Intent("ACTION_UPDATE_NO_FINISH_NUM")
                        intent.putExtra("DATA_UPDATE_NO_FINISH_NUM", executorList.size)
                        LocalBroadcastManager.getInstance(getCtxApp()).sendBroadcast(intent)
                    } else {
//                        完成页面移除任务
                        executorList.removeAt(markTaskPosition)
                        mAdapter?.notifyDataSetChanged()

                        val intent = Intent("ACTION_UPDATE_FINISH_NUM")
                        intent.putExtra("DATA_UPDATE_FINISH_NUM", executorList.size)
                        LocalBroadcastManager.getInstance(getCtxApp()).sendBroadcast(intent)
                    }
                    showDataView()
                }
//                添加成员时仅对未完成成员列表进行添加
                ACTION_ADD_MEMBER -> {
                    val data = intent.getParcelableArrayListExtra<TaskParticipants>(DATA_ADD_MEMBER)
                    if (tabIndex == 0) {
                        if (data != null) {
                            // New members go at the end. A null list leaves the rows unchanged,
                            // but the count is still resent.
                            executorList.addAll(data)
                        }
                        mAdapter?.notifyDataSetChanged()
                        showDataView()
                        val intent = Intent("ACTION_UPDATE_NO_FINISH_NUM")
                        intent.putExtra("DATA_UPDATE_NO_FINISH_NUM", executorList.size)
                        LocalBroadcastManager.getInstance(getCtxApp()).sendBroadcast(intent)
                    }

                }

                ACTION_SELECT_DEL_MEMBER -> {
                    val delMember = intent.getParcelableArrayListExtra<TaskParticipants>(DATA_SELECT_DEL_MEMBER)
                    if (tabIndex == 0) {
                        // mSize is the size before any removal, so mSize - executorList.size
                        // counts the rows removed so far, and subtracting it maps the original
                        // index onto the shrinking list. Example: with A,B,C and A,C to delete,
                        // index 0 removes A, index 1 maps to 0 (B, kept), index 2 maps to 1 (C,
                        // removed), leaving B.
                        val mSize = executorList.size
                        val del = delMember?.size
                        for (index in 0 until mSize) {
                            // del comes from the broadcast extra and must be present here; the !!
                            // throws otherwise.
                            for (delIndex in 0 until del!!) {
                                // Skips the comparison when the mapped index would fall below
                                // zero.
                                if (index - (mSize - executorList.size) >= 0) {
                                    if (executorList[index - (mSize - executorList.size)].id?.participant_id.equals(delMember?.get(delIndex)?.id?.participant_id)) {
                                        executorList.removeAt(index - (mSize - executorList.size))
                                    }
                                }
                            }
                        }
                        mAdapter?.notifyDataSetChanged()
                        showDataView()
                        val intent = Intent("ACTION_UPDATE_NO_FINISH_NUM")
                        intent.putExtra("DATA_UPDATE_NO_FINISH_NUM", executorList.size)
                        LocalBroadcastManager.getInstance(getCtxApp()).sendBroadcast(intent)
                    } else {
                        // Same id-matching removal as the unfinished branch, but it reports the
                        // finished count instead.
                        val mSize = executorList.size
                        val del = delMember?.size
                        for (index in 0 until mSize) {
                            for (delIndex in 0 until del!!) {
                                if (index - (mSize - executorList.size) >= 0) {
                                    if (executorList[index - (mSize - executorList.size)].id?.participant_id.equals(delMember?.get(delIndex)?.id?.participant_id)) {
                                        executorList.removeAt(index - (mSize - executorList.size))
                                    }
                                }
                            }
                        }
                        mAdapter?.notifyDataSetChanged()
                        showDataView()
                        val intent = Intent("ACTION_UPDATE_FINISH_NUM")
                        intent.putExtra("DATA_UPDATE_FINISH_NUM", executorList.size)
                        LocalBroadcastManager.getInstance(getCtxApp()).sendBroadcast(intent)
                    }

                }
            }
        }
    }

    private fun initData() {
        // The executor list argument is required; a missing one throws here.
        executorList = arguments?.getParcelableArrayList<TaskParticipants>("DATA_TAB_EXECUTOR")!!
        todoId = arguments?.getString("DATA_TASK_TODO_ID")

        // Broadcasts the starting size so the matching tab count is right as soon as the view
        // exists.
        if (tabIndex == 0) {
            val intent = Intent("ACTION_UPDATE_NO_FINISH_NUM")
            intent.putExtra("DATA_UPDATE_NO_FINISH_NUM", executorList.size)
            LocalBroadcastManager.getInstance(getCtxApp()).sendBroadcast(intent)
        } else {
            val intent = Intent("ACTION_UPDATE_FINISH_NUM")
            intent.putExtra("DATA_UPDATE_FINISH_NUM", executorList.size)
            LocalBroadcastManager.getInstance(getCtxApp()).sendBroadcast(intent)
        }

        isAssigner = arguments?.getBoolean("IS_ASSIGNER", false) ?: false
        completeTime = arguments?.getLong("COMPLETE_TIME", 0L) ?: 0L

        // Results of the view model's member requests come back through this fragment's
        // OnDataListener methods.
        taskHandleMemberVM.setDataListener(this)
        localBroadcastManager = LocalBroadcastManager.getInstance(mActivity)
        var intentFilter = IntentFilter()
        intentFilter.addAction(ACTION_ADD_MEMBER)
        intentFilter.addAction(ACTION_REMOVE_MEMBER)
        intentFilter.addAction(ACTION_MARK_TASK_STATUS_FINISH)
        intentFilter.addAction(ACTION_MARK_TASK_STATUS_NO_FINISH)
        intentFilter.addAction(ACTION_SELECT_DEL_MEMBER)
        localBroadcastManager.registerReceiver(mReceiver, intentFilter)

        // The adapter must exist before showRvData hands it the list.
        initTaskMainRv()
        showRvData()
    }

    private fun initTaskMainRv() {
        binding.rvTaskExecutorView.layoutManager = LinearLayoutManager(context)
        // Starts with an empty list; the real rows arrive through setNewData in showRvData.
        mAdapter = TaskDetailAddMemberRvAdapter(
            requireContext(),
            arrayListOf(),
            true,
            isAssigner
        )
        binding.rvTaskExecutorView.adapter = mAdapter
        mAdapter?.setTaskFinishTime(completeTime)
    }

    private fun showRvData() {
        mAdapter?.setNewData(executorList)
        showDataView()
    }

    private fun popupShowMore(participants: TaskParticipants, position: Int) {
        val assignerView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_task_assigner_add_member, null)
        val bottomDialog = TaskBottomPopDialog.showBottomDialog(requireContext(), assignerView)

        val maskTask = bottomDialog.findViewById<TextView>(R.id.tvMaskMember)
        // The label offers the opposite of the current status: completed executors can be marked
        // unfinished, and all others can be marked finished.
        if (participants.status == "completed") {
            maskTask.text = getString(R.string.task_assginer_flag_no_finish)
        } else {
            maskTask.text = getString(R.string.task_assginer_flag_finish)
        }
        bottomDialog.findViewById<TextView>(R.id.tvMaskMember).setOnClickListener {
            bottomDialog.dismiss()
            refreshTaskDetailData = true
            // The progress dialog is passed into the view model call, together with the tab index,
            // row position and participant.
            var progressHelper = ProgressDialogHelper(getLifecycleActivity())
            progressHelper.show()

            var markTaskBean = PostTaskHandleTaskRequest(
                arrayOf(participants.id?.participant_id!!)
            )
            // Picks the request with the same status test used for the label above.
            if (participants.status == "completed") {
                taskHandleMemberVM.assignerMarkUnComplete(
                    requireActivity(),
                    todoId!!,
                    markTaskBean,
                    progressHelper,
                    tabIndex,
                    position,
                    participants
                )
            } else {
                taskHandleMemberVM.assignerMarkComplete(
                    requireActivity(),
                    todoId!!,
                    markTaskBean,
                    progressHelper,
                    tabIndex,
                    position,
                    participants
                )
            }
        }

        bottomDialog.findViewById<TextView>(R.id.tvRemove).setOnClickListener {
            bottomDialog.dismiss()
            refreshTaskDetailData = true
            var progressHelper = ProgressDialogHelper(getLifecycleActivity())
            progressHelper.show()
            // The list is not changed here; removeMember, which drops delPosition, does that.
            var delTaskBean = PostTaskDelMemberRequest(arrayOf(participants.id?.participant_id!!))
            taskHandleMemberVM.removeExecutor(requireActivity(), todoId!!, delTaskBean, progressHelper)
        }
    }

    override fun addMember(participants: ArrayList<TaskParticipants>) {
    }

    /**
     * Drops the row remembered in delPosition rather than searching for the participants argument,
     * then refreshes the empty view and this tab's count.
     */
    override fun removeMember(participants: ArrayList<TaskParticipants>) {
        executorList.removeAt(delPosition)
        mAdapter?.notifyDataSetChanged()
        showDataView()

        if (tabIndex == 0) {
            val intent = Intent("ACTION_UPDATE_NO_FINISH_NUM")
            intent.putExtra("DATA_UPDATE_NO_FINISH_NUM", executorList.size)
            LocalBroadcastManager.getInstance(getCtxApp()).sendBroadcast(intent)
        } else {
            val intent = Intent("ACTION_UPDATE_FINISH_NUM")
            intent.putExtra("DATA_UPDATE_FINISH_NUM", executorList.size)
            LocalBroadcastManager.getInstance(getCtxApp()).sendBroadcast(intent)
        }

        // Also broadcasts the first participant's id, so participants must hold at least one
        // entry.
        var intent = Intent("ACTION_UPDATE_SELECT_CONTACT")
        intent.putExtra("DATA_UPDATE_SELECT_CONTACT", participants[0].id?.participant_id)
        LocalBroadcastManager.getInstance(getCtxApp()).sendBroadcast(intent)

    }

    private fun showDataView() {
        // Exactly one of the empty placeholder and the list is visible, chosen by whether
        // executorList has any rows.
        binding.layoutNoData.root.visibility = if (executorList!!.size == 0) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.rvTaskExecutorView.visibility = if (executorList!!.size > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skips unregistering when mActivity is null. Otherwise it removes the receiver registered
        // in initData, so no further broadcasts reach this fragment.
        if (mActivity == null) {
            return
        }
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mReceiver)
    }

    private fun initView() {

    }

}
