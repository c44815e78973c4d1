package com.selnotro.atwork.modules.task.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat.getString
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velbevan.db.service.repository.TaskDbRepository
import com.velbevan.pickerview.builder.TimePickerBuilder
import com.velbevan.pickerview.view.TimePickerView2
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.dialogFragment.W6sAtworkAlertDialog
import com.velbevan.workplus.ui.component.dialogFragment.WorkplusBottomPopDialog
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.velbevan.workplus.ui.component.popUpView.W6sPopUpView
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.task.requestJson.PostTaskAddMemberRequest
import com.selnotro.atwork.api.sdk.task.requestJson.PostTaskRequest
import com.selnotro.atwork.api.sdk.users.UserAsyncNetService
import com.selnotro.atwork.databinding.FragmentTaskDetailBinding
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.user.SelectedContactList
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.newmessage.post.task.AddParticipants
import com.selnotro.atwork.infrastructure.newmessage.post.task.Task
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskParticipants
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskSelectMember
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.DensityUtil
import com.selnotro.atwork.infrastructure.utils.ScreenUtils
import com.selnotro.atwork.manager.UserManager
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.selnotro.atwork.modules.discussion.activity.DiscussionMemberSelectActivity
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager
import com.selnotro.atwork.modules.discussion.manager.extension.queryDiscussion
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberSelectControlAction
import com.selnotro.atwork.modules.group.activity.UserSelectActivity
import com.selnotro.atwork.modules.group.module.UserSelectControlAction
import com.selnotro.atwork.modules.task.activity.TaskAttachmentActivity
import com.selnotro.atwork.modules.task.activity.TaskDetailExecutorListActivity
import com.selnotro.atwork.modules.task.activity.TaskDetailFollowOrHelperListActivity
import com.selnotro.atwork.modules.task.component.CustomSpanTextView
import com.selnotro.atwork.modules.task.component.TaskBottomPopDialog
import com.selnotro.atwork.modules.task.component.TaskSecretAlertPopWin
import com.selnotro.atwork.modules.task.util.ViewUtils
import com.selnotro.atwork.modules.task.util.createTaskDetailMorePopup
import com.selnotro.atwork.modules.task.util.helper.checkHasDelTaskPermission
import com.selnotro.atwork.modules.task.util.helper.popupRemind
import com.selnotro.atwork.modules.task.util.helper.TaskDetailPopupLister
import com.selnotro.atwork.modules.task.vm.TaskCommonVM
import com.selnotro.atwork.modules.task.vm.TaskDetailHandleMemberVM
import com.selnotro.atwork.modules.task.vm.TaskDetailVM
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.AtworkUtil
import com.selnotro.atwork.modules.task.util.isAssigner
import com.selnotro.atwork.modules.task.util.starStatus
import com.selnotro.atwork.modules.task.util.hasAssigneeNoFinishTask
import com.selnotro.atwork.modules.task.util.isAssigneeNoFinish
import com.selnotro.atwork.modules.task.util.isAssigneeFinish
import com.selnotro.atwork.modules.task.util.onlyMeFinishTask
import com.selnotro.atwork.modules.task.util.hasFinishTask
import com.selnotro.atwork.modules.task.util.isAssignerOrAssignee
import com.selnotro.atwork.modules.task.util.isParticipant
import com.selnotro.atwork.modules.task.util.isAssignerAndAssignee
import com.selnotro.atwork.modules.task.util.isAssignerAndAssigneeAndNoOtherAssignee
import com.selnotro.atwork.modules.task.util.isAssignee
import com.selnotro.atwork.modules.task.util.showTaskDetailAttachmentView
import com.selnotro.atwork.modules.task.util.showMemberView
import com.selnotro.atwork.modules.task.util.showExecutorCompleteStatusView
import com.selnotro.atwork.modules.task.util.showExpireTimeView
import com.selnotro.atwork.modules.task.util.showPriorityView
import com.selnotro.atwork.modules.task.util.showRemindView
import com.w6s.coroutineScope
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Receives results from two view models through listener interfaces rather than observers, so each
 * callback below may run at any time after registerListener has called setDataListener(this).
 */
class TaskDetailFragment : BackHandledFragment(), TaskDetailVM.OnDataListener,
    TaskDetailHandleMemberVM.OnDataListener {
    /**
     * Nullable backing field filled in onCreateView; the binding getter throws
     * NullPointerException through !! if it is read before that or whenever this field is null.
     */
    private var _binding: FragmentTaskDetailBinding? = null

    val binding get() = _binding!!

    /**
     * Scoped to this fragment by viewModels(); it loads task details and does the complete and
     * reopen calls, reporting back through the TaskDetailVM.OnDataListener methods overridden
     * here.
     */
    private val taskDetailVM: TaskDetailVM by viewModels()

    /**
     * Handles star, unstar and field updates; each call takes its own listener object instead of
     * using the fragment-wide listener.
     */
    val taskCommonVM: TaskCommonVM by viewModels()

    /**
     * Sends executor and follower additions; its results come back through addMember.
     */
    private val taskHandleMemberVM by viewModels<TaskDetailHandleMemberVM>()

    /**
     * Used only in taskDetail, to store a freshly fetched task locally when insertDb is true.
     */
    val repository = TaskDbRepository()

    private var todoId: String? = null
    /**
     * Current description text: showContentView draws it and updateTask(1) sends it, so it must be
     * assigned before either is called.
     */
    var showContent: String = ""
    /**
     * Pending priority ("urgent", "normal" or "lower") set by popupPriority; it only reaches the
     * server through updateTask(2).
     */
    private var priority: String = "normal"
    /**
     * Pending visibility from the secret switch, the inverse of the switch state (checked means
     * false); sent only by updateTask(3).
     */
    var openness = true
    /**
     * Range calendars adjusted in setupTimePicker; popupSelectTime builds its own start and end
     * calendars for the range it passes to the picker.
     */
    private val startDate = Calendar.getInstance()
    private val endDate = Calendar.getInstance()
    /**
     * The task being shown. taskDetail and the update listener replace it whole, while the
     * complete and reopen callbacks and the broadcast receiver change it in place. Many handlers
     * dereference it with !!, so they assume it is loaded.
     */
    var mTaskDetail: Task? = null
    /**
     * Created once in setupTimePicker with the select and clear callbacks, then configured and
     * built again each time popupSelectTime runs.
     */
    private var pvTime: TimePickerBuilder? = null
    /**
     * Deadline in epoch milliseconds chosen in the picker; 0 after the picker's clear action. It
     * is sent only by updateTask(5).
     */
    private var expireTime: Long = 0
    /**
     * Scratch lists that updateTask rebuilds from mTaskDetail on every call; handleSelectMemberV2
     * also refills the assignee and follower lists from picker results.
     */
    private var assigneesList = arrayListOf<TaskSelectMember>()
    private var followerList = arrayListOf<TaskSelectMember>()
    private var collaboratorList = arrayListOf<TaskSelectMember>()
    /**
     * Current executors and followers as User items. They are rebuilt in taskDetail and passed to
     * the pickers as the preselection.
     */
    private val selectedExecutorContacts = arrayListOf<ShowListItem>()
    internal val selectedFollowerContacts = arrayListOf<ShowListItem>()
    /**
     * Receiver registration is undone in onDestroy through LocalBroadcastManager.getInstance, not
     * through this reference.
     */
    private var localBroadcastManager: LocalBroadcastManager? = null
    /**
     * Absolute reminder time in milliseconds. For example, with deadline E and option 2 it becomes
     * E minus 300000; taskDetail later passes expire_time minus this value, 300000, to
     * showRemindView.
     */
    private var remindTriggerTime: Long = 0
    var loginUserId: String? = null
    /**
     * Default picker position computed by handleDefaultDateTime: 18:00 today, or tomorrow once it
     * is 18:00 or later.
     */
    private var deadLineDate: Calendar? = null
    /**
     * Index of the chosen reminder option, 0 to 5. It is handed back to popupRemind as the current
     * selection and mapped to a time by updateTaskRemind.
     */
    internal var remindDegree = 0
    /**
     * Must be set before popSelectMember, because onActivityResult and addMember read this field
     * later to decide which list the result belongs to. Its values match FLAG_ADD_EXECUTOR_TYPE
     * and FLAG_ADD_FOLLOWER_TYPE.
     */
    internal var addMemberType = 0 // 0为执行人，2为关注人
    /**
     * These flags feed hasDeleteResource in the more-menu handler. taskDetail sets all of them
     * except hasAddHelper, which changes only through its setter.
     */
    internal var hasAddHelper = true // 是否有协助人
    internal var hasAddFollower = false // 是否有关注人
    internal var hasAddRemind = false // 是否有提醒时间
    internal var hasAddSecret = false // 是否是秘密任务
    internal var hasAddAttachmentFile = false // 是否包含附件
    /**
     * Set to true asynchronously by queryDiscussion once the signed-in user is found among the
     * discussion members; nothing shown resets it. Until that query finishes, the group-source row
     * shows a toast instead of opening the chat.
     */
    private var IS_IN_DISCUSSION = false
    /**
     * Created in initData and reused by popSelectMember to ask whether to pick members from inside
     * or outside the discussion.
     */
    private var mTaskScopeDialog: WorkplusBottomPopDialog? = null

    /**
     * Java-style getters and setters that give code outside this class read and write access to
     * the private flags and counters.
     */
    fun getHasAddHelper(): Boolean {
        return hasAddHelper
    }

    fun setHasAddHelper(hasAddHelper: Boolean) {
        this.hasAddHelper = hasAddHelper
    }

    fun getHasAddFollower(): Boolean {
        return hasAddFollower
    }

    fun setHasAddFollower(hasAddFollower: Boolean) {
        this.hasAddFollower = hasAddFollower
    }

    fun getHasAddRemind(): Boolean {
        return hasAddRemind
    }

    fun setHasAddRemind(hasAddRemind: Boolean) {
        this.hasAddRemind = hasAddRemind
    }

    fun getHasAddSecret(): Boolean {
        return hasAddSecret
    }

    fun setHasAddSecret(hasAddSecret: Boolean) {
        this.hasAddSecret = hasAddSecret
    }

    fun getHasAddAttachmentFile(): Boolean {
        return hasAddAttachmentFile
    }

    fun setHasAddAttachmentFile(hasAddAttachmentFile: Boolean) {
        this.hasAddAttachmentFile = hasAddAttachmentFile
    }

    fun getRemindDegree(): Int {
        return remindDegree
    }

    fun setRemindDegree(remindDegree: Int) {
        this.remindDegree = remindDegree
    }

    fun getAddMemberType(): Int {
        return addMemberType
    }

    fun setAddMemberType(addMemberType: Int) {
        this.addMemberType = addMemberType
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false, because the fragment manager adds the returned root
        // to the container itself.
        _binding = FragmentTaskDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters. registerListener sets the view-model listeners before initData may start a
     * fetch, so the result reaches taskDetail. setupTimePicker only has to run before the first
     * deadline tap.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        registerListener()
        initData()
        setupTimePicker()
    }

    private fun initView() {
        // Shows the more-menu icon and the star icon. The star starts unfilled and taskDetail
        // corrects it once the task's star state is known.
        binding.vTaskDetailTitle.titleBarCommonRightImg.run {
            visibility = View.VISIBLE
            setImageResource(R.mipmap.icon_more_dark_horizontal)
        }
        binding.vTaskDetailTitle.titleBarCommonRightImg2.run {
            visibility = View.VISIBLE
            setImageResource(R.mipmap.icon_task_star_normal)
        }
        binding.vTaskDetailTitle.titleBarCommonRightImg2.visibility = View.VISIBLE
    }

    /**
     * Almost every handler calls leaveTopicEdit first. Clearing the title's focus fires its focus
     * listener, which saves a changed title before the tapped action runs.
     */
    private fun registerListener() {
        binding.vTaskDetailTitle.titleBarCommonBack.setOnClickListener {
            leaveTopicEdit()
            finish()
        }
        binding.vTaskDetailTitle.titleBarCommonRightImg.setOnClickListener {
            leaveTopicEdit()
            if (mTaskDetail == null) return@setOnClickListener
            // Dims the window to 0.6 alpha while the menu is open; the dismiss listener below sets
            // it back to 1.0.
            ViewUtils.setBackgroundAlpha(requireActivity(), 0.6f)
            // True only for the assigner when at least one optional section is missing. For
            // example, hasAddHelper true and hasAddFollower false gives true, since one absent
            // section is enough.
            val hasDeleteResource =
                isAssigner(
                    loginUserId,
                    mTaskDetail!!.participants
                ) && (!hasAddHelper || !hasAddFollower || !hasAddAttachmentFile || !hasAddSecret || !hasAddRemind)
            // loginUserId!! throws if no signed-in user id was found in initData.
            val isCreate =
                checkHasDelTaskPermission(loginUserId!!, mTaskDetail!!.participants)

            val morePopup = createTaskDetailMorePopup(
                binding.vTaskDetailTitle.titleBarCommonRightImg,
                hasDeleteResource,
                isCreate
            )
            // Closes the window, then hands the tap to the detail menu's actions.
            morePopup.setPopItemOnClickListener(object : W6sPopUpView.PopItemOnClickListener {
                override fun click(title: String, position: Int) {
                    morePopup.popupWindow.dismiss()
                    TaskDetailPopItemClickListener(this@TaskDetailFragment).click(title, position)
                }
            })
            morePopup.popupWindow.setOnDismissListener {
                ViewUtils.setBackgroundAlpha(requireActivity(), 1.0f)
            }
        }
        binding.vTaskDetailTitle.titleBarCommonRightImg2.setOnClickListener {
            leaveTopicEdit()
            if (mTaskDetail == null) return@setOnClickListener
            // Chooses star or unstar from the current participant data. On success the icon is
            // swapped at once and the task is fetched again with insertDb true, so the new star
            // state is stored locally.
            val helper = ProgressDialogHelper(lifecycleActivity)
            if (!starStatus(loginUserId, mTaskDetail!!.participants)) {
                taskCommonVM.starTask(
                    requireActivity(),
                    todoId!!,
                    helper,
                    object : TaskCommonVM.OnStarTaskListener {
                        override fun starTask() {
                            refreshData = true
                            binding.vTaskDetailTitle.titleBarCommonRightImg2.setImageResource(R.mipmap.icon_task_star)
                            getTaskDetail(todoId!!, true)
                        }
                    }
                )
            } else {
                taskCommonVM.unStarTask(
                    requireActivity(),
                    todoId!!,
                    helper,
                    object : TaskCommonVM.OnUnStarTaskListener {
                        override fun unStarTask() {
                            refreshData = true
                            binding.vTaskDetailTitle.titleBarCommonRightImg2.setImageResource(R.mipmap.icon_task_star_normal)
                            getTaskDetail(todoId!!, true)
                        }
                    }
                )
            }
        }
        binding.ivSecretAlert.setOnClickListener {
            leaveTopicEdit()
            // The hint popup is half the screen width; taskDetail makes this icon visible only to
            // users who are not the assigner.
            val taskSecretAlertPopWin = TaskSecretAlertPopWin(
                mActivity, ScreenUtils.getScreenWidth(
                    mActivity
                ) / 2,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            taskSecretAlertPopWin.showAsDropDown(binding.ivSecretAlert)
        }
        binding.llAttachment.setOnClickListener {
            leaveTopicEdit()
            if (mTaskDetail != null) {
                // The last argument tells the attachment screen whether the user is the assigner.
                TaskAttachmentActivity.startActivity(
                    mActivity,
                    mTaskDetail!!,
                    mTaskDetail!!.attachments,
                    isAssigner(loginUserId, mTaskDetail!!.participants)
                )
            }
        }
        binding.llExecutor.setOnClickListener {
            leaveTopicEdit()
            // Records which member list is being edited before anything is launched, because the
            // picker result and addMember read addMemberType later.
            addMemberType = 0
            if (mTaskDetail != null) {
                popSelectMember(addMemberType, selectedExecutorContacts)
            }
        }
        binding.llFollower.setOnClickListener {
            leaveTopicEdit()
            // Follower edits use type 2, matching FLAG_ADD_FOLLOWER_TYPE.
            addMemberType = 2
            if (mTaskDetail != null) {
                popSelectMember(addMemberType, selectedFollowerContacts)
            }
        }
        binding.llHelper.setOnClickListener {
            leaveTopicEdit()
        }
        // The branches run in order, and each returns once handled. A missing mTaskDetail makes
        // participants!! throw before any branch.
        binding.llFinishTask.setOnClickListener {
            leaveTopicEdit()
            val helper = ProgressDialogHelper(lifecycleActivity)
            // Case one: the assigner finishes an in-progress task as a whole. If any assignee
            // still has their part open, a confirmation dialog comes first and the request is sent
            // only from its bright button.
            if (isAssigner(
                    loginUserId,
                    mTaskDetail?.participants!!
                ) && mTaskDetail?.status == "in-progress"
            ) {
                if (hasAssigneeNoFinishTask(mTaskDetail?.assignees!!)) {
                    W6sAtworkAlertDialog(mActivity).apply {
                        setTitleText(getString(R.string.task_finish))
                        setContent(getString(R.string.task_executor_hava_no_finish))
                        setContentTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.skin_secondary_text
                            )
                        )
                        setBrightBtnText(getString(R.string.task_confirm_finish))
                        setBrightBtnTextColor(
                            ContextCompat.getColor(mActivity, R.color.skin_secondary)
                        )
                        setDeadBtnTextColor(
                            ContextCompat.getColor(mActivity, R.color.skin_secondary_text)
                        )
                        setClickBrightColorListener {
                            helper.show()
                            taskDetailVM.finishTask(requireActivity(), todoId!!, helper)
                        }
                    }.show()
                } else {
                    helper.show()
                    taskDetailVM.finishTask(requireActivity(), todoId!!, helper)
                }
                return@setOnClickListener
            }
            // Case two: the assigner reopens a completed task, always after confirmation.
            if (isAssigner(
                    loginUserId,
                    mTaskDetail?.participants!!
                ) && mTaskDetail?.status == "completed"
            ) {
                W6sAtworkAlertDialog(mActivity).apply {
                    setTitleText(getString(R.string.task_restart))
                    setContent(getString(R.string.task_restart_dialog_tip))
                    setContentTextColor(
                        ContextCompat.getColor(mActivity, R.color.skin_secondary_text)
                    )
                    setBrightBtnTextColor(
                        ContextCompat.getColor(mActivity, R.color.skin_secondary)
                    )
                    setDeadBtnTextColor(
                        ContextCompat.getColor(mActivity, R.color.skin_secondary_text)
                    )
                    setBrightBtnText(getString(mActivity, R.string.task_confirm_restart))
                    setClickBrightColorListener {
                        helper.show()
                        taskDetailVM.assignerUnCompleteTask(requireActivity(), todoId!!, helper)
                    }
                }.show()
                return@setOnClickListener
            }
            // Case three: an assignee toggles only their own part, completing it if still open and
            // reopening it if already done. The progress dialog is shown before either call.
            helper.show()
            if (isAssigneeNoFinish(
                    loginUserId,
                    mTaskDetail?.participants!!
                )
            ) {
                taskDetailVM.completeTask(
                    requireActivity(),
                    mTaskDetail!!,
                    todoId!!,
                    helper
                )
            } else if (isAssigneeFinish(
                    loginUserId,
                    mTaskDetail?.participants!!
                )
            ) {
                taskDetailVM.assigneeUnCompleteTask(
                    requireActivity(),
                    mTaskDetail!!,
                    todoId!!,
                    helper
                )
            }
        }
        // Shown by taskDetail only when the user is both assigner and assignee and other assignees
        // exist. It toggles the user's own part: completeTask while the user alone has not
        // finished, assigneeUnCompleteTask once they have.
        binding.llAssignerFuncTask.setOnClickListener {
            leaveTopicEdit()
            val helper = ProgressDialogHelper(lifecycleActivity)
            helper.show()
            if (!onlyMeFinishTask(
                    loginUserId,
                    mTaskDetail?.participants!!
                )
            ) {
                taskDetailVM.completeTask(
                    requireActivity(),
                    mTaskDetail!!,
                    todoId!!,
                    helper
                )
            } else {
                taskDetailVM.assigneeUnCompleteTask(
                    requireActivity(),
                    mTaskDetail!!,
                    todoId!!,
                    helper
                )
            }
        }
        // Secret, reminder, priority and deadline edits are open only to the assigner; for anyone
        // else the tap only saves a pending title.
        binding.llSecret.setOnClickListener {
            leaveTopicEdit()
            if (isAssigner(loginUserId, mTaskDetail?.participants!!)) {
                popupSecretTask()
            }
        }
        binding.llRemind.setOnClickListener {
            leaveTopicEdit()
            if (isAssigner(
                    loginUserId,
                    mTaskDetail?.participants!!
                )
            ) popupRemind(mTaskDetail, mActivity, remindDegree, object : TaskDetailPopupLister {
                // Storing the position lets the popup open on the same choice next time;
                // updateTaskRemind turns it into a time and sends it.
                override fun updateRemind(position: Int) {
                    remindDegree = position
                    updateTaskRemind(position)
                }
                override fun updateOpenness(isChecked: Boolean) {}
                override fun addFollower() {}
            })
        }
        binding.llPriority.setOnClickListener {
            leaveTopicEdit()
            if (isAssigner(
                    loginUserId,
                    mTaskDetail?.participants!!
                )
            ) {
                popupPriority()
            }
        }
        binding.tvTitle.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (!hasFocus && mTaskDetail != null && mTaskDetail!!.topic != binding.tvTitle.text.toString()) {
                    updateTask(0)
                    val intent = Intent("ACTION_UPDATE_TASK_TOPIC")
                    intent.putExtra(
                        "DATA_UPDATE_TOPIC",
                        binding.tvTitle.text.toString()
                    )
                    intent.putExtra("DATA_UPDATE_TODO_ID", todoId)
                    LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent)
                }
            }
        })
        binding.llExpire.setOnClickListener {
            leaveTopicEdit()
            if (isAssigner(loginUserId, mTaskDetail?.participants!!)) {
                popupSelectTime()
            }
        }
        // Opens the source chat only once queryDiscussion has confirmed the user is a member of
        // the discussion; otherwise it shows a not-found toast.
        binding.llGroupSource.setOnClickListener {
            leaveTopicEdit()
            if (IS_IN_DISCUSSION) {
                var messageId = ""
                val metadata: ArrayList<Task.Source.Metadata>? = mTaskDetail?.source?.metadata
                if (metadata != null) {
                    // The loop does not break, so the last metadata entry named "message_id" wins;
                    // messageId stays empty if there is none.
                    for (j in metadata.indices) {
                        if (metadata[j].name == "message_id") {
                            messageId = metadata[j].value
                        }
                    }
                }

                mActivity.startActivity(
                    ChatDetailActivity.getIntentTask(
                        mActivity,
                        mTaskDetail?.conversation?.id!!,
                        messageId,
                        true
                    )
                )
            } else {
                AtworkToast.showToast(context?.getString(R.string.discussion_not_found))
            }
        }
        binding.llAssigner.setOnClickListener {
            leaveTopicEdit()
            // Looks up the keeper by id and domain; both result callbacks are empty.
            mTaskDetail?.keeper?.run {
                UserManager.getInstance()
                    .queryUserByUserId(
                        requireActivity(),
                        this.id?.keeper_id,
                        this.id?.keeper_domain,
                        object : UserAsyncNetService.OnQueryUserListener {
                            override fun onSuccess(loginUser: User) {
                            }

                            override fun networkFail(errorCode: Int, errorMsg: String?) {
                            }
                        }
                    )
            }
        }
        // Listens for participant-list and refresh broadcasts. ACTION_CLEAR_DATE is not added to
        // the filter, so its branch in mReceiver is not reached through this registration.
        localBroadcastManager = LocalBroadcastManager.getInstance(mActivity)
        val intentFilter = IntentFilter()
        intentFilter.addAction(ACTION_DATA_PANTICIPANT)
        intentFilter.addAction(ACTION_REFRESH_DATA)
        localBroadcastManager!!.registerReceiver(mReceiver, intentFilter)
        // Registers this fragment as the listener of both view models before initData can start a
        // request.
        taskDetailVM.setDataListener(this)
        taskHandleMemberVM.setDataListener(this)
    }

    /**
     * Returns without doing anything if the fragment is detached. showContentView runs here before
     * any data, while showContent is still empty.
     */
    private fun initData() {
        if (context == null) return
        mTaskScopeDialog = WorkplusBottomPopDialog()
        showContentView()
        binding.tvContent.setOnClickListener {
            leaveTopicEdit()
            showContentEditView()
        }
        binding.tvContent.setCallClickListener(object : CustomSpanTextView.onCallClickListener {
            override fun clickContent(content: String, position: Int) {
                leaveTopicEdit()
                showContentEditView()
            }

            override fun clickNoCallContent(content: String, position: Int) {
                leaveTopicEdit()
                showContentEditView()
            }
        })
        todoId = arguments?.getString("TODO_ID")
        mTaskDetail = arguments?.getParcelable("TODO_DETAIL")
        loginUserId = LoginUserInfo.getInstance().getLoginUserId(mActivity)
        handleDefaultDateTime()

        if (mTaskDetail == null) {
            getTaskDetail(
                todoId!!, false
            )
        } else {
            todoId = mTaskDetail!!.todo_id?.id
            // Followers and collaborators are rebuilt from participants by role ("collaborator",
            // "follower"), so the lists used by taskDetail and updateTask agree with the
            // participant roles.
            mTaskDetail!!.collaborators = ArrayList(
                mTaskDetail!!.participants.filter { participants ->
                    participants.role == "collaborator"
                }
            )
            mTaskDetail!!.followers = ArrayList(
                mTaskDetail!!.participants.filter { participants ->
                    participants.role == "follower"
                }
            )
            taskDetail(mTaskDetail, false)
        }
    }

    /**
     * The progress dialog is shown only for the first load (insertDb false); reloads after an
     * action run without it, although the helper is still passed to the view model.
     */
    private fun getTaskDetail(todoId: String, insertDb: Boolean) {
        val helper = ProgressDialogHelper(lifecycleActivity)
        if (!insertDb) helper.show()
        taskDetailVM.getTaskDetail(requireActivity(), todoId, helper, insertDb)
    }

    /**
     * 显示更多
     */
    private fun showContentView() {
        // lastLine is the pixel width of five full lines minus 15dp and minus an estimate of the
        // "[more]" label, taking every character as textSize wide. For example, on a 1080 px
        // screen at 3x, with textSize 42 and a 6-character label: (1080-96)*5 - 45 - 252 = 4623
        // px.
        val lineCount = binding.tvContent.lineCount
        val str = "[" + mActivity.getString(R.string.more) + "]"
        val lineWidth = binding.tvContent.textSize * str.length
        val lastLine =
            (ScreenUtils.getScreenWidth(requireContext()) - DensityUtil.dip2px(32f)) * 5 - DensityUtil.dip2px(
                15f
            ) - lineWidth// 算出第5行
        binding.tvContent.toggleEllipsize(
            requireContext(),
            showContent,
            requireContext().resources.getColor(R.color.skin_secondary),
            ArrayList(),
            0,
            lastLine,
            lineCount,
            showContent.length
        )
    }

    /**
     * 显示编辑
     */
    private fun showContentEditView() {
        // A full-screen bottom dialog for the description. Cancel and save both hide the keyboard;
        // the text is saved only when the user is the assigner.
        val contentView = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_task_content_edit, null)
        val dialog = TaskBottomPopDialog.showBottomDialog(requireContext(), contentView)
        dialog.window?.setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT, android.view.WindowManager.LayoutParams.MATCH_PARENT)
        val etContent = dialog.findViewById(R.id.etContent) as EditText
        val tvCancel = dialog.findViewById(R.id.tvCancel) as TextView
        tvCancel.setOnClickListener {
            dialog.dismiss()
            AtworkUtil.hideInput(mActivity, etContent)
        }
        val tvSave = dialog.findViewById(R.id.tvSave) as TextView
        tvSave.setOnClickListener {
            dialog.dismiss()
            AtworkUtil.hideInput(mActivity, etContent)
            if (isAssigner(
                    loginUserId,
                    mTaskDetail?.participants!!
                )
            ) {
                // showContent is assigned before updateTask(1) because that branch of updateTask
                // reads the field, not the dialog.
                showContent = dialog.findViewById<EditText>(R.id.etContent).text.toString()
                binding.tvContent.text = showContent
                showContentView()
                updateTask(1)
            }
        }
        etContent.setText(showContent)
        (dialog.findViewById(R.id.llContent) as LinearLayout).setOnClickListener {
            etContent.requestFocus()
            AtworkUtil.showInput(mActivity, etContent)
        }

        // Non-assigners get a read-only, disabled field with save hidden but keeping its space.
        // Assigners get focus, and the keyboard request is posted 500 ms later rather than at
        // once.
        if (!isAssigner(loginUserId, mTaskDetail?.participants!!)) {
            etContent.setTextColor(ContextCompat.getColor(mActivity, R.color.black_333333))
            etContent.isEnabled = false
            tvSave.visibility = View.INVISIBLE
        } else {
            etContent.requestFocus()
            Handler().postDelayed({
                AtworkUtil.showInput(mActivity, etContent)
            }, 500)
        }
    }

    /**
     * Main render path, called by the view models, the broadcast receiver and every local state
     * change. A null task is ignored; any other task replaces mTaskDetail before drawing.
     */
    override fun taskDetail(mTaskDetail: Task?, insertDb: Boolean) {
        if (mTaskDetail == null) return
        this.mTaskDetail = mTaskDetail
        // A secret task seen by someone who is not a participant shows only the secret placeholder
        // and returns early, leaving the rest of the rows and the has-flags untouched.
        if (!this.mTaskDetail!!.openness && !isParticipant(
                loginUserId,
                this.mTaskDetail?.participants!!
            )
        ) {
            binding.scrollView.visibility = View.GONE
            binding.llBottom.visibility = View.GONE
            binding.clSecret.visibility = View.VISIBLE
            binding.vTaskDetailTitle.titleBarCommonRightImg.visibility = View.GONE
            binding.vTaskDetailTitle.titleBarCommonRightImg2.visibility = View.GONE
            return
        }
        if (starStatus(loginUserId, this.mTaskDetail?.participants!!)) {
            binding.vTaskDetailTitle.titleBarCommonRightImg2.setImageResource(R.mipmap.icon_task_star)
        } else {
            binding.vTaskDetailTitle.titleBarCommonRightImg2.setImageResource(R.mipmap.icon_task_star_normal)
        }

        binding.tvTitle.setText(mTaskDetail.topic)
        // Strikes the title through when hasFinishTask reports the user's part as finished, and
        // clears the strike-through flag otherwise.
        if (hasFinishTask(loginUserId, mTaskDetail.participants)) {
            binding.tvTitle.paint.flags = binding.tvTitle.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.tvTitle.paint.flags = binding.tvTitle.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }

        // With no description, the assigner sees an add hint and everyone else loses the row.
        if (mTaskDetail.description == null) {
            if (isAssigner(loginUserId, mTaskDetail.participants)) {
                binding.tvContent.hint = getString(mActivity, R.string.task_add_desc)
            } else {
                binding.tvContent.visibility = View.GONE
            }
        } else {
            showContent = mTaskDetail.description.toString()
            showContentView()
        }

        // The attachment row and hasAddAttachmentFile follow whether the list is empty.
        if (mTaskDetail.attachments.size > 0) {
            hasAddAttachmentFile = true
            binding.llAttachment.visibility = View.VISIBLE
            showTaskDetailAttachmentView(
                binding.ivFileCover,
                binding.tvFileContent,
                binding.tvFileGoLook,
                binding.ivFileArrow,
                mTaskDetail.attachments,
                mActivity
            )
        } else {
            hasAddAttachmentFile = false
            binding.llAttachment.visibility = View.GONE
        }

        if (mTaskDetail.source != null) {
            // The group-source row needs non-empty metadata and a conversation whose type is
            // exactly "DISCUSSION" (case-sensitive). The shown name comes from the metadata entry
            // "name", and membership is checked asynchronously. metadata?.size!! throws if source
            // exists without metadata.
            if (mTaskDetail.source?.metadata?.size!! > 0 && mTaskDetail.conversation != null) {
                if (mTaskDetail.conversation!!.type.equals("DISCUSSION", ignoreCase = false)) {
                    binding.llGroupSource.visibility = View.VISIBLE
                    mTaskDetail.source?.metadata?.forEach {
                        if (it.name == "name") {
                            binding.tvGroupName.text = it.value
                        }
                    }
                    if (mTaskDetail.conversation != null) {
                        queryDiscussion(mTaskDetail.conversation?.id!!)
                    }

                }
            }
        }

        binding.tvAssigner.text = mTaskDetail.keeper?.name

        // Rebuilt on every render, so the picker preselection always matches the current
        // assignees; each User carries only id, avatar and name.
        selectedExecutorContacts.clear()
        if (mTaskDetail.assignees.size > 0) {
            showMemberView(
                mActivity,
                binding.tvExecutor,
                mTaskDetail.assignees,
                false
            )
            showExecutorCompleteStatusView(
                mActivity,
                binding.tvExecutorCompleteStatus,
                mTaskDetail.assignees
            )
            mTaskDetail.assignees.forEach { assignees ->
                val user =
                    User().apply {
                        mUserId = assignees.id?.participant_id
                        mAvatar = assignees.avatar
                        mUsername = assignees.name
                    }
                selectedExecutorContacts.add(user)
            }
        } else {
            // With no executors, the row becomes an "add executor" entry that only the assigner
            // can see.
            binding.tvExecutorCompleteStatus.text = getString(R.string.task_add_executor)
            binding.tvExecutor.text = ""
            binding.llExecutor.visibility =
                if (isAssigner(loginUserId, mTaskDetail.participants)) View.VISIBLE else View.GONE
        }

        // With no deadline (0), the deadline row and its add hint are visible only to the
        // assigner.
        if (mTaskDetail.expire_time > 0) {
            binding.llExpire.visibility = View.VISIBLE
            val expireDate = Date(mTaskDetail.expire_time)
            showExpireTimeView(mActivity, binding.tvExpireTime, expireDate)
            binding.tvAddDeadline.visibility = View.GONE
        } else {
            binding.llExpire.visibility =
                if (isAssigner(loginUserId, mTaskDetail.participants)) View.VISIBLE else View.GONE
            binding.tvAddDeadline.visibility =
                if (isAssigner(loginUserId, mTaskDetail.participants)) View.VISIBLE else View.GONE
        }

        // The overdue marker appears once the deadline has passed and the user's own participant
        // entry is still "in-progress".
        binding.tvExpireTimeFlag.visibility = View.GONE
        if (mTaskDetail.expire_time != 0L && System.currentTimeMillis() > mTaskDetail.expire_time) {
            for (participants in mTaskDetail.participants) {
                if (participants.id?.participant_id.equals(
                        loginUserId,
                        ignoreCase = false
                    )
                ) {
                    if (participants.status == "in-progress") {
                        binding.tvExpireTimeFlag.visibility = View.VISIBLE
                    }
                }
            }
        }

        // The follower row, hasAddFollower and the follower preselection all follow whether the
        // followers list is empty.
        selectedFollowerContacts.clear()
        if (mTaskDetail.followers.size > 0) {
            binding.llFollower.visibility = View.VISIBLE
            hasAddFollower = true
            showMemberView(
                mActivity,
                binding.tvFollower,
                mTaskDetail.followers,
                false
            )
            mTaskDetail.followers.forEach { follower ->
                val user =
                    User().apply {
                        mUserId = follower.id?.participant_id
                        mAvatar = follower.avatar
                        mUsername = follower.name
                    }
                selectedFollowerContacts.add(user)
            }
        } else {
            binding.llFollower.visibility = View.GONE
            hasAddFollower = false
        }

        showPriorityView(
            mActivity,
            binding.tvPriority,
            mTaskDetail.priority!!
        )

        // A trigger of 0 or less means no reminder. Otherwise the row shows expire_time minus
        // remindTrigger; for example, a deadline of 10000000 and a trigger of 9700000 pass 300000
        // to showRemindView.
        if (mTaskDetail.remindTrigger <= 0) {
            binding.llRemind.visibility = View.GONE
            hasAddRemind = false
        } else {
            binding.llRemind.visibility = View.VISIBLE
            hasAddRemind = true
            val remindTemp = mTaskDetail.expire_time - mTaskDetail.remindTrigger
            showRemindView(remindTemp, binding.tvRemind, mActivity)
        }

        // The label reflects openness, while the assigner-only arrow and the non-assigner hint
        // icon are mutually exclusive.
        binding.tvSecret.text =
            if (mTaskDetail.openness) getString(R.string.task_secret_mission_no_start) else getString(
                R.string.task_secret_mission_start
            )
        binding.ivSecretGo.visibility = if (isAssigner(
                loginUserId,
                mTaskDetail.participants
            )
        ) View.VISIBLE else View.GONE
        binding.ivSecretAlert.visibility = if (!isAssigner(
                loginUserId,
                mTaskDetail.participants
            )
        ) View.VISIBLE else View.GONE
        // First pass at the finish button from role and the user's own finish state; the status
        // block below may override text, background and visibility.
        binding.llFinishTask.visibility =
            if (isAssignerOrAssignee(loginUserId, mTaskDetail.participants)) View.VISIBLE else View.GONE
        if (hasFinishTask(loginUserId, mTaskDetail.participants)) {
            binding.tvFinish.text = getString(R.string.task_restart)
            binding.llFinishTask.setBackgroundResource(R.drawable.shape_task_restart_bg)
        } else {
            binding.llFinishTask.setBackgroundResource(R.drawable.shape_task_finish_bg)
        }
        if (isAssigner(loginUserId, mTaskDetail.participants)) {
            binding.ivExpireGo.visibility = View.VISIBLE
            binding.ivPriorityGo.visibility = View.VISIBLE
            binding.ivRemindGo.visibility = View.VISIBLE
            binding.llExpire.visibility = View.VISIBLE
        } else {
            binding.tvTitle.isEnabled = false
        }

        // The secret row, and hasAddSecret, appear only for participants of a secret task.
        if (isParticipant(loginUserId, mTaskDetail.participants) && !mTaskDetail.openness) {
            binding.llSecret.visibility = View.VISIBLE
            hasAddSecret = true
        } else {
            binding.llSecret.visibility = View.GONE
            hasAddSecret = false
        }
        // Checked in priority order: a completed task always offers restart. Next comes a user who
        // is both assigner and assignee (sole assignee, or with a second "only me" button), then a
        // plain assignee toggling their part, then a plain assigner.
        if (mTaskDetail.status == "completed") {
            binding.tvFinish.text = getString(R.string.task_restart)
            binding.llFinishTask.visibility = View.VISIBLE
            binding.llFinishTask.setBackgroundResource(R.drawable.shape_task_restart_bg)
            binding.llAssignerFuncTask.visibility = View.GONE
        } else if (isAssignerAndAssignee(loginUserId, mTaskDetail.participants)) {
            if (isAssignerAndAssigneeAndNoOtherAssignee(loginUserId, mTaskDetail.participants)) {
                binding.tvFinish.text = getString(R.string.task_finish)
                binding.llFinishTask.setBackgroundResource(R.drawable.shape_task_finish_bg)
            } else {
                binding.tvFinish.text = getString(R.string.task_all_finish)
                binding.llAssignerFuncTask.visibility = View.VISIBLE
                binding.llFinishTask.setBackgroundResource(R.drawable.shape_task_finish_bg)
                if (onlyMeFinishTask(loginUserId, mTaskDetail.participants)) {
                    binding.tvAssignerFunc.text = getString(R.string.task_me_finish)
                    binding.llAssignerFuncTask.setBackgroundResource(R.drawable.shape_task_restart_bg)
                } else {
                    binding.tvAssignerFunc.text = getString(R.string.task_only_me_finish)
                    binding.llAssignerFuncTask.setBackgroundResource(R.drawable.shape_task_finish_bg)
                }
            }
        } else if (isAssignee(loginUserId, mTaskDetail.participants)) {
            //assignee
            binding.llAssignerFuncTask.visibility = View.GONE
            if (isAssigneeFinish(loginUserId, mTaskDetail.participants)) {
                binding.tvFinish.text = getString(R.string.task_restart)
                binding.llFinishTask.visibility = View.VISIBLE
                binding.llFinishTask.setBackgroundResource(R.drawable.shape_task_restart_bg)
            } else {
                binding.llFinishTask.visibility = View.VISIBLE
                binding.tvFinish.text = getString(R.string.task_finish)
                binding.llFinishTask.setBackgroundResource(R.drawable.shape_task_finish_bg)
            }
        } else if (isAssigner(loginUserId, mTaskDetail.participants)) {
            //assigner
            binding.llAssignerFuncTask.visibility = View.GONE
            binding.tvFinish.text = getString(R.string.task_finish)
            binding.llFinishTask.setBackgroundResource(R.drawable.shape_task_finish_bg)
        }

        // Users who are neither assigner nor assignee lose the whole bottom bar, even where the
        // branches above made the finish button visible.
        if (!isAssignerOrAssignee(loginUserId, mTaskDetail.participants)) {
            binding.llBottom.visibility = View.GONE
        }

        // Saves the task on Dispatchers.IO in the context's coroutine scope; the empty onEach only
        // lets launchIn collect the flow.
        if (insertDb) {
            repository.syncInsertTask(this.mTaskDetail!!).flowOn(Dispatchers.IO)
                .onEach { }.launchIn(
                    requireContext().coroutineScope
                )
        }
    }

    /**
     * Updates the local copy at once, marking the task, every participant and every assignee as
     * completed, and draws it. It then fetches the server copy with insertDb true, which replaces
     * the local one when it arrives.
     */
    override fun assignerFinishTask(todoId: String) {
        refreshDbData = true
        if (mTaskDetail != null) {
            mTaskDetail!!.status = "completed"
            for (item in mTaskDetail!!.participants) {
                item.status = "completed"
            }
            for (item in mTaskDetail!!.assignees) {
                item.status = "completed"
            }
        }
        AtworkToast.showToast(getString(R.string.task_had_finish))
        taskDetail(mTaskDetail, false)
        getTaskDetail(todoId, true)
    }

    /**
     * Mirror of assignerFinishTask: the task and all its members go back to "in-progress" locally
     * before the fetch.
     */
    override fun assignerRestartTask(todoId: String) {
        refreshDbData = true
        if (mTaskDetail != null) {
            mTaskDetail!!.status = "in-progress"
            for (item in mTaskDetail!!.participants) {
                item.status = "in-progress"
            }
            for (item in mTaskDetail!!.assignees) {
                item.status = "in-progress"
            }
        }
        AtworkToast.showToast(getString(mActivity, R.string.task_had_restart))
        taskDetail(mTaskDetail, false)
        getTaskDetail(todoId, true)
    }

    /**
     * Marks only the user's own entries as completed: participant entries with role "assignee",
     * plus the matching assignees entry. The overall task status is left for the server copy to
     * decide.
     */
    override fun assigneeCompleteTask(todoId: String, task: Task?) {
        refreshDbData = true
        if (mTaskDetail != null) {
            for (item in mTaskDetail!!.participants) {
                if (item.id?.participant_id.equals(loginUserId, ignoreCase = false)) {
                    if (item.role == "assignee") {
                        item.status = "completed"
                    }
                }
            }
            for (item in mTaskDetail!!.assignees) {
                if (item.id?.participant_id.equals(loginUserId, ignoreCase = false)) {
                    item.status = "completed"
                }
            }
            taskDetail(mTaskDetail, false)
        }
        AtworkToast.showToast(getString(R.string.task_had_finish))
        getTaskDetail(todoId, true)
    }

    /**
     * Unlike assigneeCompleteTask, this also sets the overall status to "in-progress", so the
     * completed-task restart layout no longer applies on the immediate redraw.
     */
    override fun assigneeRestartTask(todoId: String, task: Task?) {
        refreshDbData = true
        if (mTaskDetail != null) {
            mTaskDetail!!.status = "in-progress"
            for (item in mTaskDetail!!.participants) {
                if (item.id?.participant_id.equals(loginUserId, ignoreCase = false)) {
                    if (item.role == "assignee") {
                        item.status = "in-progress"
                    }
                }
            }
            for (item in mTaskDetail!!.assignees) {
                if (item.id?.participant_id.equals(loginUserId, ignoreCase = false)) {
                    item.status = "in-progress"
                }
            }
        }
        AtworkToast.showToast(getString(mActivity, R.string.task_had_restart))
        taskDetail(mTaskDetail, false)
        getTaskDetail(todoId, true)
    }

    /**
     * 开启/关闭秘密任務
     */
    private fun popupSecretTask() {
        // Switch checked means secret, so openness is the inverse. Each toggle sends updateTask(3)
        // at once, and the dialog stays open.
        if (mTaskDetail == null) return
        val contentView = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_task_create_private, null)
        val dialog = TaskBottomPopDialog.showBottomDialog(requireContext(), contentView)
        val switchSecretTask: Switch = dialog.findViewById(R.id.switchSecretTask) as Switch
        switchSecretTask.isChecked = !mTaskDetail!!.openness
        switchSecretTask.setOnCheckedChangeListener { buttonView, isChecked ->
            openness = !isChecked
            updateTask(3)
        }
    }

    /**
     * For example, opening at 10:15 gives 18:00 today, while 19:30 rolls over to 18:00 tomorrow.
     * Seconds and milliseconds keep their current values.
     */
    private fun handleDefaultDateTime() {
        deadLineDate = Calendar.getInstance()
        deadLineDate?.run {
            val hourOfDay = get(Calendar.HOUR_OF_DAY)
            if (hourOfDay >= 18) {
                add(Calendar.DAY_OF_MONTH, 1)
            }
            set(Calendar.HOUR_OF_DAY, 18)
            set(Calendar.MINUTE, 0)
        }
    }

    private fun setupTimePicker() {
        startDate[2022, 8] = 1
        endDate[2100, 1] = 1
        // The first callback handles a picked date: it shows it, stores expireTime, updates the
        // overdue marker, keeps the reminder's lead time and saves with updateTask(5).
        pvTime = TimePickerBuilder(mActivity, { date, _ ->
            binding.tvExpireTime.setTextColor(ContextCompat.getColor(mActivity, R.color.black_333333))
            showExpireTimeView(mActivity, binding.tvExpireTime, date)
            expireTime = date.time
            if (mTaskDetail == null) return@TimePickerBuilder
            if (System.currentTimeMillis() > expireTime) {
                for (participants in mTaskDetail!!.participants) {
                    if (participants.id?.participant_id.equals(loginUserId, ignoreCase = false)) {
                        if (participants.status == "in-progress") {
                            binding.tvExpireTimeFlag.visibility = View.VISIBLE
                        }
                    }
                }
            } else {
                binding.tvExpireTimeFlag.visibility = View.GONE
            }
            // 如果设置了提醒
            if (mTaskDetail?.remindTrigger!! > 0) {
                // Moves the reminder so its lead time stays the same. Old deadline 10000000 with
                // trigger 9700000 is a lead of 300000; a new deadline of 20000000 gives 19700000,
                // and 300000 is shown again.
                remindTriggerTime = expireTime - (mTaskDetail?.expire_time?.minus(
                    mTaskDetail?.remindTrigger!!
                ) ?: 0L)
                val tempDate = expireTime - remindTriggerTime
                showRemindView(tempDate, binding.tvRemind, mActivity)
            }
            updateTask(5)
        }, {
            binding.tvExpireTime.text = ""
            binding.tvAddDeadline.visibility = View.VISIBLE
            expireTime = 0
            remindTriggerTime = 0
            updateTask(5)
        })
    }

    /**
     * The picker always opens on deadLineDate, not on the task's current deadline. Picker
     * dismissal also saves a pending title through leaveTopicEdit.
     */
    private fun popupSelectTime() {
        val calendar = Calendar.getInstance()
        val minute = calendar[Calendar.MINUTE]
        AtworkUtil.hideInput(mActivity)
        var pvTimeView: TimePickerView2? = null
        val curDate = deadLineDate
        pvTime?.run {
            // 设置起止年份
            val startTime = Calendar.getInstance()
            // Only the hour moves: at 14:50 the earliest choice becomes 15:50.
            if (minute >= 45) {
                // 当前时间大于45分，则不可选当前小时
                startTime.add(Calendar.HOUR_OF_DAY, 1)
            }
            val endDate = Calendar.getInstance()
            endDate[2100, 1] = 1
            // The six flags turn on the first five picker columns and leave the last one off.
            pvTimeView = setRangDate(startTime, endDate)
                .setDate(curDate)
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.ok))
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setType(booleanArrayOf(true, true, true, true, true, false))
                .setTaskSpecialDefaultHour(true)
                .showClearBtn(true)
                .build2()
        }
        pvTimeView?.show()
        pvTimeView?.setOnDismissListener { leaveTopicEdit() }
    }

    /**
     * 任务优先级选择
     */
    private fun popupPriority() {
        // Each option updates the label and color before sending updateTask(2); the server copy
        // returned by the update listener then redraws the row through showPriorityView.
        val contentView = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_task_create_priority, null)
        val dialog = TaskBottomPopDialog.showBottomDialog(requireContext(), contentView)
        (dialog.findViewById(R.id.tvUrgent) as TextView).setOnClickListener {
            priority = "urgent"
            binding.tvPriority.text = getString(R.string.task_priority_urgent)
            binding.tvPriority.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_df6752
                )
            )
            dialog.dismiss()
            updateTask(2)
        }
        (dialog.findViewById(R.id.tvNormal) as TextView).setOnClickListener {
            priority = "normal"
            binding.tvPriority.text = getString(R.string.task_priority_normal)
            binding.tvPriority.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.skin_secondary
                )
            )
            dialog.dismiss()
            updateTask(2)
        }
        (dialog.findViewById(R.id.tvLow) as TextView).setOnClickListener {
            priority = "lower"
            binding.tvPriority.text = getString(R.string.task_priority_low)
            binding.tvPriority.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.skin_secondary_text
                )
            )
            dialog.dismiss()
            updateTask(2)
        }
    }

    /**
     * 任务提醒设置
     */
    fun updateTaskRemind(pos: Int) {
        // Options map to deadline offsets: 1 is the deadline itself, then 5, 15 and 60 minutes and
        // 24 hours before it. For example, option 5 gives expire_time minus 86400000; option 0
        // sets 0 and hides the row. Options 1 to 5 need mTaskDetail loaded.
        binding.tvRemind.setTextColor(
            ContextCompat.getColor(
                mActivity,
                R.color.black_333333
            )
        )
        when (pos) {
            0 -> {
                binding.tvRemind.text = getString(requireContext(), R.string.task_remind_degree0)
                binding.llRemind.visibility = View.GONE
                remindTriggerTime = 0
            }
            1 -> {
                binding.tvRemind.text = getString(requireContext(), R.string.task_remind_degree1)
                binding.llRemind.visibility = View.VISIBLE
                remindTriggerTime = mTaskDetail!!.expire_time
            }
            2 -> {
                binding.tvRemind.text = getString(requireContext(), R.string.task_remind_degree2)
                binding.llRemind.visibility = View.VISIBLE
                remindTriggerTime = mTaskDetail!!.expire_time - 5 * 60 * 1000
            }
            3 -> {
                binding.tvRemind.text = getString(requireContext(), R.string.task_remind_degree3)
                binding.llRemind.visibility = View.VISIBLE
                remindTriggerTime = mTaskDetail!!.expire_time - 15 * 60 * 1000
            }
            4 -> {
                binding.tvRemind.text = getString(requireContext(), R.string.task_remind_degree4)
                binding.llRemind.visibility = View.VISIBLE
                remindTriggerTime = mTaskDetail!!.expire_time - 60 * 60 * 1000
            }
            5 -> {
                binding.tvRemind.text = getString(requireContext(), R.string.task_remind_degree5)
                binding.llRemind.visibility = View.VISIBLE
                remindTriggerTime = mTaskDetail!!.expire_time - 24 * 60 * 60 * 1000
            }
        }
        updateTask(4)
    }

    /**
     * 更新任务属性
     *
     * @param updateField
     * 0：标题，1：描述，2：优先级，3：秘密任务，4：提醒，5：截止时间
     */
    fun updateTask(updateField: Int) {
        // Resends every field from the current model so unchanged values are kept, then overwrites
        // the single field chosen by updateField. Nothing is sent while no task is loaded.
        if (mTaskDetail == null) return
        val request = PostTaskRequest()
        request.topic = mTaskDetail!!.topic
        request.description = mTaskDetail!!.description
        request.priority = mTaskDetail!!.priority
        assigneesList.clear()
        for (item in mTaskDetail!!.assignees) {
            val taskSelectMember = TaskSelectMember().apply {
                // Each member must have a participant id and a name; !! throws otherwise, before
                // any request is sent.
                id = item.id?.participant_id!!
                name = item.name!!
                avatar = item.avatar
            }
            assigneesList.add(taskSelectMember)
        }
        // Empty member lists are left off the request rather than sent as empty lists.
        if (assigneesList.isNotEmpty()) request.assignees = assigneesList
        followerList.clear()
        for (item in mTaskDetail!!.followers) {
            val taskSelectMember = TaskSelectMember().apply {
                id = item.id?.participant_id!!
                name = item.name!!
                avatar = item.avatar
            }
            followerList.add(taskSelectMember)
        }
        if (followerList.isNotEmpty()) {
            request.followers = followerList
        }
        collaboratorList.clear()
        for (item in mTaskDetail!!.collaborators) {
            val taskSelectMember = TaskSelectMember().apply {
                id = item.id?.participant_id!!
                name = item.name!!
                avatar = item.avatar
            }
            collaboratorList.add(taskSelectMember)
        }
        if (collaboratorList.isNotEmpty()) {
            request.collaborators = collaboratorList
        }
        request.attachments = mTaskDetail!!.attachments
        request.remindTrigger = mTaskDetail!!.remindTrigger
        request.expire_time = mTaskDetail!!.expire_time
        request.openness = mTaskDetail!!.openness
        request.conversation = mTaskDetail?.conversation
        AtworkUtil.hideInput(lifecycleActivity)
        // An unknown code sends the current model unchanged.
        when (updateField) {
            0 -> {
                request.topic = binding.tvTitle.text.toString()
            }
            1 -> {
                request.description = showContent
            }
            2 -> {
                request.priority = priority
            }
            3 -> {
                request.openness = openness
            }
            4 -> {
                request.remindTrigger = remindTriggerTime
            }
            5 -> {
                request.expire_time = expireTime
                // Clearing the deadline (expireTime 0) sends a zero expire_time and a zero
                // remindTrigger; a new deadline also sends the shifted reminder from the
                // picker callback.
                if (expireTime > 0) {
                    request.remindTrigger = remindTriggerTime
                } else {
                    request.remindTrigger = 0
                }
            }
        }
        val helper = ProgressDialogHelper(lifecycleActivity)
        taskCommonVM.updateTask(
            requireActivity(),
            todoId!!,
            request,
            helper,
            object : TaskCommonVM.OnUpdateTaskListener {
                // Only a non-null result replaces mTaskDetail and redraws; with null, the screen
                // keeps showing the local edits.
                override fun updateTask(task: Task?) {
                    if (task != null) {
                        refreshData = true
                        mTaskDetail = task
                        taskDetail(mTaskDetail, false)
                    }
                }
            })
    }

    /**
     * Clearing focus triggers tvTitle's focus listener, which saves a changed title.
     */
    private fun leaveTopicEdit() {
        binding.tvTitle.clearFocus()
    }


    /**
     * Receives edits made on other screens. The participant type defaults to 0 when the extra is
     * missing: 0 replaces followers, 1 replaces collaborators, and any other value changes nothing
     * but still redraws.
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                ACTION_DATA_PANTICIPANT -> {
                    val participantList: ArrayList<TaskParticipants>? =
                        intent.getParcelableArrayListExtra(DATA_PANTICIPANT)
                    // 0：关注人，1：协助人
                    when (intent.getIntExtra(
                        DATA_PANTICIPANT_TYPE,
                        0
                    )) {
                        0 -> {
                            if (participantList != null) {
                                mTaskDetail?.followers = participantList
                            }
                        }
                        1 -> {
                            if (participantList != null) {
                                mTaskDetail?.collaborators = participantList
                            }
                        }
                    }
                    taskDetail(mTaskDetail, false)
                }
                // A refresh request fetches again with insertDb true, so the local copy is also
                // updated.
                ACTION_REFRESH_DATA -> {
                    refreshData = true
                    getTaskDetail(todoId!!, true)
                }
                ACTION_CLEAR_DATE -> {
                }
            }
        }
    }

    /**
     * Runs only while attached. An error, including a missing member list hitting !! inside
     * onEach, is swallowed by catch and leaves IS_IN_DISCUSSION unchanged.
     */
    private fun queryDiscussion(discussionId: String) {
        context?.run {
            DiscussionManager.getInstance()
                .queryDiscussion(mActivity, discussionId)
                .flowOn(Dispatchers.IO)
                .onEach {
                    it?.mMemberList!!.forEach { discussionMember ->
                        if (discussionMember.userId.equals(loginUserId)) {
                            IS_IN_DISCUSSION = true
                        }
                    }
                }
                .catch { }
                .launchIn(coroutineScope)
        }
    }

    /**
     * 从本企业选择成员
     */
    private fun selectMember(selectedContacts: ArrayList<ShowListItem>) {
        // The shared list is cleared first so an earlier pick does not carry over; the current
        // selection travels only inside the control action.
        SelectedContactList.clear()
        val intent = UserSelectActivity.getIntent(
            mActivity, UserSelectControlAction().apply {
                this.selectedContacts = selectedContacts
                needSetNotAllowList = false
                suggestiveHideMe = false
                selectCanNoOne = true
                employeeViewType = "todo"
                filterChatSenior = true
                selectMode = UserSelectActivity.SelectMode.SELECT
            })
        // Started through the activity with request code SELECT_MEMBER, which onActivityResult
        // matches on.
        mActivity.startActivityForResult(
            intent,
            SELECT_MEMBER
        )
    }

    /**
     * 从讨论组中选择成员
     */
    private fun selectGroupMember(selectedContacts: ArrayList<ShowListItem>) {
        // Unlike selectMember, this also copies the current selection into SelectedContactList
        // after clearing it, alongside the control action; the discussion id comes from the task's
        // conversation.
        SelectedContactList.clear()
        val action = DiscussionMemberSelectControlAction().apply {
            this.selectedContacts = selectedContacts
            selectedAllowedRemove = true
            filterMe = false
            discussionId = mTaskDetail?.conversation?.id!!
            selectMode = 3
            selectSource = UserSelectActivity.SelectSource.TASK
        }
        SelectedContactList.setContactList(selectedContacts)
        val intent = DiscussionMemberSelectActivity.getIntent(
            mActivity,
            action
        )
        mActivity.startActivityForResult(
            intent,
            SELECT_GROUP_MEMBER
        )
    }

    /**
     * Both request codes share one handler; resultCode and data are not examined, because the
     * picks are read from SelectedContactList.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (SELECT_MEMBER == requestCode) {
            handleSelectMember(data)
        } else if (SELECT_GROUP_MEMBER == requestCode) {
            handleSelectMember(data)
        }
    }

    /**
     * 处理选择成员回调
     *
     * @param data
     */
    private fun handleSelectMember(data: Intent?) {
        // A null shared list stops here. An empty pick still replaces the local lists but sends no
        // add request. The shared list is cleared afterwards, so the next picker starts empty.
        val selectedOrganizations: List<ShowListItem>? = SelectedContactList.getContactList()
        if (selectedOrganizations == null) return
        when (addMemberType) {
            FLAG_ADD_EXECUTOR_TYPE -> {
                handleSelectMemberV2(
                    assigneesList,
                    selectedOrganizations,
                    selectedExecutorContacts
                )
                if (selectedOrganizations.isNotEmpty()) {
                    addExecutors(selectedOrganizations)
                }
                SelectedContactList.getContactList().clear()
            }
            FLAG_ADD_FOLLOWER_TYPE -> {
                handleSelectMemberV2(
                    followerList,
                    selectedOrganizations,
                    selectedFollowerContacts
                )
                if (selectedOrganizations.isNotEmpty()) {
                    addFollowers(selectedOrganizations)
                }
                SelectedContactList.getContactList().clear()
            }
        }
    }

    /**
     * Replaces both the request list and the preselection with exactly the picked items, using
     * each item's localized title as the name.
     */
    private fun handleSelectMemberV2(
        dataList: ArrayList<TaskSelectMember>,
        memberList: List<ShowListItem>,
        currentMemberList: ArrayList<ShowListItem>
    ) {
        dataList.clear()
        currentMemberList.clear()
        currentMemberList.addAll(memberList)
        for (item in memberList) {
            dataList.add(
                TaskSelectMember(
                    id = item.id,
                    name = item.getTitleI18n(mActivity),
                    avatar = item.avatar
                )
            )
        }
    }

    /**
     * 添加执行者
     *
     * @param memberList
     */
    private fun addExecutors(memberList: List<ShowListItem>) {
        // Sends the whole picked list, not only the new members. The result arrives in addMember,
        // which reads addMemberType to place it.
        val addParticipantsList = arrayListOf<AddParticipants>()
        for (item in memberList) {
            val addParticipants = AddParticipants().apply {
                id = item.id
                name = item.getTitleI18n(context)
                avatar = item.avatar
            }
            addParticipantsList.add(addParticipants)
        }
        if (memberList.isNotEmpty()) {
            val helper = ProgressDialogHelper(lifecycleActivity)
            helper.show()
            val requestBody = PostTaskAddMemberRequest(addParticipantsList)
            taskHandleMemberVM.addExecutor(
                requireActivity(),
                todoId!!,
                requestBody,
                helper
            )
        }
    }

    /**
     * 添加关注人
     *
     * @param memberList
     */
    private fun addFollowers(memberList: List<ShowListItem>) {
        // Same as addExecutors, but calls addFollower instead.
        val addParticipantsList = arrayListOf<AddParticipants>()
        for (item in memberList) {
            val addParticipants = AddParticipants().apply {
                id = item.id
                name = item.getTitleI18n(context)
                avatar = item.avatar
            }
            addParticipantsList.add(addParticipants)
        }
        if (memberList.isNotEmpty()) {
            val helper = ProgressDialogHelper(lifecycleActivity)
            helper.show()
            val requestBody = PostTaskAddMemberRequest(addParticipantsList)
            taskHandleMemberVM.addFollower(
                requireActivity(),
                todoId!!,
                requestBody,
                helper
            )
        }
    }

    /**
     * Unregisters the receiver that registerListener added.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mActivity == null) {
            return
        }
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mReceiver)
    }

    /**
     * After a skin change, redraws the priority row from the model, since its color comes from the
     * theme.
     */
    override fun applySkin() {
        super.applySkin()
        if (mTaskDetail != null) {
            showPriorityView(mActivity, binding.tvPriority, mTaskDetail?.priority!!)
        }
    }

    /**
     * Any addMemberType other than FLAG_ADD_EXECUTOR_TYPE is taken as followers. The returned list
     * replaces the whole list before redrawing.
     */
    override fun addMember(participants: ArrayList<TaskParticipants>) {
        if (addMemberType == FLAG_ADD_EXECUTOR_TYPE) {
            mTaskDetail?.assignees = participants
        } else {
            mTaskDetail?.followers = participants
        }
        taskDetail(mTaskDetail, false)
    }

    override fun removeMember(participants: ArrayList<TaskParticipants>) {}

    /**
     * Discussion-sourced tasks (same test as in taskDetail) open the member list screens with the
     * conversation id; an empty list asks for in or out of discussion first. Other tasks open the
     * list screen, or the company picker directly when the list is empty.
     */
    fun popSelectMember(addMemberType: Int, dataList: ArrayList<ShowListItem>) {
        when {
            mTaskDetail?.source != null && mTaskDetail!!.source?.metadata?.size!! > 0 && mTaskDetail?.conversation != null && mTaskDetail!!.conversation!!.type.equals(
                "DISCUSSION",
                ignoreCase = false
            ) -> {
                when (addMemberType) {
                    FLAG_ADD_EXECUTOR_TYPE -> {
                        if (mTaskDetail!!.assignees.size > 0) {
                            TaskDetailExecutorListActivity.startActivity(
                                mActivity,
                                mTaskDetail!!.assignees,
                                mTaskDetail!!.todo_id?.id!!,
                                isAssigner(
                                    loginUserId,
                                    mTaskDetail!!.participants
                                ),
                                true,
                                mTaskDetail?.conversation!!.id,
                                mTaskDetail?.complete_time
                            )
                        } else {
                            val arrays = java.util.ArrayList<String>()
                            arrays.add(getString(R.string.bing_select_contact_in_discussion))
                            arrays.add(getString(R.string.bing_select_contact_out_discussion))
                            mTaskScopeDialog?.refreshData(arrays.toTypedArray())
                            mTaskScopeDialog?.setItemOnListener { tag ->
                                mTaskScopeDialog?.dismiss()
                                // The tag is compared without case to the "out of discussion"
                                // label; any other tap opens the discussion member picker.
                                if (tag.equals(
                                        getString(R.string.bing_select_contact_out_discussion),
                                        true
                                    )
                                ) {
                                    selectMember(dataList)
                                } else {
                                    selectGroupMember(dataList)
                                }
                            }
                            // The scope dialog is shown only while the fragment is added, because
                            // showing it uses childFragmentManager.
                            if (isAdded) {
                                mTaskScopeDialog?.show(
                                    childFragmentManager,
                                    "task_select_discussion_scope"
                                )
                            }
                        }
                    }
                    FLAG_ADD_FOLLOWER_TYPE -> {
                        if (mTaskDetail!!.followers.size > 0) {
                            TaskDetailFollowOrHelperListActivity.startActivity(
                                mActivity,
                                mTaskDetail!!.followers,
                                mTaskDetail!!.todo_id?.id!!,
                                0,
                                isAssigner(
                                    loginUserId,
                                    mTaskDetail?.participants!!
                                ), true, mTaskDetail?.conversation!!.id
                            )
                        } else {
                            val arrays = java.util.ArrayList<String>()
                            arrays.add(getString(R.string.bing_select_contact_in_discussion))
                            arrays.add(getString(R.string.bing_select_contact_out_discussion))
                            mTaskScopeDialog?.refreshData(arrays.toTypedArray())
                            mTaskScopeDialog?.setItemOnListener { tag ->
                                mTaskScopeDialog?.dismiss()
                                if (tag.equals(
                                        getString(R.string.bing_select_contact_out_discussion),
                                        true
                                    )
                                ) {
                                    selectMember(dataList)
                                } else {
                                    selectGroupMember(dataList)
                                }
                            }
                            if (isAdded) {
                                mTaskScopeDialog?.show(
                                    childFragmentManager,
                                    "task_select_discussion_scope"
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                when (addMemberType) {
                    FLAG_ADD_EXECUTOR_TYPE -> {
                        if (mTaskDetail!!.assignees.size > 0) {
                            TaskDetailExecutorListActivity.startActivity(
                                mActivity,
                                mTaskDetail!!.assignees,
                                mTaskDetail!!.todo_id?.id!!,
                                isAssigner(
                                    loginUserId,
                                    mTaskDetail!!.participants
                                ),
                                false,
                                null,
                                mTaskDetail?.complete_time
                            )
                        } else {
                            selectMember(dataList)
                        }
                    }
                    FLAG_ADD_FOLLOWER_TYPE -> {
                        if (mTaskDetail!!.followers.size > 0) {
                            TaskDetailFollowOrHelperListActivity.startActivity(
                                mActivity,
                                mTaskDetail!!.followers,
                                mTaskDetail!!.todo_id?.id!!,
                                0,
                                isAssigner(
                                    loginUserId,
                                    mTaskDetail?.participants!!
                                ), false, null
                            )
                        } else {
                            selectMember(dataList)
                        }
                    }
                }
            }
        }
    }

    /**
     * The FLAG values match the addMemberType codes 0 and 2. The request codes are 16 and 32.
     * DATA_PANTICIPANT_TYPE's key string differs from its name, so senders must use the constant
     * itself.
     */
    companion object {
        const val FLAG_ADD_EXECUTOR_TYPE = 0
        const val FLAG_ADD_HELPER_TYPE = 1
        const val FLAG_ADD_FOLLOWER_TYPE = 2

        const val SELECT_MEMBER = 0x00000010
        const val SELECT_GROUP_MEMBER = 0x00000020
        const val DATA_PANTICIPANT = "DATA_PANTICIPANT"
        const val ACTION_DATA_PANTICIPANT = "ACTION_DATA_PANTICIPANT"
        const val DATA_PANTICIPANT_TYPE = "ACTION_DATA_PANTICIPANT_TYPE"
        const val ACTION_REFRESH_DATA = "ACTION_REFRESH_DATA"
        const val ACTION_CLEAR_DATE = "ACTION_CLEAR_DATE"
        const val INTENT_TASK_TRANSFER_INFO = "INTENT_TASK_TRANSFER_INFO"
        const val SELECT_MEMBER_DATA = "SELECT_MEMBER_DATA"
    }
}
