/*
 * Collects the fields of a new task on one screen and posts them as a PostTaskRequest through
 * NewTaskVM when the submit text is tapped. Launch arguments may preset a source chat, an executor
 * and a topic. Each picker (members, deadline, priority, reminder, secrecy, attachments) writes
 * into fields of this fragment, and sendNewTask reads them all at the end. Member and attachment
 * pickers are separate screens whose results come back through onActivityResult. The hasAdd* flags
 * feed updateBottomTagView, which rebuilds the quick-tag row so that it reflects what has already
 * been added.
 */
package com.selnotro.atwork.modules.task.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat.getString
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData

import com.velbevan.pickerview.builder.TimePickerBuilder
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.dialogFragment.W6sAtworkAlertDialog
import com.velbevan.workplus.ui.component.dialogFragment.WorkplusBottomPopDialog
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.discussion.requestJson.TaskTodoSourceReq
import com.selnotro.atwork.api.sdk.task.requestJson.PostTaskRequest
import com.selnotro.atwork.cordova.plugin.model.ChooseFilesRequest
import com.selnotro.atwork.cordova.plugin.model.ChooseMediasRequest
import com.selnotro.atwork.databinding.FragmentTaskCreateBinding
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.file.FileData
import com.selnotro.atwork.infrastructure.model.file.FileStatusInfo
import com.selnotro.atwork.infrastructure.model.file.ImageItem
import com.selnotro.atwork.infrastructure.model.file.MediaItem
import com.selnotro.atwork.infrastructure.model.user.SelectedContactList
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileStatus
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskConversation
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskHyperLink
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskSelectMember
import com.selnotro.atwork.infrastructure.utils.FileUtil
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.infrastructure.utils.encryption.EncryptCacheDisk
import com.selnotro.atwork.manager.BingManager
import com.selnotro.atwork.manager.UserManager
import com.selnotro.atwork.modules.bing.component.BingAttachmentView
import com.selnotro.atwork.modules.bing.listener.OnAddAttachmentPermissionListener
import com.selnotro.atwork.modules.bing.listener.OnBingAttachmentActionListener
import com.selnotro.atwork.modules.bing.listener.OnBingAttachmentItemClickListener
import com.selnotro.atwork.modules.bing.util.createAddAttachmentPopup
import com.selnotro.atwork.modules.bing.util.handleAddAttachmentPermission
import com.selnotro.atwork.modules.bing.vm.NewBingVM
import com.selnotro.atwork.modules.biometricAuthentication.route.BiometricAuthenticationRouter
import com.selnotro.atwork.modules.discussion.activity.DiscussionMemberSelectActivity
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberSelectControlAction
import com.selnotro.atwork.modules.doc_center.DocOpsActivity
import com.selnotro.atwork.modules.file.activity.FileSelectActivity
import com.selnotro.atwork.modules.file.fragement.CommonFileStatusFragment
import com.selnotro.atwork.modules.group.activity.UserSelectActivity
import com.selnotro.atwork.modules.group.module.UserSelectControlAction
import com.selnotro.atwork.modules.image.activity.ImageSwitchInChatActivity
import com.selnotro.atwork.modules.image.activity.MediaPreviewActivity
import com.selnotro.atwork.modules.image.activity.MediaSelectActivity
import com.selnotro.atwork.modules.task.component.TaskBottomPopDialog
import com.selnotro.atwork.modules.task.model.TaskAddTagFlowBean
import com.selnotro.atwork.modules.task.util.showExpireTimeView
import com.selnotro.atwork.modules.task.util.showMemberView2
import com.selnotro.atwork.modules.task.util.showPriorityView
import com.selnotro.atwork.modules.task.util.helper.initTaskCreateTagView
import com.selnotro.atwork.modules.task.util.helper.updateTaskCreateTagView
import com.selnotro.atwork.modules.task.vm.NewTaskVM
import com.selnotro.atwork.modules.voip.utils.VoipHelper
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.AtworkUtil
import com.selnotro.atwork.utils.IntentUtil
import com.w6s.analyticslib.AnalyticsManager
import com.w6s.module.bing.model.BingAttachment
import com.w6s.module.bing.model.BingMediaFollow
import com.prirator.DocOpsSelectMode
import com.prirator.SendDocsManager

import java.io.File
import java.util.ArrayList
import java.util.Calendar

/**
 * Also acts as the OnAddAttachmentPermissionListener for handleAddAttachmentPermission, so
 * clickCamera, clickFile, clickImage and clickDoc are called back here once the attachment popup
 * item is allowed.
 */
class TaskCreateFragment : BackHandledFragment(), OnAddAttachmentPermissionListener {
    /**
     * Set in onCreateView and cleared in onDestroy; binding unwraps it with !!, so any view access
     * outside that span throws.
     */
    private var _binding: FragmentTaskCreateBinding? = null
    internal val binding: FragmentTaskCreateBinding
        get() = _binding!!
    /**
     * Both view models are scoped to this fragment; NewBingVM runs the attachment uploads and
     * NewTaskVM sends the finished request.
     */
    private val newTaskVM: NewTaskVM by viewModels()
    private val newBingVM: NewBingVM by viewModels()

    /**
     * Bottom sheet that asks whether members come from inside or outside the source discussion; it
     * is created in initData and reused by popSelectMember.
     */
    private var mTaskScopeDialog: WorkplusBottomPopDialog? = null

    private var addAttachmentDialog: WorkplusBottomPopDialog? = null

    /**
     * Null until setupTimePicker runs; popupSelectTime uses safe calls, so before that it shows
     * nothing.
     */
    private var pvTime: TimePickerBuilder? = null
    var groupName: String? = null
    var conversationId: String? = null
    /**
     * Set only when a conversation_id argument exists; sendNewTask attaches it to the request, and
     * the source-cancel button clears it.
     */
    private var conversation: TaskConversation? = null
    var source: TaskTodoSourceReq? = null
    /**
     * Deadline in epoch milliseconds; 0 means none, and popupRemind refuses to open until it is
     * non-zero.
     */
    private var expireTime: Long = 0
    /**
     * Index 0..5 of the chosen reminder row; popupRemind uses it directly as a list index, so it
     * must stay in that range.
     */
    var remindDegree = 0

    // 任务详情等附件
    private val bingMedias = arrayListOf<BingMediaFollow>()

    // 快捷标签列表
    private val taskFlowList = arrayListOf<TaskAddTagFlowBean>()

    /**
     * Starting date the time picker opens at, filled by handleDefaultDateTime.
     */
    private var deadLineDate: Calendar? = null

    /**
     * Upper bound of the picker range, fixed in setupTimePicker.
     */
    private val endDate: Calendar = Calendar.getInstance()
    var userName: String? = null
    var userId: String? = null
    var userAvatar: String? = null
    var topic: String? = null
    /**
     * These three ShowListItem lists hold the current picks in the form the pickers take for
     * preselection, while the TaskSelectMember lists below hold the same people in the form the
     * request takes; handleSelectMemberV2 replaces both together.
     */
    private val selectedExecutorContacts = arrayListOf<ShowListItem>()
    private val selectedFollowerContacts = arrayListOf<ShowListItem>()
    private val selectedHelperContacts = arrayListOf<ShowListItem>()
    /**
     * Sent as-is in the request; popupPriority writes one of urgent, normal or lower.
     */
    private var priority = "normal"
    private var assigneesList = arrayListOf<TaskSelectMember>()
    private var followerList = arrayListOf<TaskSelectMember>()
    private var collaboratorList = arrayListOf<TaskSelectMember>()
    private var hyperlinkList = arrayListOf<TaskHyperLink>()
    /**
     * Reminder time in epoch milliseconds derived from expireTime; 0 means no reminder and is left
     * out of the request.
     */
    private var remindTriggerTime = 0L
    /**
     * True means a public task; the secrecy switch stores the inverse of its checked state here.
     */
    private var openness = true
    /**
     * These flags tell updateTaskCreateTagView which quick tags are already in use.
     */
    var hasAddRemind = false
    var hasAddHelper = true
    var hasAddFollower = false
    var hasAddAttachmentFile = false
    var hasAddSecret = false


    //add member id type 0:executor(assignees) 1:collaborator(helper) 2:follower
    var addMemberType = 0

    /**
     * Output path handed back by IntentUtil.camera, read again when the camera and the preview
     * screens return.
     */
    private var photoPath: String = ""


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTaskCreateBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The order matters: initView creates addAttachmentDialog before the tags can open it,
     * initData fills fields from the arguments, and setupTimePicker builds pvTime before the
     * deadline row can be used.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        registerListener()
        setupTimePicker()
        binding.etTaskContent.requestFocus()
        // The keyboard is shown 500 ms later rather than at once, so the content field already
        // holds focus and is laid out when the input method is asked for.
        Handler().postDelayed({ AtworkUtil.showInput(mActivity, binding.etTaskContent) }, 500)
    }

    private fun initView() {
        binding.vTaskCreateTitle.titleBarCommonTitle.text = getString(R.string.task_create)
        binding.vTaskCreateTitle.titleBarCommonRightText.text = getString(R.string.submit)
        // Submit starts in the secondary colour to show that it does nothing until a topic is
        // typed; afterTextChanged, initData and applySkin keep this colour in step with the
        // content.
        binding.vTaskCreateTitle.titleBarCommonRightText.setTextColor(
            ContextCompat.getColor(
                mActivity,
                R.color.skin_secondary_text
            )
        )
        addAttachmentDialog = WorkplusBottomPopDialog()
    }

    /**
     * Reads the optional launch arguments; each one is applied only when present, so a bare launch
     * leaves every field at its default.
     */
    private fun initData() {
        //选择框，选择任务范围
        mTaskScopeDialog = WorkplusBottomPopDialog()
        groupName = arguments?.getString("group_name")
        // A group name marks a discussion source: the source row is shown and the source parcel is
        // read only in that case.
        groupName?.let {
            binding.llGroupSource.visibility = View.VISIBLE
            binding.tvGroupSourceName.text = groupName
            source = arguments?.getParcelable("source")
        }
        userName = arguments?.getString("user_name")
        userId = arguments?.getString("user_id")
        userAvatar = arguments?.getString("user_avatar")
        // A preset executor is taken from the user cache when possible, else a bare User is built
        // from the three arguments so the picker can still mark it as chosen.
        if (userName != null) {
            binding.tvExecutor.text = getString(R.string.task_executor) + userName
            binding.tvExecutor.setTextColor(ContextCompat.getColor(mActivity, R.color.black_333333))

            var user = UserManager.getInstance().queryUserInCache(userId)
            if (null == user) {
                user = User()
                user.mAvatar = userAvatar
                user.mUserId = userId
                user.mUsername = userName
            }
            selectedExecutorContacts.add(user)
            // The !! assumes user_id is passed whenever user_name is.
            assigneesList.add(TaskSelectMember(userId!!, userName!!, userAvatar))

        }
        conversationId = arguments?.getString("conversation_id")
        if (conversationId != null) {
            conversation = TaskConversation()
            conversation?.id = conversationId!!
            // The conversation type depends on group_name, so a conversation id without a group
            // name is treated as a one-to-one chat.
            conversation?.type = if (groupName != null) "DISCUSSION" else "USER"
        }

        topic = arguments?.getString("topic")
        if (topic != null) {
            binding.etTaskContent.setText(topic)
            binding.vTaskCreateTitle.titleBarCommonRightText.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.black_333333
                )
            )
        }
        initTagData()
        // Runs last so the tag list and the default deadline are ready before any listener can
        // fire.
        handleDefaultDateTime()
    }

    private fun registerListener() {
        binding.vTaskCreateTitle.titleBarCommonBack.setOnClickListener {
            onBackPressed()
        }
        //监听任务内容输入
        binding.etTaskContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // An empty topic greys the submit text, matching sendNewTask, which returns at once
            // when the topic is empty.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (s.isNotEmpty()) {
                        binding.vTaskCreateTitle.titleBarCommonRightText.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.black_333333
                            )
                        )
                    } else {
                        binding.vTaskCreateTitle.titleBarCommonRightText.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.skin_secondary_text
                            )
                        )
                    }
                }
            }

        })

        //listen click event for task desc
        binding.llTaskDesc.setOnClickListener {
            binding.etTaskDesc.requestFocus()
            AtworkUtil.showInput(mActivity, binding.etTaskDesc)
        }

        //查看任务执行人
        binding.llSelectExecutorMember.setOnClickListener {
            // 0 equals FLAG_ADD_EXECUTOR_TYPE; handleSelectMember reads addMemberType to decide
            // which list receives the picker result, so it has to be set before the picker opens.
            addMemberType = 0
            popSelectMember(selectedExecutorContacts)
        }

        //查看任务截止时间
        binding.llDeadLineTime.setOnClickListener {
            popupSelectTime()
        }

        //查看任务优先级
        binding.llPriority.setOnClickListener {
            popupPriority()
        }

        //查看任务提醒
        binding.llRemind.setOnClickListener {
            popupRemind()
        }


        //查看任务协助人
        binding.llTaskAddHelper.setOnClickListener {
            // Helpers always go through the plain contact picker, while executors and followers
            // use popSelectMember, which may offer the discussion scope first.
            addMemberType = FLAG_ADD_HELPER_TYPE
            selectMember(selectedHelperContacts)
        }

        //查看任务关注人
        binding.llTaskAddFollower.setOnClickListener {
            addMemberType = FLAG_ADD_FOLLOWER_TYPE
            popSelectMember(selectedFollowerContacts)
        }

        //查看任务保密设置
        binding.llSecretTask.setOnClickListener {
            popupSecretTask()
        }
        //移除任务来源
        binding.ivGroupSourceCancel.setOnClickListener {
            binding.llGroupSource.visibility = View.GONE
            conversation = null
            groupName = null
        }

        binding.vTaskCreateTitle.titleBarCommonRightText.setOnClickListener {
            sendNewTask()
        }
    }

    /**
     * Fills taskFlowList through the helper, binds it to the flow layout and sends each tag id to
     * the matching action: 1 reminder, 2 helper, 3 follower, 4 attachment, 5 secrecy.
     */
    private fun initTagData() {
        initTaskCreateTagView(mActivity, taskFlowList)

        binding.flAddMore.adapter = TaskCreateTagAdapter(this, taskFlowList)
        binding.flAddMore.setOnTagClickListener { _, position, _ ->
            when (taskFlowList[position].id) {
                1 -> {
                    popupRemind()
                }
                2 -> {
                    addMemberType = FLAG_ADD_HELPER_TYPE
                    selectMember(selectedHelperContacts)
                }
                3 -> {
                    addMemberType = FLAG_ADD_FOLLOWER_TYPE
                    popSelectMember(selectedFollowerContacts)
                }
                4 -> {
                    // Only BingAttachment items count toward the cap; with 5 already added the
                    // toast fills ATTACHMENT_MAX into the format string and no popup opens.
                    if (ATTACHMENT_MAX <= getAttachmentCount()) {
                        val alert = getString(R.string.bing_attachment_max_tip)
                        AtworkToast.showToast(String.format(alert, ATTACHMENT_MAX))
                    } else {
                        AtworkUtil.hideInput(mActivity)
                        addAttachmentDialog?.apply {
                            // The chosen item string goes to handleAddAttachmentPermission, which
                            // calls back one of the click methods below on this fragment.
                            setOnItemClickListener { _, s ->
                                addAttachmentDialog?.dismiss()
                                handleAddAttachmentPermission(requireActivity(), s!!, this@TaskCreateFragment)
                            }
                        }
                        createAddAttachmentPopup(this, addAttachmentDialog)
                    }
                }
                5 -> {
                    popupSecretTask()
                }
            }
            // Returning true marks the tag click as handled.
            true
        }

    }

    /**
     * Counts only entries of type BingAttachment, so other BingMediaFollow kinds in bingMedias do
     * not use up attachment slots.
     */
    private fun getAttachmentCount(): Int {
        var result = 0
        for (bingFollow in bingMedias) {
            if (bingFollow is BingAttachment) {
                result++
            }
        }
        return result
    }

    /**
     * Default deadline is 18:00 today, or 18:00 tomorrow once that hour has begun; for example
     * 10:20 gives today 18:00 and 19:05 gives tomorrow 18:00. Only hour and minute are
     * overwritten.
     */
    private fun handleDefaultDateTime() {
        deadLineDate = Calendar.getInstance()
        deadLineDate?.let {
            if (it[Calendar.HOUR_OF_DAY] >= DEFAULT_DATE_SHOW_HOUR) {
                it.add(Calendar.DATE, 1)
            }
            it[Calendar.HOUR_OF_DAY] = DEFAULT_DATE_SHOW_HOUR
            it[Calendar.MINUTE] = 0
        }

    }

    /**
     * Reopens the shared builder each time with the current starting date and range, then builds
     * and shows a fresh dialog.
     */
    private fun popupSelectTime() {
        val min = Calendar.getInstance()[Calendar.MINUTE]
        AtworkUtil.hideInput(mActivity)
        val date = deadLineDate
        pvTime?.setDate(date)
            ?.setCancelText(getString(R.string.cancel))
            ?.setSubmitText(getString(R.string.ok))
            ?.setOutSideCancelable(true)
            ?.isCyclic(false)?.let {
                // From minute 45 on the earliest selectable time moves one hour ahead; at 14:50
                // the range starts at 15:50, at 14:30 it starts now.
                val startDate = Calendar.getInstance().apply {
                    if (min >= 45) {
                        add(Calendar.HOUR_OF_DAY, 1)
                    }
                }

                // showHasValueTime tells the picker whether a deadline is already set, and
                // showClearBtn allows the clear callback in setupTimePicker to run.
                it.setRangDate(startDate, endDate)?.setType(booleanArrayOf(true, true, true, true, true, false))
                    ?.setTaskSpecialDefaultHour(true)
                    ?.showHasValueTime(expireTime > 0)
                    ?.showClearBtn(true)
                    ?.build2()?.show()
            }
    }

    /**
     * Builds the picker once with two callbacks: the first stores a chosen deadline, the second
     * clears it and everything that depends on it.
     */
    private fun setupTimePicker() {
        // Calendar months are zero-based, so this bound is 1 February 2100.
        endDate.set(2100, 1, 1)
        pvTime = TimePickerBuilder(mActivity, { date, _ ->
            binding.tvDeadLineTime.setTextColor(ContextCompat.getColor(mActivity, R.color.black_333333))
            // The !! assumes the picker always passes a date on confirm.
            showExpireTimeView(mActivity, binding.tvDeadLineTime, date!!)
            if (remindTriggerTime != 0L) remindTriggerTime += date.time - expireTime
            expireTime = date.time
        }, {
            binding.tvDeadLineTime.text = getString(mActivity, R.string.task_deadline)
            binding.tvDeadLineTime.setTextColor(ContextCompat.getColor(mActivity, R.color.skin_secondary_text))
            // Clearing the deadline also drops the reminder, since reminder times are computed
            // from expireTime and popupRemind needs a deadline.
            expireTime = 0
            remindTriggerTime = 0
            remindDegree = 0
            hasAddRemind = false
            binding.llRemind.visibility = View.GONE
            updateBottomTagView()
        })
    }


    /**
     * Each option writes the priority string sent in the request and restyles the row; applySkin
     * later redraws the row from the same string through showPriorityView.
     */
    private fun popupPriority() {
        AtworkUtil.hideInput(mActivity)
        val contentView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_task_create_priority, null)
        val dialog = TaskBottomPopDialog.showBottomDialog(requireContext(), contentView)
        dialog.findViewById<TextView>(R.id.tvUrgent).setOnClickListener {
            priority = "urgent"
            binding.tvPriority.text = getString(R.string.task_priority_urgent)
            binding.tvPriority.setTextColor(ContextCompat.getColor(mActivity, R.color.color_df6752))
            dialog.dismiss()
        }
        dialog.findViewById<TextView>(R.id.tvNormal).setOnClickListener {
            priority = "normal"
            binding.tvPriority.text = getString(R.string.task_priority_normal)
            binding.tvPriority.setTextColor(ContextCompat.getColor(mActivity, R.color.skin_secondary))
            dialog.dismiss()
        }
        dialog.findViewById<TextView>(R.id.tvLow).setOnClickListener {
            priority = "lower"
            binding.tvPriority.text = getString(R.string.task_priority_low)
            binding.tvPriority.setTextColor(ContextCompat.getColor(mActivity, R.color.skin_secondary_text))
            dialog.dismiss()
        }
    }

    private fun popupRemind() {
        // A reminder is an offset before the deadline, so without one there is nothing to count
        // back from.
        if (expireTime == 0L) {
            toast(getString(R.string.task_select_the_deadline_first))
            return
        }
        val contentView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_task_create_remind, null)
        val dialog = TaskBottomPopDialog.showBottomDialog(requireContext(), contentView)
        // The six tick icons are kept in row order, so index remindDegree ticks the row currently
        // chosen.
        val ivRemindList = ArrayList<ImageView>()
        val ivRemind1 = dialog.findViewById<ImageView>(R.id.iv_remind1)
        val ivRemind2 = dialog.findViewById<ImageView>(R.id.iv_remind2)
        val ivRemind3 = dialog.findViewById<ImageView>(R.id.iv_remind3)
        val ivRemind4 = dialog.findViewById<ImageView>(R.id.iv_remind4)
        val ivRemind5 = dialog.findViewById<ImageView>(R.id.iv_remind5)
        val ivRemind6 = dialog.findViewById<ImageView>(R.id.iv_remind6)
        ivRemindList.add(ivRemind1)
        ivRemindList.add(ivRemind2)
        ivRemindList.add(ivRemind3)
        ivRemindList.add(ivRemind4)
        ivRemindList.add(ivRemind5)
        ivRemindList.add(ivRemind6)

        ivRemindList[remindDegree].visibility = View.VISIBLE

        dialog.findViewById<RelativeLayout>(R.id.rlRemind1).setOnClickListener {
            remindDegree = 0
            updateRemind(dialog, 0)
        }

        dialog.findViewById<RelativeLayout>(R.id.rlRemind2).setOnClickListener {
            remindDegree = 1
            updateRemind(dialog, 1)
        }
        dialog.findViewById<RelativeLayout>(R.id.rlRemind3).setOnClickListener {
            remindDegree = 2
            updateRemind(dialog, 2)
        }
        dialog.findViewById<RelativeLayout>(R.id.rlRemind4).setOnClickListener {
            remindDegree = 3
            updateRemind(dialog, 3)
        }
        dialog.findViewById<RelativeLayout>(R.id.rlRemind5).setOnClickListener {
            remindDegree = 4
            updateRemind(dialog, 4)
        }
        dialog.findViewById<RelativeLayout>(R.id.rlRemind6).setOnClickListener {
            remindDegree = 5
            updateRemind(dialog, 5)
        }

    }

    /**
     * Closes the dialog, shows the chosen label and turns the degree into a trigger time in
     * milliseconds before expireTime. With a deadline at 18:00, degree 2 gives 17:55, degree 3
     * gives 17:45, degree 4 gives 17:00 and degree 5 gives 18:00 the day before; degree 1 fires at
     * the deadline itself.
     */
    private fun updateRemind(dialog: Dialog, degreeNum: Int) {
        dialog.dismiss()
        binding.tvRemind.setTextColor(ContextCompat.getColor(mActivity, R.color.black_333333))
        when (degreeNum) {
            // Degree 0 means no reminder: the row is hidden and the trigger set to 0 so
            // sendNewTask leaves remindTrigger out.
            0 -> {
                binding.tvRemind.text = getString(requireContext(), R.string.task_remind_degree0)
                binding.llRemind.visibility = View.GONE
                remindTriggerTime = 0
                hasAddRemind = false
            }
            1 -> {
                binding.tvRemind.text = getString(requireContext(), R.string.task_remind_degree1)
                binding.llRemind.visibility = View.VISIBLE
                remindTriggerTime = expireTime
                hasAddRemind = true
            }
            2 -> {
                binding.tvRemind.text = getString(requireContext(), R.string.task_remind_degree2)
                binding.llRemind.visibility = View.VISIBLE
                remindTriggerTime = expireTime - 300 * 1000 //提前5分钟
                hasAddRemind = true
            }
            3 -> {
                binding.tvRemind.text = getString(requireContext(), R.string.task_remind_degree3)
                binding.llRemind.visibility = View.VISIBLE
                remindTriggerTime = expireTime - 15 * 60 * 1000 //提前15分钟
                hasAddRemind = true
            }
            4 -> {
                binding.tvRemind.text = getString(requireContext(), R.string.task_remind_degree4)
                binding.llRemind.visibility = View.VISIBLE
                remindTriggerTime = expireTime - 60 * 60 * 1000 //提前1小时
                hasAddRemind = true
            }
            5 -> {
                binding.tvRemind.text = getString(requireContext(), R.string.task_remind_degree5)
                binding.llRemind.visibility = View.VISIBLE
                // 24*60*60*1000 is 86,400,000, which still fits in Int before it is subtracted
                // from the Long.
                remindTriggerTime = expireTime - 24 * 60 * 60 * 1000 //提前1天
                hasAddRemind = true
            }
        }
        updateBottomTagView()
    }

    /**
     * The switch shows the inverse of openness, so a public task opens with the switch off; each
     * toggle updates openness, the secrecy rows and the tag row at once.
     */
    private fun popupSecretTask() {
        val contentView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_task_create_private, null)
        val dialog = TaskBottomPopDialog.showBottomDialog(requireContext(), contentView)
        val switchSecretTask = dialog.findViewById<Switch>(R.id.switchSecretTask)

        switchSecretTask.isChecked = !openness
        switchSecretTask.setOnCheckedChangeListener { _, isChecked ->
            openness = !isChecked
            if (isChecked) {
                binding.llSecretTask.visibility = View.VISIBLE
                binding.tvSecretTaskDesc.visibility = View.VISIBLE
                hasAddSecret = true
            } else {
                binding.llSecretTask.visibility = View.GONE
                binding.tvSecretTaskDesc.visibility = View.GONE
                hasAddSecret = false
            }
            updateBottomTagView()
        }
    }

    /**
     * Camera use is refused during a VoIP call; otherwise the output path is kept in photoPath for
     * onHandleGetCameraResult and onHandleGetCameraEditResult.
     */
    override fun clickCamera() {
        if (VoipHelper.isHandlingVoipCall()) {
            AtworkToast.showResToast(R.string.alert_is_handling_voip_meeting_click_voip)
            return
        }
        BiometricAuthenticationRouter.refreshTempOverProtectTime()
        photoPath = IntentUtil.camera(this, DATA_REQUEST_GET_CAMERA)
        addAttachmentDialog?.dismiss()
    }

    /**
     * The file picker may select only as many files as slots remain, and allows several only when
     * more than one slot is free; with 3 attachments present it allows 2, with multiple selection
     * on.
     */
    override fun clickFile() {
        val fileLimit = ChooseFilesRequest.FileLimit().apply {
            mMaxSelectCount = getAttachmentUploadLimit()
        }
        val chooseFileRequest = ChooseFilesRequest().apply {
            mFileLimit = fileLimit
            mMultiple = fileLimit.mMaxSelectCount > 1
        }
        mActivity.startActivityForResult(
            FileSelectActivity.getIntent(
                BaseApplicationLike.baseContext,
                FileSelectActivity.SelectMode.SEND,
                false,
                false
            ).apply {
                putExtra("data_choose_files_request", chooseFileRequest)
            },
            DATA_REQUEST_GET_FILE
        )
    }

    /**
     * Same slot limit as clickFile, passed to the media picker inside a ChooseMediasRequest.
     */
    override fun clickImage() {
        val intent = MediaSelectActivity.getIntent(BaseApplicationLike.baseContext).apply {
            putExtra("DATA_OPEN_FULL_MODE_SELECT", false)
            type = "is_gif"
            val chooseMediasRequest = ChooseMediasRequest().apply {
                mFileLimit = ChooseFilesRequest.FileLimit().apply {
                    mMaxSelectCount = getAttachmentUploadLimit()
                }
                mMultiple = mFileLimit.mMaxSelectCount > 1
            }
            putExtra("data_choose_image_request", chooseMediasRequest)
        }
        mActivity.startActivityForResult(intent, DATA_REQUEST_GET_PHOTO)
    }

    /**
     * Request code 12 is the one onActivityResult matches to route the result to
     * onActivityResultForDocs.
     */
    override fun clickDoc() {
        DocOpsActivity.startActivityForResult(
            this,
            12,
            DocOpsSelectMode,
            getAttachmentUploadLimit()
        )
    }

    /**
     * Photo results are checked first because they are accepted with two result codes; every other
     * request needs RESULT_OK. Both member request codes share handleSelectMember, which reads
     * addMemberType rather than the code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (DATA_REQUEST_GET_PHOTO == requestCode && (Activity.RESULT_OK == resultCode || 272 == resultCode)) {
            onHandleGetPhotoResult(data)
            return
        }
        if (Activity.RESULT_OK != resultCode) {
            return
        }
        if (DATA_REQUEST_GET_CAMERA == requestCode) {
            onHandleGetCameraResult()
        } else if (DATA_REQUEST_GET_CAMERA_EDIT == requestCode) {
            onHandleGetCameraEditResult(data)
        } else if (DATA_REQUEST_GET_FILE == requestCode) {
            onHandleGetFileResult(data)
        } else if (12 == requestCode) {
            onActivityResultForDocs(data)
        } else if (SELECT_MEMBER == requestCode) {
            handleSelectMember(data)
        } else if (SELECT_GROUP_MEMBER == requestCode){
            handleSelectMember(data)
        }
    }

    /**
     * The chosen documents are read from the SendDocsManager singleton, not from the intent, then
     * turned into already-uploaded attachments.
     */
    private fun onActivityResultForDocs(data: Intent?) {
        data?.let {
            val sendMessages = SendDocsManager.getInstance().getSendMessages()
            // This return leaves the whole method, so the clear below runs only after a non-empty
            // list has been handled or when data is null.
            if (sendMessages.isNullOrEmpty()) {
                return
            }
            for (message in sendMessages) {
                addNewAttachmentFromMessage(message)
            }
        }
        // 清除Docs附件选择
        SendDocsManager.getInstance().clear()
    }


    /**
     * Empty files are skipped, and each path is turned into its original file path through
     * EncryptCacheDisk before it is uploaded as a new attachment.
     */
    private fun onHandleGetPhotoResult(data: Intent?) {
        val mediaItemList = data?.getSerializableExtra("GET_IMAGE_LIST_FLAG") as List<MediaItem>
        if (mediaItemList.isNullOrEmpty()) {
            return
        }
        for (mediaItem in mediaItemList) {
            if (FileUtil.isEmptySize(mediaItem.filePath)) {
                continue
            }
            val originalFilePath = EncryptCacheDisk.getInstance().getOriginalFilePathAndCheck(mediaItem.filePath, false)
            // The !! assumes getOriginalFilePathAndCheck returns a path for every non-empty file.
            addNewAttachmentFromPath(originalFilePath!!)
        }
    }

    private fun onHandleGetFileResult(data: Intent?) {
        val fileList = data?.getSerializableExtra("GET_FILE_LIST_FLAG") as ArrayList<FileData>
        for (fileData in fileList) {
            addNewAttachmentFromFileData(fileData)
        }
    }

    /**
     * A file that already has a media id needs no upload: it is marked SENDED and only gets a
     * view; one without a media id goes through addNewAttachment and is uploaded.
     */
    private fun addNewAttachmentFromFileData(fileData: FileData) {
        val bingUploadAttachment = BingAttachment.createBingUploadAttachment(fileData)
        if (TextUtils.isEmpty(fileData.mediaId)) {
            addNewAttachment(bingUploadAttachment)
        } else {
            bingUploadAttachment.attachmentMediaId = fileData.mediaId
            bingUploadAttachment.setFileStatus(FileStatus.SENDED)
            bingMedias.add(bingUploadAttachment)
            addNewAttachmentView(bingUploadAttachment)
        }

    }

    /**
     * Document picks are already on the server, so the attachment is built straight from the
     * message's name, size and media id with status SENDED and full progress, and no upload job
     * starts.
     */
    private fun addNewAttachmentFromMessage(message: ChatPostMessage) {
        val fileMsg = message as FileTransferChatMessage
        val bingUploadAttachment = BingAttachment()
        bingUploadAttachment.setFileStatus(FileStatus.SENDED)
        bingUploadAttachment.uploadProgress = 100
        bingUploadAttachment.attachmentName = fileMsg.name
        bingUploadAttachment.attachmentSize = fileMsg.size
        bingUploadAttachment.attachmentMediaId = fileMsg.mediaId
        bingMedias.add(bingUploadAttachment)
        addNewAttachmentView(bingUploadAttachment)
    }

    private fun addNewAttachmentView(bingUploadAttachment: BingAttachment) {
        addAttachmentView(bingUploadAttachment)
    }

    /**
     * Adds a view for an attachment that is already uploaded, with progress hidden;
     * addNewAttachment builds the same listeners but also starts an upload.
     */
    private fun addAttachmentView(follow: BingMediaFollow) {

        val actionListener = object : OnBingAttachmentActionListener {
            // Cancel stops the running upload job for this view's id before the view and its entry
            // are removed.
            override fun onCancel(view: BingAttachmentView) {
                newBingVM.stopAttachmentJob(view.bingViewId)
                removeAttachmentView(view)
            }

            override fun onDelete(view: BingAttachmentView) {
                removeAttachmentView(view)
            }

            // Retry sets SENDING first, so sendNewTask blocks until the job reports a new status;
            // the new LiveData is observed with the view lifecycle and redraws this view on each
            // update.
            override fun reUpload(
                view: BingAttachmentView,
                bingUploadAttachment: BingAttachment
            ) {
                bingUploadAttachment.setFileStatus(FileStatus.SENDING)
                newBingVM.addNewBingAttachment(requireContext(), MutableLiveData<BingAttachment>().apply {
                    value = bingUploadAttachment
                    observe(viewLifecycleOwner) { view.setBingAttachmentView(it) }
                })
            }
        }

        val itemClick = object : OnBingAttachmentItemClickListener {
            override fun onItemClick(
                bingMediaFollow: BingMediaFollow,
                position: Int,
                v: BingAttachmentView?
            ) {
                // Images open in the image switcher over all image attachments; other files open
                // in the file status dialog.
                if (bingMediaFollow is BingAttachment) {
                    if (bingMediaFollow.isImgType()) { //图片类型特殊处理
                        showImageSwitchFragmentInAttach(bingMediaFollow)
                    } else {
                        // 详情页等附件点击事件
                        showFileStatusFragmentInAttach("", bingMediaFollow, v)
                    }
                }
            }
        }

        val addView = BingAttachmentView(mActivity, actionListener, itemClick).apply {
            hideDownloadStatus()
        }
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: each attachment view fills the width and
        // wraps its height.
        binding.vAttachmentLayout.addView(addView, RelativeLayout.LayoutParams(-1, -2))
        binding.vAttachmentLayout.visibility = View.VISIBLE

        addView.setBingAttachmentView(follow)
    }

    /**
     * Finds the entry whose id equals the view's bingViewId, removes it from bingMedias and the
     * view from the layout, then hides the layout when no entries remain.
     */
    private fun removeAttachmentView(view: BingAttachmentView) {
        var removeAttachment: BingMediaFollow? = null
        for (bingFollow in bingMedias) {
            if (bingFollow.getId() == view.bingViewId) {
                removeAttachment = bingFollow
                break
            }
        }
        if (removeAttachment != null) {
            bingMedias.remove(removeAttachment)
        }
        binding.vAttachmentLayout.removeView(view)
        // Below the cap the attachment tag becomes available again in the tag row.
        hasAddAttachmentFile = bingMedias.size == ATTACHMENT_MAX
        if (bingMedias.size == 0) {
            binding.vAttachmentLayout.visibility = View.GONE
        }
        updateBottomTagView()
    }

    //跳转到图片预览页
    private fun onHandleGetCameraResult() {
        val mediaItemList = arrayListOf<MediaItem>()
        val mediaItem = ImageItem()
        mediaItem.filePath = photoPath
        mediaItemList.add(mediaItem)
        val intent = MediaPreviewActivity.getImagePreviewIntent(lifecycleActivity, MediaPreviewActivity.FromAction.CAMERA)
        intent.putExtra("image_select_list", mediaItemList)
        mActivity.startActivityForResult(intent, DATA_REQUEST_GET_CAMERA_EDIT)
    }

    /**
     * Uses the edited image path when the preview returns one and falls back to the original
     * photoPath otherwise; an empty file adds nothing.
     */
    private fun onHandleGetCameraEditResult(data: Intent?) {
        var targetImagePath = data?.getStringExtra("data_img_path")
        if (StringUtils.isEmpty(targetImagePath)) {
            targetImagePath = photoPath
        }
        if (FileUtil.isEmptySize(targetImagePath)) {
            return
        }
        addNewAttachmentFromPath(targetImagePath!!)
    }

    private fun addNewAttachmentFromPath(filePath: String) {
        val bingUploadAttachment = BingAttachment.createBingUploadAttachment(filePath)
        addNewAttachment(bingUploadAttachment)
    }

    /**
     * Adds the entry to bingMedias before the upload starts, so the cap, the tag row and the
     * uploading check in sendNewTask all count it at once.
     */
    private fun addNewAttachment(bingUploadAttachment: BingAttachment) {
        bingMedias.add(bingUploadAttachment)
        // With the fifth attachment the flag turns true and the attachment tag is marked as used.
        hasAddAttachmentFile = bingMedias.size == ATTACHMENT_MAX
        updateBottomTagView()
        val actionListener = object : OnBingAttachmentActionListener {
            override fun onCancel(view: BingAttachmentView) {
                newBingVM.stopAttachmentJob(view.bingViewId)
                removeAttachmentView(view)
            }

            override fun onDelete(view: BingAttachmentView) {
                removeAttachmentView(view)
            }

            override fun reUpload(
                view: BingAttachmentView,
                bingUploadAttachment: BingAttachment
            ) {
                bingUploadAttachment.setFileStatus(FileStatus.SENDING)
                newBingVM.addNewBingAttachment(requireContext(), MutableLiveData<BingAttachment>().apply {
                    value = bingUploadAttachment
                    observe(viewLifecycleOwner) { view.setBingAttachmentView(it) }
                })
            }
        }

        val itemClick = object : OnBingAttachmentItemClickListener {
            override fun onItemClick(
                bingMediaFollow: BingMediaFollow,
                position: Int,
                v: BingAttachmentView?
            ) {
                if (bingMediaFollow is BingAttachment) {
                    if (bingMediaFollow.isImgType()) { //图片类型特殊处理
                        showImageSwitchFragmentInAttach(bingMediaFollow)
                    } else {
                        // 详情页等附件点击事件
                        showFileStatusFragmentInAttach("", bingMediaFollow, v)
                    }
                }
            }
        }
        val addView = BingAttachmentView(mActivity, actionListener, itemClick).apply {
            hideDownloadStatus()
        }
        binding.vAttachmentLayout.addView(addView, RelativeLayout.LayoutParams(-1, -2))
        binding.vAttachmentLayout.visibility = View.VISIBLE

        // The upload reports through this LiveData; the observer redraws the view with each new
        // status and progress until the view lifecycle ends.
        newBingVM.addNewBingAttachment(mActivity, MutableLiveData<BingAttachment>().apply {
            value = bingUploadAttachment
            observe(viewLifecycleOwner) { addView.setBingAttachmentView(it) }
        })
    }

    /**
     * Remaining attachment slots; with 2 attachments added this is 5 - 2 = 3.
     */
    private fun getAttachmentUploadLimit(): Int {
        return ATTACHMENT_MAX - getAttachmentCount()
    }

    /**
     * Does nothing without a topic, and refuses while any attachment is still SENDING, so the
     * request never carries an attachment that has no media id yet.
     */
    private fun sendNewTask() {
        if (binding.etTaskContent.text.toString().isEmpty()) return
        val uploadingAttachment = bingMedias.find { it.getStatus() == FileStatus.SENDING } // 上传中的附件
        if (uploadingAttachment != null) {
            AtworkToast.showResToast(R.string.bing_attach_uploading_warning)
            return
        }
        val request = PostTaskRequest()
        request.topic = binding.etTaskContent.text.toString()
        request.description = binding.etTaskDesc.text.toString()
        request.priority = priority
        // Empty lists and zero times are left unset on the request rather than sent as empty
        // values.
        if (assigneesList.isNotEmpty()) {
            request.assignees = assigneesList
        }
        if (followerList.isNotEmpty()) {
            request.followers = followerList
        }
        if (collaboratorList.isNotEmpty()) {
            request.collaborators = collaboratorList
        }
        if (hyperlinkList.isNotEmpty()) {
            request.hyperlinks = hyperlinkList
        }
        if (bingMedias.isNotEmpty()) {
            // Attachments are turned into request form by BingManager from all of bingMedias.
            request.attachments = BingManager.getInstance().getAttachments(bingMedias)
        }
        if (remindTriggerTime != 0L) {
            request.remindTrigger = remindTriggerTime
        }
        if (expireTime != 0L) {
            request.expire_time = expireTime
        }
        request.openness = openness
        // The source goes out only together with a conversation and only when the source came from
        // a group.
        if (conversation != null) {
            request.conversation = conversation
            if (groupName != null) {
                request.source = source
            }
        }
        AtworkUtil.hideInput(lifecycleActivity)
        AnalyticsManager.INSTANCE.traceEvent("task", "create-event")
        val dialog = ProgressDialogHelper(lifecycleActivity)
        dialog.show()
        // The progress dialog is handed to the view model along with the request.
        newTaskVM.newTask(requireActivity(), request, dialog)

    }

    /**
     * The selection is read from the shared SelectedContactList, not from the intent, and
     * addMemberType picks which pair of lists receives it; a null list ends the method.
     */
    private fun handleSelectMember(data: Intent?) {
        val showList = SelectedContactList.getContactList() ?: return
        when (addMemberType) {
            FLAG_ADD_EXECUTOR_TYPE -> {
                handleSelectMemberV2(assigneesList, showList, selectedExecutorContacts)
                binding.tvExecutor.text = getString(R.string.task_select_executor)
                if (assigneesList.size > 0) {
                    showMemberView2(mActivity, binding.tvExecutor, assigneesList, true)
                    binding.tvExecutor.setTextColor(ContextCompat.getColor(mActivity, R.color.black_333333))
                }
                // Each branch clears the shared list after use so the next picker starts empty.
                SelectedContactList.getContactList().clear()
            }
            FLAG_ADD_HELPER_TYPE -> {
                handleSelectMemberV2(collaboratorList, showList, selectedHelperContacts)

                binding.llTaskAddHelper.visibility = if (collaboratorList.size > 0) View.VISIBLE else View.GONE
                // Helpers count as added only when at least one was picked, and the tag row is
                // rebuilt from that.
                hasAddHelper = collaboratorList.size > 0
                binding.tvHelperDesc.visibility = if (collaboratorList.size > 0) View.VISIBLE else View.GONE
                if (collaboratorList.size > 0) {
                    showMemberView2(mActivity, binding.tvTaskHelper, collaboratorList, false)
                }
                updateBottomTagView()
                SelectedContactList.getContactList().clear()
            }
            FLAG_ADD_FOLLOWER_TYPE -> {
                handleSelectMemberV2(followerList, showList, selectedFollowerContacts)
                // The follower row and its description are shown only while the list is non-empty.
                binding.llTaskAddFollower.visibility = if (followerList.size > 0) View.VISIBLE else View.GONE
                binding.tvTaskFollowerDesc.visibility = if (followerList.size > 0) View.VISIBLE else View.GONE
                hasAddFollower = followerList.size > 0
                if (followerList.size > 0) {
                    showMemberView2(mActivity, binding.tvTaskFollower, followerList, false)
                }
                updateBottomTagView()
                SelectedContactList.getContactList().clear()
            }
        }
    }

    /**
     * Replaces both lists instead of appending: dataList gets one TaskSelectMember per person (id,
     * localized title, avatar) for the request, and currentMemberList keeps the raw items so the
     * next picker opens with them selected.
     */
    private fun handleSelectMemberV2(dataList: ArrayList<TaskSelectMember>, memberList: List<ShowListItem>, currentMemberList: ArrayList<ShowListItem>) {
        dataList.clear()
        currentMemberList.clear()
        currentMemberList.addAll(memberList)
        memberList.forEach {
            dataList.add(
                TaskSelectMember(
                    it.getId(),
                    it.getTitleI18n(mActivity),
                    it.getAvatar()
                )
            )
        }
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    /**
     * Colours are set from code in many places, so after a skin change they are applied again from
     * the current state: submit by topic, executor by selection, deadline by expireTime, priority
     * by its string.
     */
    override fun applySkin() {
        super.applySkin()
        // Setting the selected list again makes the tag adapter redraw its tags in the new skin.
        if (binding.flAddMore.adapter != null) {
            binding.flAddMore.adapter.setSelectedList(binding.flAddMore.selectedList)
        }
        if (binding.etTaskContent.text.toString().isEmpty()) {
            binding.vTaskCreateTitle.titleBarCommonRightText.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.skin_secondary_text
                )
            )
        } else {
            binding.vTaskCreateTitle.titleBarCommonRightText.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.black_333333
                )
            )
        }
        if (selectedExecutorContacts.isNotEmpty()) {
            binding.tvExecutor.setTextColor(ContextCompat.getColor(mActivity, R.color.black_333333))
        } else {
            binding.tvExecutor.setTextColor(ContextCompat.getColor(mActivity, R.color.skin_secondary_text))
        }
        if (expireTime > 0) {
            binding.tvDeadLineTime.setTextColor(ContextCompat.getColor(mActivity, R.color.black_333333))
        } else {
            binding.tvDeadLineTime.setTextColor(ContextCompat.getColor(mActivity, R.color.skin_secondary_text))
        }
        showPriorityView(mActivity, binding.tvPriority, priority)
    }

    /**
     * Recomputes the tags from the five hasAdd* flags and tells the flow layout that its data
     * changed; every place that changes one of the flags calls this.
     */
    private fun updateBottomTagView() {
        updateTaskCreateTagView(
            mActivity,
            taskFlowList,
            hasAddRemind,
            hasAddHelper,
            hasAddFollower,
            hasAddAttachmentFile,
            hasAddSecret
        )
        binding.flAddMore.adapter.notifyDataChanged()
    }

    /**
     * The shared list is cleared first and the current picks go in through the action, so the
     * picker opens with them preselected; the result comes back as SELECT_MEMBER.
     */
    private fun selectMember(selectedContacts: ArrayList<ShowListItem>) {
        SelectedContactList.clear()
        val action = UserSelectControlAction().apply {
            this.selectedContacts = selectedContacts
            isNeedSetNotAllowList = false
            isSuggestiveHideMe = false
            employeeViewType = "todo"
            isFilterChatSenior = true
            selectMode = UserSelectActivity.SelectMode.SELECT
        }

        val intent = UserSelectActivity.getIntent(mActivity, action)
        mActivity.startActivityForResult(intent, SELECT_MEMBER)
    }

    /**
     * Restricts the picker to members of the discussion conversationId and also seeds the shared
     * list with the current picks; the result comes back as SELECT_GROUP_MEMBER.
     */
    private fun selectGroupMember(selectedContacts: ArrayList<ShowListItem>) {
        SelectedContactList.clear()
        val action = DiscussionMemberSelectControlAction().apply {
            this.selectedContacts = selectedContacts
            this.selectedAllowedRemove = true
            this.discussionId = conversationId
            this.isFilterMe = false
            this.selectMode = 3
            this.selectSource = UserSelectActivity.SelectSource.TASK
        }
        SelectedContactList.setContactList(selectedContacts)
        val intent = DiscussionMemberSelectActivity.getIntent(mActivity, action)
        mActivity.startActivityForResult(intent, SELECT_GROUP_MEMBER)
    }

    /**
     * Without a source discussion it goes straight to the contact picker; with one it first lets
     * the user choose inside or outside the discussion.
     */
    private fun popSelectMember(dataList: ArrayList<ShowListItem>) {
        var isShowing = false
        try {
            // Before the scope dialog has ever been shown its dialog is null and the !! throws;
            // the catch then leaves isShowing false.
            isShowing = mTaskScopeDialog?.dialog?.isShowing!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (isShowing) return
        if (conversation == null || groupName == null) {
            selectMember(dataList)
            return
        }
        AtworkUtil.hideInput(mActivity)
        val settingList = arrayListOf<String>()
        settingList.add(getString(R.string.bing_select_contact_in_discussion))
        settingList.add(getString(R.string.bing_select_contact_out_discussion))
        mTaskScopeDialog?.refreshData(settingList.toTypedArray())
        mTaskScopeDialog?.setItemOnListener { tag ->
            mTaskScopeDialog?.dismiss()
            // The tapped label is compared with the outside-discussion string; any other item
            // means inside the discussion.
            if (tag.equals(getString(R.string.bing_select_contact_out_discussion), ignoreCase = true)) {
                selectMember(dataList)
                return@setItemOnListener
            }
            selectGroupMember(dataList)
        }
        // show needs the childFragmentManager of an attached fragment, so it is skipped once the
        // fragment has been detached.
        if (isAdded) {
            mTaskScopeDialog?.show(childFragmentManager, "task_select_discussion_scope")
        }
    }

    /**
     * Back always asks first; only the confirm button finishes the host activity.
     */
    override fun onBackPressed(): Boolean {
        AtworkUtil.hideInput(mActivity)
        val dialog = W6sAtworkAlertDialog(requireContext()).apply {
            setDialogCancelable(true)
            setType(W6sAtworkAlertDialog.Type.SIMPLE)
            setContent(R.string.bing_giveup_edit_tip)
            setBrightBtnText(R.string.ok)
            setClickBrightColorListener {
                this.dismiss()
                mActivity.finish()
            }
            setDeadBtnTextColor(ContextCompat.getColor(requireContext(), R.color.skin_secondary_text))

        }
        dialog.show()
        return false
    }


    /**
     * Rebuilds the shared image list, then finds the position of this attachment by comparing
     * keyId with deliveryId; for the third image the count is 2. With no match the count ends
     * equal to the list size.
     */
    private fun showImageSwitchFragmentInAttach(bingAttachment: BingAttachment) {
        refreshImageAttachList()
        var selectImageCount = 0

        for (imageChatMessage in ImageSwitchInChatActivity.sImageChatMessageList) {
            if (bingAttachment.keyId != null && bingAttachment.keyId == imageChatMessage.deliveryId) {
                break
            }
            selectImageCount++
        }

        val intent = Intent()
        intent.putExtra("image_count", selectImageCount)
        intent.setClass(BaseApplicationLike.baseContext, ImageSwitchInChatActivity::class.java)
        startActivity(intent, false)
    }

    /**
     * Only image attachments are copied into the static list the image switcher reads; with no
     * attachments at all it returns before clearing, so the list keeps its old content.
     */
    private fun refreshImageAttachList() {
        if (bingMedias.isEmpty()) return
        ImageSwitchInChatActivity.sImageChatMessageList.clear()
        for (bingFollow in bingMedias) {
            // The cast assumes every entry in bingMedias is a BingAttachment.
            val bingAttachment = bingFollow as BingAttachment
            if (bingAttachment.isImgType()) {
                val imageChatMessage = ImageChatMessage()
                imageChatMessage.mBodyType = BodyType.Image
                imageChatMessage.deliveryId = bingAttachment.keyId
                imageChatMessage.mediaId = bingAttachment.attachmentMediaId
                imageChatMessage.isGif = bingAttachment.isGifType()
                ImageSwitchInChatActivity.sImageChatMessageList.add(imageChatMessage)
            }
        }
    }


    /**
     * Opens the common file status dialog for the attachment; when it reports file data whose path
     * exists on disk, the attachment view is marked as downloaded.
     */
    private fun showFileStatusFragmentInAttach(
        sessionId: String,
        fileStatusInfo: FileStatusInfo,
        attachmentView: BingAttachmentView?
    ) {
        val fileStatusFragment = CommonFileStatusFragment()
        fileStatusFragment.initBundle(sessionId, fileStatusInfo)
        fileStatusFragment.setUpdateFileDataListener { fileData ->
            val file = File(fileData.path)
            if (file.exists() && attachmentView != null) {
                attachmentView.setAsDownloaded()
            }
        }
        fileStatusFragment.show(childFragmentManager, "FILE_DIALOG")
    }

    companion object {

        const val SELECT_MEMBER_DATA = "SELECT_MEMBER_DATA"
        /**
         * Request codes must all differ from each other and from the literal 12 used for
         * documents, because onActivityResult picks the handler by code alone.
         */
        const val SELECT_MEMBER = 16
        const val SELECT_GROUP_MEMBER = 32
        const val DATA_REQUEST_GET_CAMERA = 2
        const val DATA_REQUEST_GET_CAMERA_EDIT = 3
        const val DATA_REQUEST_GET_PHOTO = 4
        const val DATA_REQUEST_GET_FILE = 5

        //任务详情等附件最大数量
        const val ATTACHMENT_MAX = 5

        /**
         * Hour of day used by handleDefaultDateTime for the default deadline.
         */
        const val DEFAULT_DATE_SHOW_HOUR = 18

        /**
         * Values of addMemberType that decide which member list handleSelectMember fills.
         */
        const val FLAG_ADD_EXECUTOR_TYPE = 0
        const val FLAG_ADD_HELPER_TYPE = 1
        const val FLAG_ADD_FOLLOWER_TYPE = 2
    }

}
