/*
 * Provides the screen for creating a new work status or editing an existing one: its icon, title,
 * a do-not-disturb switch and a list of quick replies. The status being edited comes from the
 * fragment arguments or from a later update event. Each change is built by taking that status as a
 * base request, applying the on-screen values, sending it through WorkStatusManager and
 * broadcasting the result. Reply edits and deletes are kept in the local list while creating, and
 * are sent to the server at once while editing.
 */
package com.selnotro.atwork.modules.workStatus.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.velbevan.workplus.skin.theme.core.skin.extension.toSkinColor
import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.workStatus.model.SetWorkStatusReplyData
import com.selnotro.atwork.api.sdk.workStatus.model.toSetWorkStatusRequest
import com.selnotro.atwork.component.popview.PopUpView
import com.selnotro.atwork.databinding.FragmentWorkStatusNewOrUpdateBinding
import com.selnotro.atwork.infrastructure.model.workStatus.SystemWorkStatus
import com.selnotro.atwork.infrastructure.model.workStatus.UserWorkStatus
import com.selnotro.atwork.infrastructure.model.workStatus.WorkStatus
import com.selnotro.atwork.modules.workStatus.canModifyMeta
import com.selnotro.atwork.modules.workStatus.getDefaultSetWorkStatusRequestDisableValue
import com.selnotro.atwork.modules.workStatus.getOptionalAllReplies
import com.selnotro.atwork.modules.workStatus.event.EVENT_NEW_OR_UPDATE_WORK_STATUS
import com.selnotro.atwork.modules.workStatus.event.dispatchNewOrUpdateWorkStatusEvent
import com.selnotro.atwork.modules.workStatus.service.WorkStatusManager
import com.selnotro.atwork.modules.workStatus.ui.displayWorkStatusIcon
import com.selnotro.atwork.modules.workStatus.ui.displayWorkStatusIconName
import com.selnotro.atwork.modules.workStatus.ui.getDisplayingWorkStatusIcon
import com.selnotro.atwork.modules.workStatus.ui.activity.WorkStatusIconSelectActivity
import com.selnotro.atwork.modules.workStatus.ui.activity.WorkStatusReplyNewOrUpdateActivity
import com.selnotro.atwork.modules.workStatus.ui.adapter.WorkStatusReplyAdapter
import com.selnotro.atwork.modules.workStatus.ui.component.WorkStatusReplyItemView
import com.selnotro.atwork.modules.workStatus.ui.model.DisplayWorkStatusReply
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.AtworkUtil
import com.selnotro.atwork.utils.EditTextUtil
import com.w6s.ctxApp
import com.w6s.getCoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Both the OK button and the reply list depend on displayReplyList staying in step with what the
 * adapter shows, so every change to the list is followed by notifyDataSetChanged.
 */
class WorkStatusNewOrUpdateFragment : BackHandledFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so binding must only be read while the
     * view exists; outside that window the !! getter throws.
     */
    private var _binding: FragmentWorkStatusNewOrUpdateBinding? = null

    private val binding: FragmentWorkStatusNewOrUpdateBinding
        get() = _binding!!

    /**
     * Filled by the update event; it takes priority over the argument statuses, so later submits
     * build on the server's latest copy.
     */
    private var newUserWorkStatus: UserWorkStatus? = null

    /**
     * Footer entry for adding a custom reply. It is lazy and uses rvReply's context, so it must
     * first be touched after the view is inflated, which initViews does.
     */
    private val vCustomReply: WorkStatusReplyItemView by lazy {
        WorkStatusReplyItemView(binding.rvReply.context).also {
            it.refreshCustomReplyUI()
        }
    }

    /**
     * Arguments are keyed by the class's toString().
     */
    private val userWorkStatus: UserWorkStatus? by lazy {
        arguments?.getParcelable(UserWorkStatus::class.java.toString())
    }


    private val systemWorkStatus: SystemWorkStatus? by lazy {
        arguments?.getParcelable(SystemWorkStatus::class.java.toString())
    }

    /**
     * Resolution order is the event result, then the system status, then the user status. It is
     * null only when creating with no event received yet.
     */
    internal val workStatus: WorkStatus?
        get() = newUserWorkStatus ?: systemWorkStatus ?: userWorkStatus

    internal val displayReplyList = ArrayList<DisplayWorkStatusReply>()

    private val replyAdapter = WorkStatusReplyAdapter(displayReplyList)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentWorkStatusNewOrUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        registerListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun applySkin() {
        super.applySkin()

        refreshUI()
    }

    /**
     * Subscribes to the work-status update broadcast so this screen refreshes when a save
     * elsewhere, or here, succeeds.
     */
    override fun commonRegisteredEvents(): MutableList<String> {
        return arrayListOf(
                EVENT_NEW_OR_UPDATE_WORK_STATUS
        )
    }

    override fun handleCommonEvent(context: Context, intent: Intent) {
        when (intent.action) {
            EVENT_NEW_OR_UPDATE_WORK_STATUS -> {
                // A broadcast without a status parcel is ignored.
                val newWorkStatus = intent.getParcelableExtra<UserWorkStatus>(UserWorkStatus::class.java.toString()) ?: return

                this.newUserWorkStatus = newWorkStatus

                refreshUI()
            }
        }
    }

    private fun initViews() {
        binding.vTitleBar.titleBarCommonTitle.setText(com.selnotro.atwork.R.string.custom_work_status)
        val rightText = binding.vTitleBar.titleBarCommonRightText
        rightText.setText(com.selnotro.atwork.R.string.ok)
        rightText.visibility = View.VISIBLE

        // Mode depends only on the arguments, never on newUserWorkStatus. A status created here
        // therefore still counts as new for toasts and reply handling.
        if (isNewMode()) {
            randomWorkStatusIcon()

        } else {
            // Not new mode means at least one argument status is present, so the !! holds.
            val workStatus = workStatus!!
            binding.ivIconWorkStatus.displayWorkStatusIconName(workStatus.icon)
            binding.etWorkStatusTitle.etInput.setText(workStatus.i18nTitle)
            binding.etWorkStatusTitle.etInput.setSelection(workStatus.i18nTitle?.length ?: 0)

            // The switch is the inverse of suggestion. For example, suggestion true leaves the
            // switch off, and submit writes back suggestion = !isChecked.
            binding.swMessageNotificationDoNotDisturb.isChecked = !workStatus.suggestion

            // Statuses whose metadata cannot be modified lock the title and the random-icon
            // button. The icon click listener checks the same rule.
            if (!workStatus.canModifyMeta()) {
                binding.ivWorkStatusRandom.visibility = View.GONE
                binding.etWorkStatusTitle.ivCancel.visibility = View.GONE
                binding.etWorkStatusTitle.etInput.isEnabled = false
            }
        }

        // Title input is capped at 20 characters through the shared utility.
        EditTextUtil.setEditTextMaxCharLengthInput(binding.etWorkStatusTitle.etInput, 20, true, "")


        replyAdapter.addFooterView(vCustomReply)

        binding.rvReply.layoutManager = LinearLayoutManager(binding.rvReply.context, LinearLayoutManager.VERTICAL, false)
        binding.rvReply.adapter = replyAdapter

        // The list is filled after the adapter is attached, then refreshed once as a whole.
        initDisplayReplayList()
        replyAdapter.notifyDataSetChanged()

        refreshUI()

        // The keyboard request is deferred 200 ms instead of running inline, so it follows the
        // setup above.
        binding.etWorkStatusTitle.postDelayed({
            _binding?.let { AtworkUtil.showInput(mActivity, it.etWorkStatusTitle.etInput) }
        }, 200)
    }

    /**
     * Replies already in use start selected. If none is in use, the first entry is selected, so
     * the screen normally opens with exactly one selection.
     */
    private fun initDisplayReplayList() {
        this.displayReplyList.clear()
        this.displayReplyList.addAll(workStatus.getOptionalAllReplies())

        this.displayReplyList.forEach {
            if (it.using) {
                it.selected = true
            }
        }

        if (this.displayReplyList.none { it.using }) {
            displayReplyList.first().selected = true
        }
    }

    /**
     * Runs on skin changes, title edits and update events. OK is enabled and shown in the primary
     * colour only while the title is non-empty.
     */
    private fun refreshUI() {
        val context = binding.vTitleBar.titleBarCommonRightText.context

        binding.vTitleBar.titleBarCommonRightText.isEnabled = isSubmitLegal()

        binding.vTitleBar.titleBarCommonRightText.setTextColor(
                if (isSubmitLegal()) {
                    R.color.skin_primary_text.toSkinColor(context)
                } else {
                    R.color.skin_secondary_text.toSkinColor(context)
                }
        )

        binding.etWorkStatusTitle.background = SkinThemeResource.getDrawable(ctxApp, R.drawable.skin_shape_surface_background1_normal)
    }

    private fun isNewMode() = userWorkStatus == null && systemWorkStatus == null

    private fun isSubmitLegal(): Boolean {
        val workStatusTitle = binding.etWorkStatusTitle.text
        return workStatusTitle.isNotEmpty()
    }

    private fun registerListener() {
        binding.ivWorkStatusRandom.setOnClickListener {
            randomWorkStatusIcon()
        }

        binding.vTitleBar.titleBarCommonBack.setOnClickListener {
            onBackPressed()
        }


        binding.etWorkStatusTitle.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                refreshUI()
            }
        })

        // The switch changes state only through this explicit toggle when it is clicked.
        binding.swMessageNotificationDoNotDisturb.setOnClickNotPerformToggle {
            binding.swMessageNotificationDoNotDisturb.toggle()
        }

        binding.vTitleBar.titleBarCommonRightText.setOnClickListener {
            submitNewOrUpdateWorkStatus(it.context)
        }

        // Single selection: every entry is cleared before the tapped one is marked.
        replyAdapter.setOnItemClickListener { adapter, view, position ->
            displayReplyList.forEach { displayReply ->
                displayReply.selected = false
            }

            displayReplyList[position].selected = true

            replyAdapter.notifyDataSetChanged()
        }

        // The long-pressed item is looked up by adapter position in displayReplyList.
        replyAdapter.onReplyLongClickListener = { pos, view, event ->
            val replyClick = displayReplyList[pos]
            handleReplyLongClick(replyClick, view, event)
        }

        // Adds a reply. The editor returns null on cancel, which handleResultFromReplyEdit
        // ignores.
        vCustomReply.setOnClickListener {
            WorkStatusReplyNewOrUpdateActivity.startActivity(this) {
                handleResultFromReplyEdit(it)
            }
        }

        binding.ivIconWorkStatus.setOnClickListener {
            val workStatus = workStatus
            // In new mode workStatus is null, so the icon can always be changed there.
            if (null != workStatus && !workStatus.canModifyMeta()) {
                return@setOnClickListener
            }

            val activity = lifecycleActivity ?: return@setOnClickListener

            AtworkUtil.hideInput(activity, binding.etWorkStatusTitle.etInput)
            WorkStatusIconSelectActivity.startActivity(this) {
                binding.ivIconWorkStatus.displayWorkStatusIcon(it)
            }
        }
    }

    /**
     * Only custom replies with text can be edited or deleted. Null replies are skipped silently,
     * while system presets show a toast and stop.
     */
    private fun handleReplyLongClick(replyClick: DisplayWorkStatusReply, view: View, event: MotionEvent) {
        if (replyClick.reply == null) {
            return
        }

        if (replyClick.system) {
            toast("系统预设回复无法编辑或删除")

            return
        }

        val popView = PopUpView(mActivity)
        popView.addPopItem(-1, R.string.edit, 0)
        popView.addPopItem(-1, R.string.delete, 1)

        popView.popItemOnClickListener = object : PopUpView.PopItemOnClickListener {
            override fun click(title: String, pos: Int) {
                // The menu choice is matched by comparing its title with the localized edit and
                // delete strings.
                when (title) {
                    getStrings(R.string.edit) -> WorkStatusReplyNewOrUpdateActivity.startActivity(this@WorkStatusNewOrUpdateFragment, replyClick) {
                        handleResultFromReplyEdit(it)
                    }
                    getStrings(R.string.delete) -> {
                        handleReplyDelete(mActivity, replyClick)
                    }
                }
            }
        }

        popView.popBelowSpaceCompatible(view)
    }


    /**
     * Saves the whole status and closes the screen on success. A failure prints the stack trace
     * and shows a toast, the progress dialog is dismissed in onCompletion, and the screen stays open.
     */
    private fun submitNewOrUpdateWorkStatus(context: Context) {
        val progressHelper = ProgressDialogHelper(context)

        val selectedReply = displayReplyList.firstOrNull { it.selected }

        // only a custom reply is submitted as the status reply
        val displayReply = selectedReply.let {
            if (it == null || it.system) {
                null
            } else {
                it
            }
        }

        // replyMode comes from the selected reply. Non-empty text on a system reply gives
        // "system", non-empty custom text gives "custom", and no selection or empty text gives
        // "none".
        val reply = selectedReply?.reply.let {
            if (!it.isNullOrEmpty()) {
                if (true == selectedReply?.system) {
                    "system"
                } else {
                    "custom"
                }
            } else {
                "none"
            }
        }

        // The base request from workStatus is overlaid with the icon currently shown, the title
        // text, the selected custom reply, all custom replies, the mode and the switch value.
        flow<UserWorkStatus> {
            workStatus.toSetWorkStatusRequest()
                    .copy(
                            icon = binding.ivIconWorkStatus.getDisplayingWorkStatusIcon(),
                            title = binding.etWorkStatusTitle.text,
                            statusReplay = displayReply?.toSetWorkStatusReplayData(),
                            statusReplies = getSubmitReplies(),
                            replyMode = reply,
                            suggestion = !binding.swMessageNotificationDoNotDisturb.isChecked,
                            disabled = workStatus.getDefaultSetWorkStatusRequestDisableValue()
                    ).let {
                        WorkStatusManager.setWorkStatusSuspend(context, it)
                    }.let {
                        emit(it)
                    }
        }.onStart {
            // onStart runs before the flow body, so the keyboard closes and the dialog appears
            // before the network call.
            AtworkUtil.hideInput(mActivity, binding.etWorkStatusTitle.etInput)
            progressHelper.show()
        }.onEach {
            dispatchNewOrUpdateWorkStatusEvent(it)
            toastNewOrUpdate()
            finish()
        }.catch {
            it.printStackTrace()
            toast("保存失败")
        }
                .onCompletion { progressHelper.dismiss() }
                .launchIn(lifecycleScope)
    }

    /**
     * System presets are excluded, and entries whose conversion yields null are dropped.
     */
    internal fun getSubmitReplies(): List<SetWorkStatusReplyData> = displayReplyList
            .filter { !it.system }
            .mapNotNull {
                it.toSetWorkStatusReplayData()
            }


    /**
     * The random icon is loaded in the context's coroutine scope and shown by its icon name.
     */
    private fun randomWorkStatusIcon() {
        binding.ivWorkStatusRandom.context.getCoroutineScope().launch {
            val icon = WorkStatusManager.getRandomWorkStatusIcon()
            binding.ivIconWorkStatus.displayWorkStatusIconName(icon.iconName)
        }
    }

    private fun toastNewOrUpdate() {
        if (isNewMode()) {
            AtworkToast.showResToast(R.string.save_success)
        } else {
            AtworkToast.showResToast(R.string.modify_successfully)
        }
    }

    /**
     * While creating, nothing is on the server yet, so the entry is removed locally by its stored
     * position.
     */
    private fun handleReplyDelete(context: Context, resultReadyToDelete: DisplayWorkStatusReply) {
        if (isNewMode()) {
            displayReplyList.removeAt(resultReadyToDelete.position)
            reindexDisplayReplyList()
            replyAdapter.notifyDataSetChanged()
            return
        }

        submitReplyDelete(context, resultReadyToDelete)
    }

    private fun reindexDisplayReplyList() {
        displayReplyList.mapIndexed { index, displayReply ->
            displayReply.copy(position = index)
        }.also {
            displayReplyList.clear()
            displayReplyList.addAll(it)
        }
    }



    /**
     * Receives the reply editor's result. While creating, each result is appended with position
     * set to the current list size. Otherwise a position of -1 means a new reply, and any other
     * value replaces the matching entry.
     */
    internal fun handleResultFromReplyEdit(resultReply: DisplayWorkStatusReply?) {
        if (resultReply == null) {
            return
        }

        if (isNewMode()) {
            displayReplyList.add(resultReply.copy(
                position = displayReplyList.size
            ))
            replyAdapter.notifyDataSetChanged()
            return
        }

        // Example: with three entries a new reply gets position 3 and is added at the end.
        if (-1 == resultReply.position) {
            displayReplyList.add(resultReply.copy(
                position = displayReplyList.size
            ))

        } else {
            // Only reply and agents are copied from the result, so the entry keeps its selected,
            // using and system flags.
            displayReplyList.map {
                if (it.position == resultReply.position) {
                    it.copy(
                            reply = resultReply.reply,
                            agents = resultReply.agents
                    )
                } else {
                    it
                }
            }.also {
                displayReplyList.clear()
                displayReplyList.addAll(it)
            }

        }

        replyAdapter.notifyDataSetChanged()


        // Runs after the local list is updated, so getSubmitReplies already contains the edit.
        submitReplyEdit(mActivity, resultReply)
    }

    /**
     * Sends the updated reply list. If the edited reply is the one in use, it also becomes
     * statusReplay; otherwise the request's current statusReplay is kept.
     */
    private fun submitReplyEdit(context: Context, resultReply: DisplayWorkStatusReply) {
        val progressHelper = ProgressDialogHelper(context)

        flow<UserWorkStatus> {
            workStatus.toSetWorkStatusRequest()
                    .let { request ->
                        request.copy(
                                statusReplay = if (resultReply.using) resultReply.toSetWorkStatusReplayData() else request.statusReplay,
                                statusReplies = getSubmitReplies()
                        )
                    }
                    .let {
                        WorkStatusManager.setWorkStatusSuspend(context, it)
                    }.let {
                        emit(it)
                    }
        }.onStart {
            progressHelper.show()
        }.onEach {
            dispatchNewOrUpdateWorkStatusEvent(it)
        }.catch {
            it.printStackTrace()
            toast("回复保存失败")
        }
                .onCompletion { progressHelper.dismiss() }
                .launchIn(lifecycleScope)
    }

    /**
     * The server request is built from a copy with the entry removed. The real list changes only
     * in onEach, so a failed delete leaves the screen untouched.
     */
    private fun submitReplyDelete(context: Context, resultReadyToDelete: DisplayWorkStatusReply) {
        val progressHelper = ProgressDialogHelper(context)

        flow<UserWorkStatus> {
            workStatus.toSetWorkStatusRequest()
                    .let { request ->
                        request.copy(
                                statusReplay = if (resultReadyToDelete.using) null else request.statusReplay,
                                replyMode = if (resultReadyToDelete.using) "none" else request.replyMode,
                                statusReplies = displayReplyList.toMutableList().let {
                                    it.removeAt(resultReadyToDelete.position)
                                    it.filter { !it.system }
                                            .mapNotNull { displayReply ->
                                                displayReply.toSetWorkStatusReplayData()
                                            }
                                }
                        )
                    }.let {
                        WorkStatusManager.setWorkStatusSuspend(context, it)
                    }.let {
                        emit(it)
                    }

        }.onStart {
            progressHelper.show()
        }.onEach {
            displayReplyList.removeAt(resultReadyToDelete.position)
            reindexDisplayReplyList()
            // If the deleted entry was selected, selection moves to the first remaining entry.
            if (resultReadyToDelete.selected) {
                displayReplyList.first().selected = true
            }
            replyAdapter.notifyDataSetChanged()

            dispatchNewOrUpdateWorkStatusEvent(it)
        }.catch { it.printStackTrace() }
                .onCompletion { progressHelper.dismiss() }
                .launchIn(lifecycleScope)
    }

    /**
     * Views are reached through binding, so nothing is looked up here.
     */
    override fun findViews(view: View) {
    }


}
