/*
 * Shows a task's attachments and, for an assigner, lets them be added from the camera, image
 * picker, file picker or doc center, up to five, and deleted. The arguments fill mTaskDetail and
 * bingMedias, and each picker result comes back through onActivityResult into one of the
 * addNewAttachment paths. Each of those paths appends to bingMedias and adds a BingAttachmentView
 * to vAttachmentLayout; new local files are also uploaded through NewBingVM. When a view reports a
 * finished upload, or a deletion is confirmed, updateTask rebuilds the whole task request from the
 * cached task plus bingMedias and sends it through TaskCommonVM. bingMedias is the one shared list
 * behind the count, the upload limit, the empty placeholder and the attachment list sent to the
 * server.
 */
package com.selnotro.atwork.modules.task.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.dialogFragment.W6sAtworkAlertDialog
import com.velbevan.workplus.ui.component.dialogFragment.WorkplusBottomPopDialog
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.task.requestJson.PostTaskRequest
import com.selnotro.atwork.cordova.plugin.model.ChooseFilesRequest
import com.selnotro.atwork.cordova.plugin.model.ChooseMediasRequest
import com.selnotro.atwork.databinding.FragmentTaskAttachmentBinding
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.file.FileData
import com.selnotro.atwork.infrastructure.model.file.FileStatusInfo
import com.selnotro.atwork.infrastructure.model.file.ImageItem
import com.selnotro.atwork.infrastructure.model.file.MediaItem
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileStatus
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.task.Task
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskSelectMember
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.AtWorkDirUtils
import com.selnotro.atwork.infrastructure.utils.FileUtil
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.infrastructure.utils.encryption.EncryptCacheDisk
import com.selnotro.atwork.modules.bing.component.BingAttachmentView
import com.selnotro.atwork.modules.bing.listener.OnAddAttachmentPermissionListener
import com.selnotro.atwork.modules.bing.listener.OnBingAttachmentActionListener
import com.selnotro.atwork.modules.bing.listener.OnBingAttachmentItemClickListener
import com.selnotro.atwork.modules.bing.util.createAddAttachmentPopup
import com.selnotro.atwork.modules.bing.util.handleAddAttachmentPermission
import com.selnotro.atwork.modules.bing.vm.NewBingVM
import com.selnotro.atwork.modules.biometricAuthentication.route.BiometricAuthenticationRouter
import com.selnotro.atwork.modules.doc_center.DocOpsActivity
import com.selnotro.atwork.modules.file.activity.FileSelectActivity
import com.selnotro.atwork.modules.file.fragement.CommonFileStatusFragment
import com.selnotro.atwork.modules.image.activity.ImageSwitchInChatActivity
import com.selnotro.atwork.modules.image.activity.MediaPreviewActivity
import com.selnotro.atwork.modules.image.activity.MediaSelectActivity
import com.selnotro.atwork.modules.task.util.showTaskAttachments
import com.selnotro.atwork.modules.task.vm.TaskCommonVM
import com.selnotro.atwork.modules.voip.utils.VoipHelper
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.AtworkUtil
import com.selnotro.atwork.utils.IntentUtil
import com.w6s.ctxApp
import com.w6s.module.bing.model.BingAttachment
import com.w6s.module.bing.model.BingMediaFollow
import com.prirator.DocOpsSelectMode
import com.prirator.SendDocsManager
import java.io.File
import java.util.ArrayList

/**
 * Acts as the permission listener that receives the clickCamera, clickFile, clickImage and
 * clickDoc callbacks. It is also the item click listener handed to showTaskAttachments for the
 * views built from the task.
 */
class TaskAttachmentFragment : BackHandledFragment(), OnAddAttachmentPermissionListener, OnBingAttachmentItemClickListener {

    companion object {
        /**
         * Cap on BingAttachment entries in bingMedias. The add button refuses once it is reached,
         * and attachmentUploadLimit is this minus the current count; with 3 attachments the
         * pickers allow 2 more.
         */
        const val ATTACHMENT_MAX = 5
        /**
         * Request codes are matched in onActivityResult. A camera shot makes two round trips:
         * GET_CAMERA opens the preview, and the preview result returns as GET_CAMERA_EDIT.
         */
        const val DATA_REQUEST_GET_CAMERA = 2 // 请求获取拍摄的照片
        const val DATA_REQUEST_GET_CAMERA_EDIT = 3 // 请求获取拍摄的照片->并编辑
        const val DATA_REQUEST_GET_PHOTO = 4 // 从相册中选取
        const val DATA_REQUEST_GET_FILE= 5 // 请求获取文件
    }

    /**
     * Set in onCreateView; the binding getter throws if it is read while this is still null.
     */
    private var _binding: FragmentTaskAttachmentBinding? = null

    private val binding get() = _binding!!

    /**
     * A single bottom dialog, created in initView and reused by every addAttachment call;
     * clickCamera also dismisses it.
     */
    private var addAttachmentDialog: WorkplusBottomPopDialog? = null

    /**
     * Read from the arguments in initData. It decides whether the add button is shown, whether the
     * task's attachments are marked as sent, and whether onDestroy broadcasts a refresh.
     */
    var isAssigner = false

    private var mTaskDetail: Task? = null

    /**
     * Set by every updateTask call, even one that returns early, so onDestroy knows an update was
     * attempted.
     */
    var refreshData = false

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTaskAttachmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initView must run first because it creates addAttachmentDialog, which registerListener's
        // button and initData's delayed popup both use. initData then overrides the add button
        // visibility that initView set.
        initView()
        registerListener()
        initData()
    }


    private fun initView() {
        binding.vTaskAttachmentTitle.titleBarCommonTitle.text = getString(R.string.task_attachment)
        binding.vTaskAttachmentTitle.titleBarCommonRightText.visibility = View.VISIBLE
        binding.vTaskAttachmentTitle.titleBarCommonRightText.text = getString(R.string.common_add)
        addAttachmentDialog =  WorkplusBottomPopDialog()
    }

    private fun registerListener() {
        binding.vTaskAttachmentTitle.titleBarCommonBack.setOnClickListener {
            finish()
        }

        binding.vTaskAttachmentTitle.titleBarCommonRightText.setOnClickListener{
            // Only BingAttachment entries are counted, so the button stops at five and shows a tip
            // with the limit filled in.
            if (ATTACHMENT_MAX <= this.getAttachmentCount()) {
                AtworkToast.showToast(
                    String.format(
                        mActivity.getString(R.string.bing_attachment_max_tip),
                        ATTACHMENT_MAX
                    )
                )
                return@setOnClickListener
            }

            addAttachment()
        }
    }

    /**
     * Replaced in initData by the list in the TASK_ATTACHMENTS_DATA argument; the fragment then
     * works on bingMedias instead.
     */
    private var mAttachments: ArrayList<BingAttachment> = arrayListOf()
    private val taskCommonVM: TaskCommonVM by viewModels()
    private val newBingVM: NewBingVM by viewModels()
    /**
     * Holds both the attachments passed in and those added here. Entries are matched to views by
     * comparing their id with BingAttachmentView.bingViewId, for removal and for deletion.
     */
    private val bingMedias = java.util.ArrayList<BingMediaFollow>()
    /**
     * Scratch lists that updateTask clears and refills on every call before attaching them to the
     * request.
     */
    private val assigneesList = ArrayList<TaskSelectMember>()
    private val followerList = ArrayList<TaskSelectMember>()
    private val collaboratorList = ArrayList<TaskSelectMember>()

    private fun initData() {
        isAssigner = arguments?.getBoolean("IS_ASSIGNER", false) ?: false

        binding.vTaskAttachmentTitle.titleBarCommonRightText.visibility = if (isAssigner) View.VISIBLE else View.GONE
        mTaskDetail = arguments?.getParcelable("TASK_DATA")
        // Throws if the TASK_ATTACHMENTS_DATA argument is missing, since the list is
        // force-unwrapped.
        mAttachments = arguments?.getParcelableArrayList("TASK_ATTACHMENTS_DATA")!!

        // Seeds the shared list, so the count, the limit and the empty placeholder reflect the
        // existing attachments from the start.
        bingMedias.addAll(mAttachments)
        updateAddAttachmentStatus()

        if (isAssigner) {
            // For an assigner, the task's own attachments are set to SENDED before
            // showTaskAttachments renders them.
            mTaskDetail?.attachments?.forEach { it.fileStatus = FileStatus.SENDED }
        }

        // Requires the TASK_DATA argument, since the task is force-unwrapped. The listener below
        // handles delete and re-upload for the views built from the task, and this fragment
        // handles their item clicks.
        showTaskAttachments(mActivity, binding.vAttachmentLayout, mTaskDetail!!, object : OnBingAttachmentActionListener {
            override fun onDelete(nowViewTemp: BingAttachmentView) {
                // Walks bingMedias with a manual index to find the entry whose id matches the
                // view. Every match shows its own confirm dialog, and confirming calls updateTask
                // with the view, which leaves that id out of the request and removes the view once
                // the update succeeds.
                val itr = bingMedias.iterator()
                var index = 0
                while (itr.hasNext()) {
                    val bingMediaFollow = itr.next()
                    if (bingMediaFollow.getId() == nowViewTemp.bingViewId) {
                        val position = index
                        val confirmDialog = W6sAtworkAlertDialog(requireContext())
                        confirmDialog.setDialogCancelable(true)
                        confirmDialog.setType(W6sAtworkAlertDialog.Type.CLASSIC)
                        confirmDialog.setTitleText(getString(R.string.task_confirm_del_attachment))
                        confirmDialog.setContent("\"${bingMediaFollow.getTitle()}\"")
                        confirmDialog.setBrightBtnText(R.string.ok)
                        confirmDialog.setClickBrightColorListener {
                            confirmDialog.dismiss()
                            // The captured position is read from bingMedias only when confirm is
                            // tapped, so it resolves against the list as it stands at that moment.
                            updateTask(nowViewTemp, bingMedias[position])
                        }
                        confirmDialog.setDeadBtnTextColor(ContextCompat.getColor(requireContext(), R.color.skin_secondary_text))
                        confirmDialog.show()
                    }
                    index += 1
                }
            }

            override fun onCancel(view: BingAttachmentView) {
            }

            override fun reUpload(view: BingAttachmentView, bingUploadAttachment: BingAttachment) {
                // The status becomes SENDING, and the attachment is wrapped in a fresh LiveData
                // that is observed with the view lifecycle. Each emission re-renders the view with
                // no finish listener, so a re-upload from this path never calls updateTask.
                bingUploadAttachment.fileStatus = FileStatus.SENDING

                newBingVM.addNewBingAttachment(requireContext(), MutableLiveData<BingAttachment>().apply {
                    value = bingUploadAttachment

                    observe(viewLifecycleOwner) {
                        view.setBingAttachmentView(it, arrayOf(), false)
                    }
                })
            }

        }, this)

        updateAddAttachmentStatus()

        // Opens the add popup automatically when there is nothing to show.
        showPop()
    }


    private fun addAttachment(){
        // Each call rebinds the item listener. It dismisses the popup and passes the chosen tag to
        // handleAddAttachmentPermission, with this fragment as the listener that gets the click
        // callbacks. The tag must be non-null.
        addAttachmentDialog?.let { dialog ->
            val obj = object : WorkplusBottomPopDialog.OnItemClickListener{
                override fun onItemClick(position: Int, tag: String?) {
                    addAttachmentDialog?.dismiss()
                    handleAddAttachmentPermission(dialog.requireActivity(), tag!!, this@TaskAttachmentFragment as OnAddAttachmentPermissionListener)
                }
            }
            dialog.setOnItemClickListener(obj)
        }

        createAddAttachmentPopup(this@TaskAttachmentFragment, addAttachmentDialog)
    }

    override fun clickCamera() {
        // The camera is blocked while a VoIP call is being handled; the user only gets a toast.
        if (VoipHelper.isHandlingVoipCall()) {
            AtworkToast.showResToast(R.string.alert_is_handling_voip_meeting_click_voip)
            return
        }
        // The biometric protection window is refreshed before control leaves for the camera.
        BiometricAuthenticationRouter.refreshTempOverProtectTime()
        var mPhotoPath = IntentUtil.camera(this, DATA_REQUEST_GET_CAMERA)
        // The path is kept in the field because the camera result is handled in
        // onHandleGetCameraResult, which reads this field rather than the returned intent.
        photoPath = mPhotoPath
        addAttachmentDialog?.dismiss()
    }

    override fun clickFile() {
        val fileLimit = ChooseFilesRequest.FileLimit().apply {
            // The picker may return at most the free slots.
            mMaxSelectCount = attachmentUploadLimit
        }
        val request = ChooseFilesRequest().apply {
            mFileLimit = fileLimit

            // Multiple selection is on only when more than one slot is free. With 4 attachments
            // the limit is 1, so the picker runs in single mode.
            mMultiple = 1 < fileLimit.mMaxSelectCount
        }
        val fileSelectIntent = FileSelectActivity.getIntent(BaseApplicationLike.baseContext, FileSelectActivity.SelectMode.SEND, false, false)
        fileSelectIntent.putExtra("data_choose_files_request", request)
        // Launched from the host activity with DATA_REQUEST_GET_FILE; the list comes back under
        // GET_FILE_LIST_FLAG.
        mActivity.startActivityForResult(fileSelectIntent, DATA_REQUEST_GET_FILE)
    }

    override fun clickImage() {
        val intent = MediaSelectActivity.getIntent(BaseApplicationLike.baseContext)
        intent.putExtra("DATA_OPEN_FULL_MODE_SELECT", false)
        intent.type = "is_gif" // 是否是显示 gif
        val fileLimit = ChooseFilesRequest.FileLimit().apply {
            mMaxSelectCount = attachmentUploadLimit
        }
        val request = ChooseMediasRequest().apply {
            mFileLimit = fileLimit

            // As with files, multiple selection is on only when at least two slots remain.
            mMultiple = 1 < fileLimit.mMaxSelectCount
        }
        intent.putExtra("data_choose_image_request", request)
        mActivity.startActivityForResult(intent, DATA_REQUEST_GET_PHOTO)
    }

    override fun clickDoc() {
        // Request code 12 is the one routed to onActivityResultForDocs; the remaining slot count
        // is passed as the selection limit.
        DocOpsActivity.startActivityForResult(this, 12, DocOpsSelectMode, attachmentUploadLimit);
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The photo result is checked before the general RESULT_OK gate because it also accepts
        // result code 272.
        if (requestCode == DATA_REQUEST_GET_PHOTO && (Activity.RESULT_OK == resultCode || 272 == resultCode)) {
            onHandleGetPhotoResult(data)
            return
        }

        // Every other request code is acted on only when the result is RESULT_OK.
        if (Activity.RESULT_OK != resultCode) {
            return
        }

        when(requestCode) {
            DATA_REQUEST_GET_CAMERA ->
                onHandleGetCameraResult()

            DATA_REQUEST_GET_CAMERA_EDIT ->
                onHandleGetCameraEditResult(data)

            DATA_REQUEST_GET_FILE ->
                onHandleGetFileResult(data)

            12 -> {
                onActivityResultForDocs(data)
            }
        }
    }

    private fun onActivityResultForDocs(data: Intent?) {
        // The chosen docs are read from the SendDocsManager singleton, not from the intent. An
        // empty list returns from the whole method before clear runs.
        data?.let {
            val list: List<ChatPostMessage>? = SendDocsManager.getInstance().getSendMessages()
            if (ListUtil.isEmpty(list)) {
                return
            }
            for (chatPostMessage in list!!) {
                addNewAttachmentFromMessage(chatPostMessage)
            }
        }
        // Clears the collected messages so they are not picked up by a later doc selection.
        SendDocsManager.getInstance().clear()

    }

    private fun addNewAttachmentFromMessage(chatPostMessage: ChatPostMessage) {
        // Assumes every doc message is a FileTransferChatMessage; any other type throws
        // ClassCastException.
        val fileTransferChatMessage = chatPostMessage as FileTransferChatMessage
        val attachment = BingAttachment()
        // Doc-center files already have a media id, so the entry is created as sent at 100 percent
        // and no upload starts. Any server update depends on the finish listener registered in
        // addAttachmentView.
        attachment.fileStatus = FileStatus.SENDED
        attachment.uploadProgress = 100
        attachment.attachmentName = fileTransferChatMessage.name
        attachment.attachmentSize = fileTransferChatMessage.size
        attachment.attachmentMediaId = fileTransferChatMessage.mediaId

        bingMedias.add(attachment)
        addNewAttachmentView(attachment)
    }

    private fun onHandleGetPhotoResult(data: Intent?) {
        val list: List<MediaItem>? = data?.getSerializableExtra("GET_IMAGE_LIST_FLAG") as List<MediaItem>
        if (ListUtil.isEmpty(list)) {
            return
        }
        for (mediaItem in list!!) {
            // Entries that are null or whose file has empty size are skipped. Each remaining path
            // is mapped through EncryptCacheDisk to its original file, and that mapped path must
            // be non-null.
            if (null != mediaItem && !FileUtil.isEmptySize(mediaItem.filePath)) {
                val filePath = mediaItem.filePath
                val decryptedFilePath: String? = EncryptCacheDisk.getInstance().getOriginalFilePathAndCheck(filePath, false)
                this.addNewAttachmentFromPath(decryptedFilePath!!)
            }
        }
    }


    private fun onHandleGetFileResult(data: Intent?) {
        val list: ArrayList<FileData>? = data?.getSerializableExtra("GET_FILE_LIST_FLAG") as ArrayList<FileData>
        // The cast list must be non-null; each FileData becomes one attachment.
        for (fileData: FileData in list!!) {
            addNewAttachmentFromFileData(fileData)
        }
    }

    private fun addNewAttachmentFromFileData(fileData: FileData) {
        val bingUploadAttachment = BingAttachment.createBingUploadAttachment(fileData)

        val mediaId = fileData.mediaId
        // A file with no media id still has to be uploaded, so it takes the full addNewAttachment
        // path.
        if (TextUtils.isEmpty(mediaId)) {
            addNewAttachment(bingUploadAttachment)
            return
        }

        bingUploadAttachment.attachmentMediaId = fileData.mediaId
        // A file that already has a media id is recorded as sent and only gets a view. Adding the
        // view refreshes the empty placeholder.
        bingUploadAttachment.fileStatus = FileStatus.SENDED
        //提示处理, 如果是已存在的文件, 则不发起上传
        bingMedias.add(bingUploadAttachment)

        addNewAttachmentView(bingUploadAttachment)

    }

    private fun addNewAttachmentView(bingUploadAttachment: BingAttachment) {
        addAttachmentView(bingUploadAttachment)
        updateAddAttachmentStatus()
    }


    /**
     * 添加附件到view中
     */
    private fun addAttachmentView(follow: BingMediaFollow) {
        // Builds the view for an entry that needs no upload. Deleting it asks for confirmation and
        // then removes it locally through removeAttachmentView without calling updateTask;
        // cancelling stops its upload job first.
        val bingAttachmentView = BingAttachmentView(mActivity, object : OnBingAttachmentActionListener {
            override fun onDelete(view: BingAttachmentView) {
                // Assumes the follow is a BingAttachment with a non-null name.
                showDelAttachmentDialog(view, (follow as BingAttachment).attachmentName!!)
            }

            override fun reUpload(view: BingAttachmentView, bingUploadAttachment: BingAttachment) {
                bingUploadAttachment.fileStatus = FileStatus.SENDING

                newBingVM.addNewBingAttachment(requireContext(), MutableLiveData<BingAttachment>().apply {
                    value = bingUploadAttachment

                    observe(viewLifecycleOwner) { attachment ->
                        view.setBingAttachmentView(attachment, arrayOf(object : BingAttachmentView.AttachmentUploadFinishListener {
                            override fun hasUploadFinishAttachment() {
                                updateTask(null,attachment)
                            }
                        }), false)
                    }
                })
            }

            override fun onCancel(view: BingAttachmentView) {
                newBingVM.stopAttachmentJob(view.bingViewId!!)
                removeAttachmentView(view)
            }


        }, object : OnBingAttachmentItemClickListener {
            override fun onItemClick(bingMediaFollow: BingMediaFollow, position: Int, view: BingAttachmentView?) {
                // Image attachments open the image viewer, and any other attachment opens the file
                // status dialog.
                if(bingMediaFollow is BingAttachment){
                    if(bingMediaFollow.isImgType()){
                        showImageSwitchFragmentInAttach(bingMediaFollow)
                    }else{
                        showFileStatusFragmentInAttach("",bingMediaFollow as FileStatusInfo,view)
                    }
                }
            }
        })

        binding.vAttachmentLayout.addView(bingAttachmentView, RelativeLayout.LayoutParams(-1, -2))
        // When the view reports a finished upload, updateTask runs with no view, so the request
        // carries every attachment in bingMedias.
        bingAttachmentView.setBingAttachmentView(follow, arrayOf(object : BingAttachmentView.AttachmentUploadFinishListener {
            override fun hasUploadFinishAttachment() {
                updateTask(null,follow)
            }
        }), false);
    }

    private fun onHandleGetCameraResult() {
        // The saved camera path is wrapped as a single ImageItem for the preview screen, whose
        // result comes back as DATA_REQUEST_GET_CAMERA_EDIT.
        var imageItemList = arrayListOf<MediaItem>()
        var imageItem: MediaItem = ImageItem()
        imageItem.filePath =  photoPath

        imageItemList.add(imageItem)

        val intent = MediaPreviewActivity.getImagePreviewIntent(lifecycleActivity, MediaPreviewActivity.FromAction.CAMERA)
        intent.putExtra("image_select_list", imageItemList)
        mActivity.startActivityForResult(intent, DATA_REQUEST_GET_CAMERA_EDIT)
    }

    private fun onHandleGetCameraEditResult(data: Intent?) {
        var photoPath: String?
        photoPath = data?.getStringExtra("data_img_path")
        // The preview's edited path is preferred; if it is missing, the path saved by clickCamera
        // is used instead.
        if (StringUtils.isEmpty(photoPath)) {
            photoPath = this.photoPath
        }

        // Nothing is added when the chosen file is empty-sized.
        if (FileUtil.isEmptySize(photoPath)) {
            return
        }

        this.addNewAttachmentFromPath(photoPath!!)
    }

    /**
     * Shared between clickCamera, which writes it, and the two camera result handlers, which read
     * it.
     */
    private var photoPath = ""

    private fun addNewAttachmentFromPath(filePath: String) {
        var bingUploadAttachment = BingAttachment.createBingUploadAttachment(filePath)
        addNewAttachment(bingUploadAttachment)
    }

    /**
     * Appends to bingMedias and refreshes the placeholder before the view exists, so the count
     * already includes this entry while the upload runs.
     */
    private fun addNewAttachment(bingUploadAttachment: BingAttachment) {
        bingMedias.add(bingUploadAttachment)
        updateAddAttachmentStatus()

        // Cancel stops the NewBingVM job for this view's id and then drops the entry and the view.
        // Delete asks for confirmation and removes the view locally.
        val bingAttachmentView = BingAttachmentView(mActivity, object : OnBingAttachmentActionListener {
            override fun onDelete(view: BingAttachmentView) {
                showDelAttachmentDialog(view, bingUploadAttachment.attachmentName!!)
            }

            override fun reUpload(view: BingAttachmentView, bingUploadAttachment: BingAttachment) {
                bingUploadAttachment.fileStatus = FileStatus.SENDING

                newBingVM.addNewBingAttachment(requireContext(), MutableLiveData<BingAttachment>().apply {
                    value = bingUploadAttachment

                    observe(viewLifecycleOwner) { attachment ->
                        view.setBingAttachmentView(attachment, arrayOf(object : BingAttachmentView.AttachmentUploadFinishListener {
                            override fun hasUploadFinishAttachment() {
                                updateTask(null, attachment)
                            }
                        }), false)
                    }
                })
            }

            override fun onCancel(view: BingAttachmentView) {
                newBingVM.stopAttachmentJob(view.bingViewId!!)
                removeAttachmentView(view)
            }

        }, object : OnBingAttachmentItemClickListener {
            override fun onItemClick(bingMediaFollow: BingMediaFollow, position: Int, view: BingAttachmentView?) {
                if(bingMediaFollow is BingAttachment){
                    if(bingMediaFollow.isImgType()){
                        showImageSwitchFragmentInAttach(bingMediaFollow)
                    }else{
                        showFileStatusFragmentInAttach("",bingMediaFollow as FileStatusInfo,view)
                    }
                }
            }
        })
        binding.vAttachmentLayout.addView(bingAttachmentView, RelativeLayout.LayoutParams(-1, -2))
        // Starts the upload. Each LiveData emission re-renders the view with the latest state, and
        // a finished upload triggers updateTask with no view, so the new attachment is included in
        // the request.
        newBingVM.addNewBingAttachment(mActivity, MutableLiveData<BingAttachment>().apply {
            value = bingUploadAttachment

            observe(viewLifecycleOwner) { attachment ->
                bingAttachmentView.setBingAttachmentView(attachment, arrayOf(object : BingAttachmentView.AttachmentUploadFinishListener {
                    override fun hasUploadFinishAttachment() {
                        updateTask(null, bingUploadAttachment)
                    }
                }), false)
            }
        })
    }

    private fun removeAttachmentView(view: BingAttachmentView) {
        // Matches by id. The view is removed even when no entry matches, and the placeholder is
        // then recomputed. The server task is not touched here.
        val bingMedia = bingMedias.firstOrNull { view.bingViewId == it.getId()}
        if (null != bingMedia) {
            bingMedias.remove(bingMedia)
        }

        binding.vAttachmentLayout.removeView(view)

        updateAddAttachmentStatus()
    }

    private val attachmentUploadLimit: Int
        get() = (ATTACHMENT_MAX - this.getAttachmentCount())

    /**
     * Only BingAttachment entries count towards ATTACHMENT_MAX; other BingMediaFollow entries are
     * ignored.
     */
    private fun getAttachmentCount(): Int {
        var attachmentSize: Int = 0
        for (bingMediaFollow in bingMedias) {
            if (bingMediaFollow is BingAttachment) {
                attachmentSize++
            }
        }
        return attachmentSize
    }

    /**
     * Sends a full task update built from the cached task and bingMedias. With view null, as after
     * an upload finishes, every BingAttachment is sent. With a view, as on a confirmed delete, the
     * entry with attachment.id is left out: for [a, b, c] with b deleted, [a, c] is sent, and b
     * and its view are removed only after the server returns a task.
     */
    internal fun updateTask(view: BingAttachmentView?,attachment: BingMediaFollow) {
        refreshData = true
        if (mTaskDetail == null) {
            return
        }
        var postTaskRequest = PostTaskRequest()
        postTaskRequest.topic = mTaskDetail?.topic
        postTaskRequest.description = mTaskDetail?.description
        postTaskRequest.priority = mTaskDetail?.priority
        assigneesList.clear()
        mTaskDetail?.assignees?.forEach { participant ->
            var memberUser = TaskSelectMember()
            // Every participant must have a participant id and a name, or the force-unwrap throws.
            memberUser.id = participant.id?.participant_id!!
            memberUser.name = participant.name!!
            memberUser.avatar = participant.avatar

            assigneesList.add(memberUser)
        }
        if (assigneesList.isNotEmpty()) {
            // Each participant list is set on the request only when it is non-empty, so an empty
            // role leaves that request field at its default.
            postTaskRequest.assignees = assigneesList
        }
        followerList.clear()
        mTaskDetail?.followers?.forEach { participant ->
            var memberUser = TaskSelectMember()
            memberUser.id = participant.id?.participant_id!!
            memberUser.name = participant.name!!
            memberUser.avatar = participant.avatar

            followerList.add(memberUser)
        }
        if (followerList.isNotEmpty()) {
            postTaskRequest.followers = followerList
        }

        collaboratorList.clear()
        mTaskDetail?.collaborators?.forEach { participant ->
            var memberUser = TaskSelectMember()
            memberUser.id = participant.id?.participant_id!!
            memberUser.name = participant.name!!
            memberUser.avatar = participant.avatar

            collaboratorList.add(memberUser)
        }
        if (collaboratorList.isNotEmpty()) {
            postTaskRequest.collaborators = collaboratorList
        }
        postTaskRequest.remindTrigger = mTaskDetail?.remindTrigger
        postTaskRequest.expire_time = mTaskDetail?.expire_time
        // The task's openness must be non-null.
        postTaskRequest.openness = mTaskDetail?.openness!!
        postTaskRequest.conversation = mTaskDetail?.conversation

        val attachments = ArrayList<BingAttachment>()
        bingMedias.forEach {
            // view is non-null only for a delete, so the id filter applies only then.
            if(view == null || attachment.getId() != it.getId()){
                if(it is BingAttachment){
                    attachments.add(it)
                }
            }
        }
        postTaskRequest.attachments = attachments

        AtworkUtil.hideInput(lifecycleActivity)

        // The loading dialog is shown here and handed to the view model together with the request.
        val updateTaskLoading = ProgressDialogHelper(lifecycleActivity)
        updateTaskLoading.show()

        taskCommonVM.updateTask(requireActivity(), mTaskDetail?.todo_id?.id!!, postTaskRequest, updateTaskLoading, object : TaskCommonVM.OnUpdateTaskListener {
            override fun updateTask(task: Task?) {
                // When no task comes back, nothing changes locally, so a view being deleted stays
                // on screen.
                if (task == null) {
                    return
                }
                // The cached task is replaced, so the next request is built from the state the
                // server returned.
                mTaskDetail = task
                if(view != null){
                    var bingMediaFollow = bingMedias.firstOrNull { view.bingViewId == it.getId()}
                    if (null != bingMediaFollow) {
                        bingMedias.remove(bingMediaFollow)
                    }
                    binding.vAttachmentLayout.removeView(view)
                }

                updateAddAttachmentStatus()
            }
        })

    }



    override fun onDestroy() {
        super.onDestroy()
        // Broadcasts ACTION_REFRESH_DATA locally only for an assigner after at least one
        // updateTask call.
        if (isAssigner && refreshData) {
            val bundle = Intent("ACTION_REFRESH_DATA")
            LocalBroadcastManager.getInstance(ctxApp).sendBroadcast(bundle)
        }
    }

    override fun applySkin() {
        super.applySkin()
        // Re-evaluates the empty placeholder when the skin is applied.
        this.updateAddAttachmentStatus()
    }

    fun updateAddAttachmentStatus() {
        // The placeholder is driven by bingMedias size, so it counts all entries, not only
        // BingAttachment ones.
        binding.layoutNoData.root.visibility = if (bingMedias.size == 0) View.VISIBLE else View.GONE
    }

    /**
     * Handles clicks on the views built by showTaskAttachments, with the same image and file split
     * used for added views.
     */
    override fun onItemClick(bingMediaFollow: BingMediaFollow, position: Int, view: BingAttachmentView?) {
        if(bingMediaFollow is BingAttachment){
            if(bingMediaFollow.isImgType()){
                showImageSwitchFragmentInAttach(bingMediaFollow)
            }else{
                showFileStatusFragmentInAttach("",bingMediaFollow as FileStatusInfo,view)
            }
        }
    }

    private fun showFileStatusFragmentInAttach(sessionId: String, fileStatusInfo: FileStatusInfo,view: BingAttachmentView?) {
        val dialogFragment = CommonFileStatusFragment()
        // Looks in the user's files directory for a file with the same name and size. When one is
        // found, the path is set to the directory path with the name appended, so the dialog can
        // use the local copy.
        val path = AtWorkDirUtils.getInstance().getFiles(LoginUserInfo.getInstance().getLoginUserUserName(mActivity))
        val fileDir = File(path)
        if (fileDir.exists()) {
            val files = fileDir.listFiles()
            files?.forEach {
                if (it.name == fileStatusInfo.name && it.length() == fileStatusInfo.size) {
                    fileStatusInfo.path = path + fileStatusInfo.name
                }
            }
        }
        dialogFragment.initBundle(sessionId, fileStatusInfo)
        // After the dialog updates the file data, the view is marked as downloaded if the file now
        // exists on disk.
        dialogFragment.setUpdateFileDataListener { fileData ->
            if(File(fileData.path).exists()){
                view?.setAsDownloaded()
            }
        }
        dialogFragment.show(childFragmentManager, "FILE_DIALOG")
    }

    /**
     * 展示图片预览-attach
     */
    private fun showImageSwitchFragmentInAttach(bingAttachment: BingAttachment) {
        // count becomes the index of the image whose deliveryId equals the attachment's keyId. For
        // images [x, y, z] with keyId matching y, count is 1; with a null keyId or no match, count
        // equals the list size.
        refreshImageAttachList()
        var count = 0
        for (imageChatMessage in ImageSwitchInChatActivity.sImageChatMessageList) {
            if (bingAttachment.keyId != null) {
                if (bingAttachment.keyId == imageChatMessage.deliveryId) {
                    break
                }
            }
            count++
        }

        val intent = Intent()
        intent.putExtra("image_count", count)
        intent.setClass(
                BaseApplicationLike.baseContext,
                ImageSwitchInChatActivity::class.java
        )
        startActivity(intent, false)
    }

    /**
     * 更新图片预览列表
     */
    private fun refreshImageAttachList() {
        // With no attachments the static list is not cleared, so it keeps whatever it held before.
        if (ListUtil.isEmpty(bingMedias)) {
            return
        }
        // Rebuilds the static list shared with ImageSwitchInChatActivity from the image
        // attachments only. Every entry in bingMedias is cast to BingAttachment.
        ImageSwitchInChatActivity.sImageChatMessageList.clear()

        for(bingMediaFollow in bingMedias){
            bingMediaFollow as BingAttachment
            if(bingMediaFollow.isImgType()){
                var imageChatMessage = ImageChatMessage()
                imageChatMessage.mBodyType = BodyType.Image
                imageChatMessage.deliveryId = bingMediaFollow.keyId
                imageChatMessage.mediaId = bingMediaFollow.attachmentMediaId
                imageChatMessage.isGif = bingMediaFollow.isGifType()
                ImageSwitchInChatActivity.sImageChatMessageList.add(imageChatMessage)
            }
        }
    }

    private fun showPop(){
        // The no-argument Handler posts on the current thread's looper. After 500 ms it opens the
        // add popup if bingMedias is still empty and the user is an assigner.
        val handle = Handler()
        handle.postDelayed({
            if(isAssigner && bingMedias.size == 0){
                addAttachment()
            }
        },500)
    }

    /**
     * Confirmation used by the views added in this fragment. Confirming removes the entry and the
     * view locally without a server update.
     */
    fun showDelAttachmentDialog(view: BingAttachmentView,fileName:String) {
        val confirmDialog = W6sAtworkAlertDialog(requireContext())
        confirmDialog.setDialogCancelable(true)
        confirmDialog.setType(W6sAtworkAlertDialog.Type.CLASSIC)
        confirmDialog.setTitleText(getString(R.string.task_confirm_del_attachment))
        confirmDialog.setContent("\"$fileName\"")
        confirmDialog.setBrightBtnText(R.string.ok)
        confirmDialog.setClickBrightColorListener {
            confirmDialog.dismiss()
            removeAttachmentView(view)
        }
        confirmDialog.setDeadBtnTextColor(ContextCompat.getColor(requireContext(), R.color.skin_secondary_text))
        confirmDialog.show()
    }
}
