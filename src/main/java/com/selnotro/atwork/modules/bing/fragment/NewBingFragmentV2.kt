/*
 * Builds a new Bing, or edits a cached one, and submits it through NewBingVM. It collects the
 * recipients, a text or recorded voice body, attachments and links, a channel, a reminder, a
 * scheduled send time and a reply policy. Arguments decide the mode: a BingSourceInfo whose id
 * matches a cached Bing turns on edit mode, which fills the form from that Bing and locks most
 * controls. Pickers started for a result hand data back through onActivityResult and the shared
 * SelectedContactList. Every attachment and link lives in bingMedias, which drives the limits, the
 * upload-in-progress check and the lists sent in the request.
 */
package com.selnotro.atwork.modules.bing.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.velbevan.pickerview.builder.TimePickerBuilder
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertInterface
import com.velbevan.workplus.ui.component.dialogFragment.W6sAtworkAlertDialog
import com.velbevan.workplus.ui.component.dialogFragment.WorkplusBottomPopDialog
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.bing.requestJson.EditBingRequest
import com.selnotro.atwork.api.sdk.bing.requestJson.PostBingBody
import com.selnotro.atwork.api.sdk.bing.requestJson.PostBingRequest
import com.selnotro.atwork.api.sdk.message.MessageAsyncNetService
import com.selnotro.atwork.cordova.plugin.model.ChooseFilesRequest
import com.selnotro.atwork.cordova.plugin.model.ChooseMediasRequest
import com.selnotro.atwork.databinding.FragmentNewBingV2Binding
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.SourceType
import com.selnotro.atwork.infrastructure.model.bing.BingSourceInfo
import com.selnotro.atwork.infrastructure.model.file.FileData
import com.selnotro.atwork.infrastructure.model.file.ImageItem
import com.selnotro.atwork.infrastructure.model.file.MediaItem
import com.selnotro.atwork.infrastructure.model.user.SelectedContactList
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ArticleItem
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileStatus
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceChatMessage
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.CommonUtil
import com.selnotro.atwork.infrastructure.utils.ContactHelper
import com.selnotro.atwork.infrastructure.utils.CustomerHelper
import com.selnotro.atwork.infrastructure.utils.FileUtil
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.PatternUtils
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.infrastructure.utils.encryption.EncryptCacheDisk
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.selnotro.atwork.manager.BingManager
import com.selnotro.atwork.manager.BingManagerV2
import com.selnotro.atwork.modules.bing.component.BingAttachmentView
import com.selnotro.atwork.modules.bing.component.BingNewVoiceRecordView
import com.selnotro.atwork.modules.bing.component.NewBingSendAtTimePopupWindow
import com.selnotro.atwork.modules.bing.component.NewBingSendOtherPopupWindow
import com.selnotro.atwork.modules.bing.listener.OnAddAttachmentPermissionListener
import com.selnotro.atwork.modules.bing.listener.OnAddBingHyperLinkListener
import com.selnotro.atwork.modules.bing.listener.OnBingAttachmentActionListener
import com.selnotro.atwork.modules.bing.listener.OnBingSendAtTimePopupActionListener
import com.selnotro.atwork.modules.bing.listener.OnBingSendOtherActionListener
import com.selnotro.atwork.modules.bing.util.alarmAgain
import com.selnotro.atwork.modules.bing.util.createAddAttachmentPopup
import com.selnotro.atwork.modules.bing.util.createBingRemindPopup
import com.selnotro.atwork.modules.bing.util.handleAddAttachmentPermission
import com.selnotro.atwork.modules.bing.util.isAlsoSendBingToIm
import com.selnotro.atwork.modules.bing.util.onChangeToSendOther
import com.selnotro.atwork.modules.bing.util.onChangeToSendVoiceMode
import com.selnotro.atwork.modules.bing.util.onNewBingTypeStatusChange
import com.selnotro.atwork.modules.bing.util.startRecordBingAudio
import com.selnotro.atwork.modules.bing.vm.NewBingVM
import com.selnotro.atwork.modules.biometricAuthentication.route.BiometricAuthenticationRouter
import com.selnotro.atwork.modules.chat.util.AudioRecord
import com.selnotro.atwork.modules.discussion.activity.DiscussionMemberSelectActivity
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberSelectControlAction
import com.selnotro.atwork.modules.doc_center.DocOpsActivity
import com.selnotro.atwork.modules.file.activity.FileSelectActivity
import com.selnotro.atwork.modules.group.activity.UserSelectActivity
import com.selnotro.atwork.modules.group.module.UserSelectControlAction
import com.selnotro.atwork.modules.image.activity.MediaPreviewActivity
import com.selnotro.atwork.modules.image.activity.MediaSelectActivity
import com.selnotro.atwork.modules.voip.utils.VoipHelper
import com.selnotro.atwork.utils.AtworkUtil
import com.selnotro.atwork.utils.IntentUtil
import com.w6s.analyticslib.AnalyticsManager
import com.w6s.ctxApp
import com.w6s.module.bing.model.Bing
import com.w6s.module.bing.model.BingAttachment
import com.w6s.module.bing.model.BingHyperlink
import com.w6s.module.bing.model.BingMediaFollow
import com.prirator.DocOpsSelectMode
import com.prirator.SendDocsManager
import com.yanzhenjie.permission.AndPermission

import java.util.ArrayList
import java.util.Calendar

import kotlin.text.trim

/**
 *
 * 新建通 or 编辑通
 *
 */
class NewBingFragmentV2 : BingBaseFragment(), OnAddAttachmentPermissionListener, OnAddBingHyperLinkListener {

    /**
     * View binding is set in onCreateView and cleared in onDestroy; reading binding outside that
     * window throws, because the getter unwraps with !!.
     */
    private var _binding: FragmentNewBingV2Binding? = null
    private val binding get() = _binding!!

    /**
     * Owns the upload jobs for attachments and the create and edit network calls; cleared in
     * onDestroy.
     */
    private val newBingVM by viewModels<NewBingVM>()

    /**
     * Recipients of a new Bing; in edit mode it holds the existing members, which the picker
     * starts from.
     */
    private val selectedContacts = arrayListOf<ShowListItem>()
    /**
     * Attachments and hyperlinks together, tracked in UI order; the attachment and link counts,
     * the upload-in-progress check and the request lists are all derived from it.
     */
    private val bingMedias = arrayListOf<BingMediaFollow>()
    /**
     * Recipients picked while editing; editBing sends these, not selectedContacts.
     */
    private val editSelectedContacts = arrayListOf<ShowListItem>()

    /**
     * Cached Bing matching the source id; non-null exactly when the fragment is in edit mode.
     */
    private var bing: Bing? = null

    /**
     * Channel index: 0 is "message", 1 is "sms" and 2 is "vms", as mapped in sendNewBing and
     * initData.
     */
    private var currentNewBingType = 0
    private var isEditMode = false
    /**
     * True when the body is a voice recording rather than typed text; the SMS and phone channels
     * force it off.
     */
    private var isVoiceMode = false
    /**
     * Chosen reply mode: true sends replyPolicy "unicast", false sends "broadcast".
     */
    private var isSendOtherActive = false
    /**
     * File of the last finished recording, set by the record listener and deleted by
     * onDeleteAudioRecord.
     */
    private var audioRecordPath = ""
    /**
     * Camera output path returned by IntentUtil.camera, read again when the camera and edit
     * results arrive.
     */
    private var photoPath = ""
    /**
     * Recorded length as reported by AudioRecord; 0 means no recording, which blocks sending in
     * voice mode.
     */
    private var audioDuration = 0
    /**
     * Minutes after the send (or scheduled send) at which the reminder fires; one of 5, 10 or 15.
     */
    private var sendAgainRemindTime = 5
    /**
     * 0 is the "send now" marker; any other value is used both as the delay trigger and as the
     * base for the reminder time.
     */
    private var sendTriggerTime = 0L // 定时发送时间 单位: 毫秒
    private var audioRecord: AudioRecord? = null

    private var sourceInfo: BingSourceInfo? = null
    private var addAttachmentDialog: WorkplusBottomPopDialog? = null
    private var remindDialog: WorkplusBottomPopDialog? = null

    /**
     * Built once in setupTimePicker; popupSelectTime reuses it and sets a fresh range on each
     * call.
     */
    private var pvTime: TimePickerBuilder? = null

    /**
     * Only inflates the layout; all wiring waits for onViewCreated, when the binding exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = FragmentNewBingV2Binding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    /**
     * setupTimePicker runs last, but pvTime is only read on a later click, so it is always built
     * before popupSelectTime needs it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        registerListener()
        setupTimePicker()
    }

    /**
     * The reminder label starts at 5 minutes, matching the initial sendAgainRemindTime.
     */
    private fun initView() {
        binding.vNewBingTitle.titleBarCommonTitle.setText(getString(R.string.new_bing))
        binding.vNewBingTitle.titleBarCommonRightText.visibility = View.VISIBLE
        binding.vNewBingTitle.titleBarCommonRightText.setText(getString(R.string.send))
        binding.tvRemindTip.setText(getString(R.string.bing_notify_again_label, "${5}"))

        // Both bottom dialogs are created once and reused; the click handlers check isAdded so the
        // same instance is never shown twice.
        remindDialog = WorkplusBottomPopDialog()
        addAttachmentDialog = WorkplusBottomPopDialog()
    }

    /**
     * Reads the launch arguments, applies preselected members and initial content, then picks new
     * or edit mode based on the Bing cache.
     */
    private fun initData() {

        // For one customer configuration, the SMS and phone channel buttons are hidden but still
        // take up space.
        if (CustomerHelper.isBMW(mActivity)) {
            // 屏蔽短信 和 电话 可选项
            binding.vNewBingSms.visibility = View.INVISIBLE
            binding.vNewBingTel.visibility = View.INVISIBLE
        }

        // May be absent; every later use goes through sourceInfo?., so a missing value leads to a
        // plain person-to-person Bing with an empty conversation id.
        sourceInfo = arguments?.getParcelable("DATA_BING_SOURCE_INFO")

        arguments?.getParcelableArrayList<ShowListItem>("DATA_BING_SELECT_MEMBERS")?.let {
            selectedContacts.addAll(it)
        }
        // 先置灰， 用户选择投递对象后再判断是否设置回消息
        isAlsoSendBingToIm(binding, selectedContacts, editSelectedContacts)

        // A null or unknown id gives null here, which keeps the fragment in new-Bing mode.
        bing = BingManagerV2.INSTANCE.getBingInCache(sourceInfo?.mBingId)
        binding.etNewBingContent.setText(sourceInfo?.mContent)

        if (null != bing) {
            isEditMode = true
            initEditModeView()
        } else {
            // bing is null on this branch, so the when always falls to channel 0 and the form
            // opens on the internal-message type.
            onNewBingTypeStatusChange(
                when (bing?.channel) {
                    "message" -> 0
                    "sms" -> 1
                    "vms" -> 2
                    else -> 0
                }, false, binding
            )
        }
    }

    /**
     * Rebuilds the form from the cached Bing and greys out the settings that cannot change after
     * creation; the click handlers check isEditMode to block them.
     */
    private fun initEditModeView() {
        binding.vNewBingTitle.titleBarCommonTitle.text = getString(R.string.bing_edit_bing_title)

        // Cached members replace any passed in through arguments, so the picker starts from the
        // real recipients.
        selectedContacts.clear()
        selectedContacts.addAll(bing?.members ?: arrayListOf())
        isAlsoSendBingToIm(binding, selectedContacts, editSelectedContacts)

        onNewBingTypeStatusChange(
            when (bing?.channel) {
                "message" -> 0
                "sms" -> 1
                "vms" -> 2
                else -> 0
            }, true, binding
        )

        binding.vRemainLayout.apply {
            alpha = 0.5f
            setBackgroundColor(ContextCompat.getColor(appContext, R.color.skin_ff_white))
        }
        // Reminder minutes come from the gap between remindTrigger and bingTime, rounded up to the
        // 5/10/15 choices; e.g. a 420000 ms gap gives 7, shown as 10, a 3-minute gap gives 5 and
        // 20 minutes gives 15.
        if ((bing?.remindTrigger ?: -1) > 0) {
            binding.notifyAgainSwitcher.isChecked = true
            var remaining = ((bing?.remindTrigger!! - bing?.bingTime!!) / 60000).toLong()
            if (remaining < 5) remaining = 5
            if (remaining in 6..10) remaining = 10
            if (remaining > 10) remaining = 15

            binding.tvRemindTip.apply {
                text = getString(R.string.bing_notify_again_label, "$remaining ")
                visibility = View.VISIBLE
            }
            binding.vSplit.visibility = View.VISIBLE
        }

        // Shows the scheduled time when delayTrigger is positive, otherwise the send-now label,
        // always with the disabled icon.
        changSendOnTimeStatus(
            if ((bing?.delayTrigger ?: -1) > 0) TimeUtil.getStringForMillis(bing?.delayTrigger!!, TimeUtil.getTimeFormat6(mActivity))
            else getString(R.string.bing_send_on_time),
            R.color.skin_ff444444,
            R.mipmap.icon_new_bing_send_at_time_disable
        )
        binding.tvSendOnTime.apply {
            alpha = 0.5f
            setBackgroundColor(ContextCompat.getColor(appContext, R.color.skin_ff_white))
        }

        // Only a stored "unicast" policy changes the text; the control stays greyed either way.
        binding.textSendBy?.apply {
            if ("unicast" == bing?.replyPolicy) text = appContext.getString(R.string.bing_switch_on)
            alpha = 0.5f
            setBackgroundColor(ContextCompat.getColor(appContext, R.color.skin_ff_white))
            setTextColor(ContextCompat.getColor(appContext, R.color.skin_ff444444))
            setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(appContext, R.mipmap.icon_new_bing_send_other),
                null,
                null,
                null
            )
        }

        // Existing attachments and links are marked as already sent, so addAttachmentView shows
        // them as finished and no upload starts.
        bing?.attachments?.forEach {
            it.attachmentFileStatus = FileStatus.SENDED
            addAttachmentView(it)
        }
        bing?.hyperlinks?.forEach {
            it.linkFileStatus = FileStatus.SENDED
            addAttachmentView(it)
        }
        // Adding them to bingMedias makes them count toward the limits and go back to the server
        // in editBing.
        bing?.attachments?.let {
            bingMedias.addAll(it)
        }
        bing?.hyperlinks?.let {
            bingMedias.addAll(it)
        }

        // A voice Bing switches the form to voice mode and shows the stored duration;
        // audioDuration being non-zero lets the send check pass without a new recording.
        if (bing?.isTextBing() == true) {
            binding.etNewBingContent.setText(bing?.content?.content)
        } else {
            isVoiceMode = true
            onChangeToSendVoiceMode(binding, isVoiceMode)
            audioDuration = bing?.content?.duration!!
            binding.ivAddVoice.stopRecord(audioDuration)
        }
    }

    /**
     * Wires every control; edit mode turns the reminder, timing, reply policy, channel and
     * send-to-IM controls into no-ops, while recipients, attachments, links and the body stay
     * editable.
     */
    private fun registerListener() {
        binding.vNewBingTitle.titleBarCommonBack.setOnClickListener { onBackPressed() }
        binding.tvSendTo.setOnClickListener { selectSendTarget() }
        binding.tvAddAttachment.setOnClickListener {
            // Blocks opening the picker once the attachment count reaches the domain limit, e.g. 9
            // allowed with 9 attached.
            if (DomainSettingsManager.getInstance().bingMaxAttachments <= getAttachmentCount()) {
                AtworkToast.showResToast(R.string.bing_attachment_max_tip, DomainSettingsManager.getInstance().bingMaxAttachments)
                return@setOnClickListener
            }
            if (addAttachmentDialog?.isAdded == true) return@setOnClickListener
            createAddAttachmentPopup(this, addAttachmentDialog?.apply {
                setOnItemClickListener { _, tag ->
                    addAttachmentDialog?.dismiss()
                    // The chosen tag and this fragment as listener go to the permission helper,
                    // which clears the permission check before the matching picker opens.
                    handleAddAttachmentPermission(requireActivity(), tag!!, this@NewBingFragmentV2)
                }
            })
        }
        binding.tvAddLink.setOnClickListener { popupAddLinkAttachment() }
        binding.tvRemindTip.setOnClickListener {
            if (isEditMode) return@setOnClickListener
            popupRemind()
        }
        // With a time already scheduled, the click opens the confirm popup to delete or change it
        // instead of the picker.
        binding.tvSendOnTime.setOnClickListener {
            if (isEditMode) return@setOnClickListener
            if (sendTriggerTime != 0L) {
                popupSendAtTimeConfirmDialog()
                return@setOnClickListener
            }
            popupSelectTime()
        }
        binding.textSendBy.setOnClickListener {
            if (isEditMode) return@setOnClickListener
            popupSendOtherDialog()
        }

        // Channel buttons record the index that sendNewBing maps to a channel string.
        binding.vNewBingInternal.setOnClickListener {
            if (isEditMode) return@setOnClickListener
            currentNewBingType = 0
            onNewBingTypeStatusChange(0, isEditMode, binding)
        }

        // SMS and phone channels take typed text only, so voice mode is switched off before the
        // type changes.
        binding.vNewBingSms.setOnClickListener {
            if (isEditMode) return@setOnClickListener
            isVoiceMode = false
            onChangeToSendVoiceMode(binding, isVoiceMode)
            currentNewBingType = 1
            onNewBingTypeStatusChange(1, isEditMode, binding)
        }

        binding.vNewBingTel.setOnClickListener {
            if (isEditMode) return@setOnClickListener
            isVoiceMode = false
            onChangeToSendVoiceMode(binding, isVoiceMode)
            currentNewBingType = 2
            onNewBingTypeStatusChange(2, isEditMode, binding)
        }

        // The switch does not toggle by itself; the handler toggles it only outside edit mode,
        // which keeps its state fixed while editing.
        binding.sendToImSwitcher.setOnClickNotPerformToggle {
            if (isEditMode) return@setOnClickNotPerformToggle
            binding.sendToImSwitcher.toggle()
        }

        binding.tvAddVoice.setOnClickListener {
            isVoiceMode = !isVoiceMode
            onChangeToSendVoiceMode(binding, isVoiceMode)
        }

        // Recording asks for storage and microphone permission on each tap before starting.
        binding.ivAddVoice.setMainClickListener { initAudioPermission() }
        binding.ivAddVoice.setDeleteClickListener { onDeleteAudioRecord() }

        // Toggles the reminder manually, then lets alarmAgain refresh the reminder views for the
        // new state.
        binding.notifyAgainSwitcher.setOnClickNotPerformToggle {
            if (isEditMode) return@setOnClickNotPerformToggle
            binding.notifyAgainSwitcher.toggle()

            alarmAgain(binding)
        }

        // Checks run in order: recipients, voice recording, raw text length, uploads still
        // running, a scheduled time already passed, then trimmed text; the first failure shows a
        // toast and nothing is sent.
        binding.vNewBingTitle.titleBarCommonRightText.setOnClickListener {
            if (selectedContacts.isEmpty()) {
                AtworkToast.showResToast(R.string.bing_member_cannot_be_empty)
                return@setOnClickListener
            }
            if (isVoiceMode && audioDuration == 0) {
                AtworkToast.showResToast(R.string.bing_voice_not_empty)
                return@setOnClickListener
            }
            if (!isVoiceMode && 0 == binding.etNewBingContent.text.toString().length) {
                AtworkToast.showResToast(R.string.bing_content_not_empty)
                return@setOnClickListener
            }
            // Sending while any item is still uploading would leave its media id out, so it is
            // refused.
            if (bingMedias.find { it.getStatus() == FileStatus.SENDING } != null) {
                AtworkToast.showResToast(R.string.bing_attach_uploading_warning)
                return@setOnClickListener
            }
            // 已选延时发送
            if (sendTriggerTime != 0L) {
                // A scheduled time can pass while the form is open; a negative remaining time
                // means the picked moment is already gone.
                val remainingMillis = sendTriggerTime - TimeUtil.getCurrentTimeInMillis()
                if (remainingMillis < 0) {
                    AtworkToast.showResToast(R.string.bing_send_overtime_tip)
                    return@setOnClickListener
                }
            }

            // Catches text that has length but is only whitespace, which the length check above
            // lets through.
            if (!isVoiceMode && TextUtils.isEmpty(binding.etNewBingContent.text.toString().trim())) {
                AtworkToast.showResToast(R.string.bing_content_not_empty)
                return@setOnClickListener
            }

            if (isEditMode) editBing()
            else sendNewBing()
        }

        // The link popup has its own confirm and close buttons; closing empties the field and
        // hides the keyboard.
        binding.btnAddLink.setOnClickListener { onPrepareAddLink() }
        binding.ivCloseAddLink.setOnClickListener {
            binding.vAddLinkPop.visibility = View.GONE
            binding.etAddLink.setText("")
            AtworkUtil.hideInput(lifecycleActivity, binding.etAddLink)
        }
    }

    /**
     * Playback is stopped when the fragment leaves the screen so a preview does not keep playing
     * in the background.
     */
    override fun onStop() {
        super.onStop()
        AudioRecord.stopPlaying()
    }

    /**
     * Stops VM work and any recording, releases the binding, then empties the shared contact list
     * so a later picker does not start with this selection.
     */
    override fun onDestroy() {
        newBingVM.clear()
        audioRecord?.cancelRecord()
        _binding = null
        super.onDestroy()

        SelectedContactList.clear()
    }

    /**
     * Every picker is launched with its own request code, and the result is routed here by that
     * code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 图片选择
        if (NewBingFragment.DATA_REQUEST_GET_PHOTO == requestCode && (272 == resultCode || Activity.RESULT_OK == resultCode)) {
            onHandleGetPhotoResult(data)
        } else if (Activity.RESULT_OK == resultCode) {
            if (NewBingFragment.DATA_REQUEST_SELECT_CONTACTS == requestCode) {
                // 选择联系人
                onHandleSelectContactsResult()
            } else if (NewBingFragment.DATA_REQUEST_GET_CAMERA == requestCode) {
                // 拍照
                onHandleGetCameraResult()
            } else if (NewBingFragment.DATA_REQUEST_GET_CAMERA_EDIT == requestCode) {
                // 拍照后编辑
                onHandleGetCameraEditResult(data)
            } else if (NewBingFragment.DATA_REQUEST_GET_FILE == requestCode) {
                // 文件选择
                onHandleGetFileResult(data)
            } else if (12 == requestCode) {
                // 文档中心
                onActivityResultForDocs(data)
            }
        }
    }

    /**
     * The camera is refused during a VoIP call; otherwise the output path is kept in photoPath for
     * the result handlers.
     */
    override fun clickCamera() {
        if (VoipHelper.isHandlingVoipCall()) {
            AtworkToast.showResToast(R.string.alert_is_handling_voip_meeting_click_voip)
            return
        }
        // Runs before leaving the app for the camera app.
        BiometricAuthenticationRouter.refreshTempOverProtectTime()
        photoPath = IntentUtil.camera(this@NewBingFragmentV2, NewBingFragment.DATA_REQUEST_GET_CAMERA)
        addAttachmentDialog?.dismiss()
    }

    /**
     * The file picker may return only the free attachment slots; e.g. a limit of 9 with 7 used
     * allows 2 and enables multi-select, while exactly 1 free slot makes it single-select.
     */
    override fun clickFile() {
        val fileLimit = ChooseFilesRequest.FileLimit()
        fileLimit.mMaxSelectCount = getAttachmentUploadLimit()

        val request = ChooseFilesRequest()
            .apply {
                mFileLimit = fileLimit
                mMultiple = 1 < mFileLimit.mMaxSelectCount
            }

        val intent = FileSelectActivity.getIntent(
            BaseApplicationLike.baseContext, FileSelectActivity.SelectMode.SEND, false, false
        )
            .apply {
                this.putExtra("data_choose_files_request", request)
            }

        // Started from the host activity with request code NewBingFragment.DATA_REQUEST_GET_FILE;
        // the result is handled by onHandleGetFileResult.
        mActivity.startActivityForResult(
            intent,
            NewBingFragment.DATA_REQUEST_GET_FILE
        )
    }

    /**
     * Opens the media picker in non-full mode, with the same free-slot limit as the file picker
     * and request code NewBingFragment.DATA_REQUEST_GET_PHOTO.
     */
    override fun clickImage() {
        val intent = MediaSelectActivity.getIntent(BaseApplicationLike.baseContext)
            .apply {
                putExtra("DATA_OPEN_FULL_MODE_SELECT", false)
                type = "is_gif"
            }

        val fileLimit = ChooseFilesRequest.FileLimit()
        fileLimit.mMaxSelectCount = getAttachmentUploadLimit()

        val request = ChooseMediasRequest()
            .apply {
                mFileLimit = fileLimit
                mMultiple = 1 < mFileLimit.mMaxSelectCount
            }

        intent
            .apply {
                this.putExtra("data_choose_image_request", request)
            }

        mActivity.startActivityForResult(intent, NewBingFragment.DATA_REQUEST_GET_PHOTO)
    }

    /**
     * Opens the document center with request code 12 and the remaining attachment slots as the
     * limit.
     */
    override fun clickDoc() {
        DocOpsActivity.startActivityForResult(this@NewBingFragmentV2, 12, DocOpsSelectMode, getAttachmentUploadLimit())
    }

    /**
     * Reads the picker's choice from the shared SelectedContactList: edit mode fills
     * editSelectedContacts for editBing, otherwise the choice replaces selectedContacts.
     */
    private fun onHandleSelectContactsResult() {
        val contacts = SelectedContactList.getContactList()
        if (isEditMode) {
            editSelectedContacts.clear()
            contacts!!.forEach { newItem ->
                val same = editSelectedContacts.find { newItem.id == it.id }
                if (same == null) {
                    editSelectedContacts.add(newItem)
                }
            }
        } else {
            selectedContacts.clear()
            selectedContacts.addAll(contacts)
        }
        // Emptied after reading so the next picker run starts from what selectSendTarget puts in.
        SelectedContactList.getContactList().clear()

        // Refreshes the send-to-IM control now that recipients are known.
        isAlsoSendBingToIm(binding, selectedContacts, editSelectedContacts)
    }

    /**
     * Links and attachments share bingMedias, so each limit is checked by counting only its own
     * type.
     */
    private fun getLinkCount(): Int {
        return bingMedias.count { it is BingHyperlink }
    }

    private fun getAttachmentCount(): Int {
        return bingMedias.count { it is BingAttachment }
    }

    /**
     * Refuses once the link count reaches the domain limit; otherwise shows the inline URL popup
     * with the keyboard.
     */
    private fun popupAddLinkAttachment() {
        if (DomainSettingsManager.getInstance().bingMaxHyperlinks <= getLinkCount()) {
            AtworkToast.showResToast(R.string.bing_link_max_tip, DomainSettingsManager.getInstance().bingMaxHyperlinks)
            return
        }
        binding.vAddLinkPop.visibility = View.VISIBLE
        AtworkUtil.showInput(requireActivity() as Activity, binding.etAddLink)
    }

    /**
     * Inside a discussion without global scope, recipients are picked from the discussion's
     * members; otherwise the general user picker is used. Both allow up to 500 and return through
     * request code NewBingFragment.DATA_REQUEST_SELECT_CONTACTS.
     */
    private fun selectSendTarget() {
        SelectedContactList.clear()

        if (SourceType.DISCUSSION == sourceInfo?.mSourceType && sourceInfo?.mDiscussionGlobalScope == false) {
            val discussionControl = DiscussionMemberSelectControlAction().apply {
                selectedContacts = this.selectedContacts
                // Passed !isEditMode, so existing members are treated differently when editing.
                setSelectedAllowedRemove(!isEditMode)
                discussionId = sourceInfo?.mId
                max = 500
                selectMode = 3
                if (CustomerHelper.isRuYuan(AtworkApplicationLike.baseContext)) {
                    displayMode = 2
                }
                selectSource = UserSelectActivity.SelectSource.BING
            }
            // Puts the current recipients into the shared list before the picker starts;
            // onHandleSelectContactsResult reads the final choice back from it.
            SelectedContactList.setContactList(selectedContacts)
            val intent = DiscussionMemberSelectActivity.getIntent(requireContext(), discussionControl)
            mActivity.startActivityForResult(intent, NewBingFragment.DATA_REQUEST_SELECT_CONTACTS)
        } else {
            val controlAction = UserSelectControlAction().apply {
                selectedContacts = this@NewBingFragmentV2.selectedContacts
                // Edit mode is passed so the picker can hold back the recipients already on the
                // Bing.
                isNeedSetNotAllowList = isEditMode
                max = 500
                isSuggestiveHideMe = true
                employeeViewType = "bing"
                isFilterChatSenior = true
                selectMode = UserSelectActivity.SelectMode.SELECT
            }
            val intent = UserSelectActivity.getIntent(mActivity, controlAction)
            mActivity.startActivityForResult(intent, NewBingFragment.DATA_REQUEST_SELECT_CONTACTS)
        }
    }

    /**
     * Maps the picked row to minutes (0→5, 1→10, 2→15, any other→15) and updates the label; the
     * value is used only when sendNewBing builds the reminder.
     */
    private fun popupRemind() {

        if (remindDialog?.isAdded == true) return

        createBingRemindPopup(this, remindDialog?.apply {
            setOnItemClickListener { position, _ ->
                sendAgainRemindTime = when (position) {
                    0 -> 5
                    1 -> 10
                    2 -> 15
                    else -> 15
                }
                val currentRemindTime = sendAgainRemindTime
                binding.tvRemindTip.text = getString(R.string.bing_notify_again_label, "$currentRemindTime ")
                dismiss()
            }
        })
    }

    /**
     * Hides the keyboard, then opens the picker limited to now+5 minutes up to now plus
     * bingMaxTriggerDay days, showing year to minute without seconds. The later setRangDate
     * replaces the first one.
     */
    private fun popupSelectTime() {
        AtworkUtil.hideInput(mActivity)
        val selectedDate = Calendar.getInstance()
        pvTime
            ?.setRangDate(null, selectedDate)
            ?.setDate(selectedDate)
            ?.setCancelText(getString(R.string.cancel))
            ?.setSubmitText(getString(R.string.ok))
            ?.setOutSideCancelable(true)
            ?.setRangDate(
                Calendar.getInstance().apply { add(Calendar.MINUTE, 5) },
                Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, DomainSettingsManager.getInstance().bingMaxTriggerDay) })
            ?.setType(booleanArrayOf(true, true, true, true, true, false))
            ?.build()
            ?.show()
    }

    /**
     * The popup offers two actions: delete resets sendTriggerTime to 0 and restores the send-now
     * label and icon, and change reopens the time picker.
     */
    private fun popupSendAtTimeConfirmDialog() {
        val dialog = NewBingSendAtTimePopupWindow(sendTriggerTime, object : OnBingSendAtTimePopupActionListener {
            override fun onDelete() {
                sendTriggerTime = 0
                binding.tvSendOnTime.text = getString(R.string.bing_send_on_time)
                changSendOnTimeStatus(
                    getString(R.string.bing_send_on_time),
                    R.color.skin_ff444444,
                    R.mipmap.icon_new_bing_send_at_time
                )
            }

            override fun onChange() {
                popupSelectTime()
            }
        })
        // Shown only while the fragment is attached, since childFragmentManager needs a live host.
        if (isAdded) dialog.show(childFragmentManager, "confirm_at_time")
    }

    /**
     * The popup reports the new reply mode; the flag and the send-by view are updated together.
     */
    private fun popupSendOtherDialog() {
        val dialog = NewBingSendOtherPopupWindow(isSendOtherActive, object : OnBingSendOtherActionListener {
            override fun onToggle(isActive: Boolean) {
                isSendOtherActive = isActive
                onChangeToSendOther(binding, isActive)
            }
        })
        if (isAdded) dialog.show(childFragmentManager, "send_other")
    }

    /**
     * The callback stores the picked moment in epoch milliseconds and shows it formatted in the
     * accent color with the active icon.
     */
    private fun setupTimePicker() {
        pvTime = TimePickerBuilder(mActivity) { date, _ ->
            sendTriggerTime = date.time
            changSendOnTimeStatus(
                TimeUtil.getStringForMillis(date.time, TimeUtil.getTimeFormat6(mActivity)),
                R.color.skin_secondary,
                R.mipmap.icon_new_bing_send_at_time_active
            )
        }
    }

    /**
     * Sets the send-time text, its color and a left-side icon in one place, so the new, scheduled
     * and edit states look the same everywhere.
     */
    private fun changSendOnTimeStatus(textRes: String, textColorRes: Int, drawableRes: Int) {
        binding.tvSendOnTime.apply {
            text = textRes
            setTextColor(ContextCompat.getColor(appContext, textColorRes))
            setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(appContext, drawableRes),
                null,
                null,
                null
            )
        }
    }

    /**
     * Storage permission is asked first and the microphone only after it is granted; a refusal at
     * either step shows the settings prompt for that permission and recording does not start.
     */
    private fun initAudioPermission() {

        AndPermission.with(mActivity)
            .runtime()
            .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
            .onGranted {
                AndPermission.with(mActivity)
                    .runtime()
                    .permission("android.permission.RECORD_AUDIO")
                    .onGranted {
                        onAudioRecord()
                    }
                    .onDenied {
                        AtworkUtil.popAuthSettingAlert(mActivity, "android.permission.RECORD_AUDIO")
                    }
                    .start()
            }
            .onDenied {
                AtworkUtil.popAuthSettingAlert(mActivity, "android.permission.WRITE_EXTERNAL_STORAGE")
            }
            .start()

    }

    /**
     * Creates a new recorder, stores it in audioRecord so it can be cancelled in onDestroy, and
     * attaches the listener that feeds the result back into the fragment state.
     */
    private fun initAudio(): AudioRecord {
        return AudioRecord().apply {
            setRecordListener(object : AudioRecord.RecordListener {
                // Keeps the duration and the file path built from the message id, then posts the
                // view update to the UI thread.
                override fun recordFinished(msgId: String, playtime: Int, sendAudio: Boolean) {
                    audioDuration = playtime
                    audioRecordPath =
                        VoiceChatMessage.getAudioPath(BaseApplicationLike.baseContext, msgId)
                    mActivity!!.runOnUiThread {
                        binding.ivAddVoice.stopRecord(playtime)
                    }
                }

                override fun tooShort() {
                    binding.ivAddVoice.tooShortRecord()
                    AtworkToast.showResToast(R.string.recored_too_short)
                }

                override fun timeout() {

                }

                // Stops the pending authorization check, then on the UI thread cancels the
                // recording, resets the view and explains that recording permission is missing.
                override fun recordFail() {
                    audioRecord?.cancelAuthCheckSchedule()

                    val activity = lifecycleActivity
                    activity?.runOnUiThread {
                        val app = getString(R.string.app_name)
                        audioRecord?.cancelRecord()
                        binding.ivAddVoice.failRecord()
                        AtworkAlertDialog(
                            lifecycleActivity,
                            AtworkAlertDialog.Type.SIMPLE
                        )
                            .setContent(getString(
                                R.string.tip_record_fail_no_auth, app
                            ))
                            .hideBrightBtn()
                            .setDeadBtnText(R.string.i_known)
                            .show()
                    }
                }
            })
        }.also { audioRecord = it }
    }

    /**
     * Taps within 1000 ms of the previous one are ignored. A new recorder is created only when the
     * view is idle (STILL); in any other state the existing recorder and path are passed on.
     */
    private fun onAudioRecord() {
        if (CommonUtil.isFastTrigger(1000)) return

        if (VoipHelper.isHandlingVoipCall()) {
            AtworkToast.showResToast(R.string.alert_is_handling_voip_meeting_click_voip)
            return
        }
        lifecycleActivity?.let {
            startRecordBingAudio(it as Activity,
                binding,
                if (BingNewVoiceRecordView.Status.STILL == binding.ivAddVoice.status) initAudio()
                else audioRecord,
                audioRecordPath
            )
        }
    }

    /**
     * Deletes the local file and clears the duration, which makes the voice check fail until a new
     * recording exists.
     */
    private fun onDeleteAudioRecord() {
        FileUtil.delete(audioRecordPath)

        audioRecordPath = ""
        audioDuration = 0
        binding.ivAddVoice.clearRecord()
        AudioRecord.stopPlaying()
        // Clearing the stored media id keeps editBing from sending the old voice back when
        // editing.
        if (isEditMode) bing?.content?.mediaId = ""
    }

    /**
     * Wraps the single camera shot in a list and opens the preview and edit screen, whose result
     * comes back as request code NewBingFragment.DATA_REQUEST_GET_CAMERA_EDIT.
     */
    private fun onHandleGetCameraResult() {
        val list = arrayListOf<MediaItem>().apply {
            add(ImageItem().apply { filePath = photoPath })
        }

        val intent = MediaPreviewActivity.getImagePreviewIntent(
            lifecycleActivity,
            MediaPreviewActivity.FromAction.CAMERA
        )
            .apply {
                putExtra("image_select_list", list)
            }

        mActivity.startActivityForResult(intent, NewBingFragment.DATA_REQUEST_GET_CAMERA_EDIT)
    }

    /**
     * Uses the edited image path when the editor returns one, falls back to the raw camera file,
     * and skips a missing or empty file.
     */
    private fun onHandleGetCameraEditResult(data: Intent?) {
        var path = data?.getStringExtra("data_img_path")
        if (StringUtils.isEmpty(path)) path = photoPath
        if (FileUtil.isEmptySize(path)) return
        addNewAttachmentFromPath(path!!)
    }

    /**
     * Documents come from SendDocsManager rather than the intent. An empty list returns straight
     * away, so the clear below runs only on a null intent or after items were added.
     */
    private fun onActivityResultForDocs(intent: Intent?) {
        intent?.let {
            val messages = SendDocsManager.getInstance().getSendMessages()
            if (ListUtil.isEmpty(messages)) return
            messages.forEach { addNewAttachmentFromMessage(it) }
        }
        SendDocsManager.getInstance().clear()
    }

    /**
     * Each selected item with a non-empty file is mapped through EncryptCacheDisk to its original
     * path before being uploaded as a new attachment.
     */
    @Suppress("UNCHECKED_CAST")
    private fun onHandleGetPhotoResult(data: Intent?) {
        val photoList = data?.getSerializableExtra("GET_IMAGE_LIST_FLAG") as List<MediaItem>
        if (ListUtil.isEmpty(photoList)) return

        photoList.forEach {
            if (it != null && !FileUtil.isEmptySize(it.filePath)) {
                val path = it.filePath
                val originalPath = EncryptCacheDisk.getInstance().getOriginalFilePathAndCheck(path, false)
                addNewAttachmentFromPath(originalPath!!)
            }
        }
    }

    private fun addNewAttachmentFromPath(filePath: String) {
        addNewAttachment(BingAttachment.createBingUploadAttachment(filePath))
    }

    /**
     * A file that already has a media id needs no upload: it is added as sent and shown directly.
     * Otherwise it goes through the upload path.
     */
    private fun addNewAttachmentFromFileData(fileData: FileData) {
        val uploadAttachment = BingAttachment.createBingUploadAttachment(fileData)
        if (!TextUtils.isEmpty(fileData.mediaId)) {
            uploadAttachment.attachmentMediaId = fileData.mediaId!!
            uploadAttachment.fileStatus = FileStatus.SENDED
            bingMedias.add(uploadAttachment)
            addNewAttachmentView(uploadAttachment)
        } else {
            addNewAttachment(uploadAttachment)
        }
    }

    /**
     * Document center items are already on the server, so they are recorded with their media id,
     * full progress and sent status.
     */
    private fun addNewAttachmentFromMessage(newMsg: ChatPostMessage) {
        val fileMsg = newMsg as FileTransferChatMessage
        val uploadAttachment = BingAttachment()
        uploadAttachment.fileStatus = FileStatus.SENDED
        uploadAttachment.uploadProgress = 100
        uploadAttachment.attachmentName = fileMsg.name
        uploadAttachment.attachmentSize = fileMsg.size
        uploadAttachment.attachmentMediaId = fileMsg.mediaId

        bingMedias.add(uploadAttachment)
        addNewAttachmentView(uploadAttachment)
    }

    /**
     * Free attachment slots, e.g. a domain limit of 9 minus 4 attached gives 5; the pickers use
     * this as their selection maximum.
     */
    private fun getAttachmentUploadLimit(): Int {
        return DomainSettingsManager.getInstance().bingMaxAttachments - getAttachmentCount()
    }

    @Suppress("UNCHECKED_CAST")
    private fun onHandleGetFileResult(data: Intent?) {
        (data?.getSerializableExtra("GET_FILE_LIST_FLAG") as ArrayList<FileData>)
            .forEach {
                addNewAttachmentFromFileData(it)
            }
    }

    /**
     * Adds the item to bingMedias first so limits and the uploading check see it, then shows a
     * view and starts the upload. The LiveData observed under the view lifecycle pushes each
     * progress or status change into that view.
     */
    private fun addNewAttachment(bingUploadAttachment: BingAttachment) {
        bingMedias.add(bingUploadAttachment)

        val uploadView = BingAttachmentView(mActivity,
            object : OnBingAttachmentActionListener {

                // Cancelling stops the VM job keyed by the view id and removes the item, just as
                // delete does.
                override fun onCancel(view: BingAttachmentView) {
                    newBingVM.stopAttachmentJob(view.bingViewId)
                    removeAttachmentView(view)
                }

                override fun onDelete(view: BingAttachmentView) {
                    removeAttachmentView(view)
                }

                // A retry marks the item as sending again, which blocks submission until it
                // finishes, and starts a new observed upload.
                override fun reUpload(view: BingAttachmentView, bingUploadAttachment: BingAttachment) {
                    bingUploadAttachment.fileStatus = FileStatus.SENDING
                    newBingVM.addNewBingAttachment(requireContext(), MutableLiveData<BingAttachment>().apply {
                        value = bingUploadAttachment
                    }.apply {
                        observe(viewLifecycleOwner, Observer {
                            view.setBingAttachmentView(it)
                        })
                    })
                }
            }, null)

        binding.vAttachmentLayout.isVisible = true
        binding.vAttachmentLayout.addView(uploadView, RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        ))

        newBingVM.addNewBingAttachment(mActivity, MutableLiveData<BingAttachment>().apply {
            value = bingUploadAttachment
        }.apply {
            observe(viewLifecycleOwner, Observer {
                uploadView.setBingAttachmentView(it)
            })
        })
    }

    /**
     * Items added here are already uploaded, so they only get a view.
     */
    private fun addNewAttachmentView(bingUploadAttachment: BingAttachment) {
        addAttachmentView(bingUploadAttachment)
    }

    /**
     * Links are complete when they arrive and so are stored as sent; they count toward the link
     * limit through bingMedias.
     */
    override fun addHyperLink(bingHyperLink: BingHyperlink) {
        bingHyperLink.linkFileStatus = FileStatus.SENDED
        bingMedias.add(bingHyperLink)
        addAttachmentView(bingHyperLink)
    }

    /**
     * Creates a row for an item that is already sent or stored and fills it at once; no upload
     * starts unless the user chooses to re-upload.
     */
    private fun addAttachmentView(follow: BingMediaFollow) {
        val linkView = BingAttachmentView(mActivity, object : OnBingAttachmentActionListener {

            override fun onCancel(view: BingAttachmentView) {
                newBingVM.stopAttachmentJob(view.bingViewId)
                removeAttachmentView(view)
            }

            override fun onDelete(view: BingAttachmentView) {
                removeAttachmentView(view)
            }

            override fun reUpload(view: BingAttachmentView, bingUploadAttachment: BingAttachment) {
                bingUploadAttachment.fileStatus = FileStatus.SENDING
                newBingVM.addNewBingAttachment(requireContext(), MutableLiveData<BingAttachment>().apply {
                    value = bingUploadAttachment
                }.apply {
                    observe(viewLifecycleOwner, Observer {
                        view.setBingAttachmentView(it)
                    })
                })
            }
        }, null)

        binding.vAttachmentLayout.isVisible = true
        binding.vAttachmentLayout.addView(linkView, RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        ))

        linkView.setBingAttachmentView(follow)
    }

    /**
     * Matches the row to its item by id; the container is hidden again when no attachments or
     * links remain.
     */
    private fun removeAttachmentView(view: BingAttachmentView) {
        bingMedias.find { it?.getId() == view.bingViewId }?.let {
            bingMedias.remove(it)
        }

        binding.vAttachmentLayout.removeView(view)
        binding.vAttachmentLayout.isVisible = bingMedias.isNotEmpty()
    }

    /**
     * Builds the create request from the form state: sender details from the login cache,
     * recipients, media, channel, optional delay, optional reminder and reply policy. It shows a
     * progress dialog and hands both to the VM.
     */
    private fun sendNewBing() {
        val loginUserResultSync = AtworkApplicationLike.getLoginUserResultSync()
        val newBingRequest = PostBingRequest.newPostBingRequest()
            .setFromUserId(LoginUserInfo.getInstance().getLoginUserId(lifecycleActivity))
            .setFromDomainId(AtworkConfig.DOMAIN_ID)
            .setFromType("USER")
            .setFromName((loginUserResultSync.localResult as User).showName)
            .setBingMembers(ContactHelper.transferBingMemberList(selectedContacts))
            .setLinks(BingManager.getInstance().getLinks(bingMedias))
            .setAttachs(BingManager.getInstance().getAttachments(bingMedias))
            .setTextInputMode(!isVoiceMode)
            .setPhone((loginUserResultSync.localResult as User).mPhone)
            .setChannel(
                when (currentNewBingType) {
                    0 -> "message"
                    1 -> "sms"
                    2 -> "vms"
                    else -> "message"
                }
            )

        if (sendTriggerTime != 0L) newBingRequest.setDelayTrigger(sendTriggerTime)

        // The reminder counts from the scheduled send when one is set, otherwise from now; e.g. a
        // schedule T with 10 minutes gives T + 600000 ms.
        val triggerTime = if (sendTriggerTime != 0L) {
            sendTriggerTime + (sendAgainRemindTime * 60 * 1000)
        } else {
            TimeUtil.getCurrentTimeInMillis() + (sendAgainRemindTime * 60 * 1000)
        }
        // The reminder is sent only when the switch is on; otherwise the computed time is not
        // used.
        if (binding.notifyAgainSwitcher.isChecked()) newBingRequest.setRemindTrigger(triggerTime)

        newBingRequest.replyPolicy = if (isSendOtherActive) "unicast" else "broadcast"
        val body = PostBingBody.newPostBingBody()
            .setMyName(LoginUserInfo.getInstance().getLoginUserName(lifecycleActivity))
            .setMyAvatar(LoginUserInfo.getInstance().getLoginUserAvatar(lifecycleActivity))
        // Voice sends the local file path and duration; text sends the raw field content without
        // trimming.
        if (isVoiceMode) {
            body
                .setVoiceDuration(audioDuration)
                .setVoicePath(audioRecordPath)
            newBingRequest.setBingType("BING_VOICE")
        } else {
            body.setTextContent(binding.etNewBingContent.text.toString())
            newBingRequest.setBingType("BING_TEXT")
        }
        newBingRequest.setBody(body)
        // With no source info the conversation id is an empty string.
        newBingRequest.bingConversation.id = sourceInfo?.mId ?: ""

        // Discussion Bings target the discussion itself and carry its scope flag ("1" for global)
        // and its locally cached name, or empty when the lookup finds nothing.
        if (SourceType.DISCUSSION == sourceInfo?.mSourceType) {
            newBingRequest.bingConversation.type = "DISCUSSION"
            newBingRequest.setToType("DISCUSSION").setToId(sourceInfo?.mId)
                .setToDomainId(sourceInfo?.mDomainId)
                .also {
                    //全局讨论组的话 则是全局讨论组讨论范围
                    newBingRequest.metadata["discussion_scope"] = if (sourceInfo?.mDiscussionGlobalScope == true) "1" else  "0"
                    newBingRequest.metadata["discussion_name"] = DiscussionManager.getInstance().queryDiscussionSync(appContext, sourceInfo?.mId)?.mName ?: ""
                }
        } else {
            newBingRequest.bingConversation.type = "USER"
            newBingRequest.setToType("USER")
        }
        // Links the Bing to the message it was created from, when there is one.
        if (!TextUtils.isEmpty(sourceInfo?.mMessageId)) newBingRequest.metadata["message_id"] = sourceInfo?.mMessageId

        AtworkUtil.hideInput(lifecycleActivity)
        AnalyticsManager.INSTANCE.traceEvent("bing", "create-event")

        val progressHelper = ProgressDialogHelper(lifecycleActivity)
        progressHelper.show()

        newBingVM.newBing(requireActivity(), newBingRequest, progressHelper)
    }

    /**
     * The edit request carries only recipients, media and body; channel, timing, reminder and
     * reply policy are left out, matching the controls locked in edit mode.
     */
    private fun editBing() {
        val newBingRequest = EditBingRequest.newPostBingRequest()
            .setBingMembers(ContactHelper.transferBingMemberList(editSelectedContacts))
            .setLinks(BingManager.getInstance().getLinks(bingMedias))
            .setAttachs(BingManager.getInstance().getAttachments(bingMedias))
            .setTextInputMode(!isVoiceMode)
        val body = PostBingBody.newPostBingBody()
            .setMyName(LoginUserInfo.getInstance().getLoginUserName(lifecycleActivity))
            .setMyAvatar(LoginUserInfo.getInstance().getLoginUserAvatar(lifecycleActivity))

        // A voice edit also carries the stored media id, which onDeleteAudioRecord blanks when the
        // recording was replaced.
        if (isVoiceMode) {
            body
                .setVoiceDuration(audioDuration)
                .setVoicePath(audioRecordPath)
                .setVoiceMediaId(bing?.content?.mediaId)
            newBingRequest.setBingType("BING_VOICE")
        } else {
            body.setTextContent(binding.etNewBingContent.text.toString())
            newBingRequest.setBingType("BING_TEXT")
        }
        newBingRequest.setBody(body)

        AtworkUtil.hideInput(lifecycleActivity)
        AnalyticsManager.INSTANCE.traceEvent("bing", "create-event")

        val progressHelper = ProgressDialogHelper(lifecycleActivity)
        progressHelper.show()

        // Edits address the cached Bing by its id; this path is reached only in edit mode, so bing
        // is non-null.
        newBingVM.editBing(requireActivity(), bing!!.bingId, newBingRequest, progressHelper)
    }

    /**
     * Always asks before leaving and returns false; only confirming the dialog finishes the host
     * activity.
     */
    override fun onBackPressed(): Boolean {
        val giveUpDialog = W6sAtworkAlertDialog(requireContext()).apply {
            setDialogCancelable(true)
            setType(W6sAtworkAlertDialog.Type.SIMPLE)
            setContent(R.string.bing_giveup_edit_tip)
            setBrightBtnText(R.string.ok)
            setClickBrightColorListener(AtworkAlertInterface.ClickBrightColorListener {
                dismiss()
                this@NewBingFragmentV2.mActivity.finish()
            })
            setDeadBtnTextColor(ContextCompat.getColor(requireContext(), R.color.skin_secondary_text))
        }

        giveUpDialog.show()
        return false
    }

    /**
     * Hides the popup, checks the URL pattern, then asks the server to parse the page. Success
     * adds the link and clears the field; a network failure only closes the progress dialog,
     * leaving the typed URL in place.
     */
    private fun onPrepareAddLink() {
        val url = binding.etAddLink.text.toString()
        AtworkUtil.hideInput(lifecycleActivity, binding.etAddLink)
        binding.vAddLinkPop.visibility = View.GONE
        if (PatternUtils.isUrlLink(url)) {
            val progressHelper = ProgressDialogHelper(lifecycleActivity)
            progressHelper.show()
            MessageAsyncNetService.parseUrlForShare(
                ctxApp,
                url,
                object : MessageAsyncNetService.OnParseUrlForShareListener {
                    override fun onParseSuccess(articleItem: ArticleItem) {
                        // Two separate BingHyperlink objects are built from the parsed article:
                        // one goes to NewBingFragment.refreshLink and the other is added to this
                        // form.
                        NewBingFragment.refreshLink(BingHyperlink.getBingHyperlink(articleItem))
                        addHyperLink(BingHyperlink.getBingHyperlink(articleItem))
                        progressHelper.dismiss()
                        binding.etAddLink.setText("")
                    }

                    override fun networkFail(errorCode: Int, errorMsg: String) {
                        progressHelper.dismiss()
                    }
                })
        } else {
            AtworkToast.showResToast(R.string.please_input_legal_url)
        }
    }
}
