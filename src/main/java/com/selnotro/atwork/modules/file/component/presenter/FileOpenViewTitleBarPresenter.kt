/*
 * Runs the title bar of a file-viewing screen. It sets the title and the "more" icon, sends back
 * clicks to the supplied backAction, and builds a pop-up menu of file actions. Which items appear
 * depends on domain settings and on openFileAction.intentType. A menu click is routed by matching
 * the clicked title against localized strings, and leads to forwarding, saving to the doc center
 * or dropbox, opening or sharing through other apps, file attributes, or deletion. The file is
 * taken from openFileAction in a fixed order (chat message, then fileData, then filePath). A
 * delete finishes later through the Handler, which broadcasts refresh intents and then calls
 * backAction.
 */
package com.selnotro.atwork.modules.file.component.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velbevan.workplus.module.file_share.FileShareAction
import com.velbevan.workplus.module.file_share.activity.FileShareActivity
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.velbevan.workplus.ui.component.popUpView.W6sPopUpView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import com.selnotro.atwork.infrastructure.model.dropbox.Dropbox
import com.selnotro.atwork.infrastructure.model.file.FileData
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.infrastructure.utils.encryption.EncryptCacheDisk
import com.selnotro.atwork.modules.chat.component.chat.extension.showFileAiPopup
import com.selnotro.atwork.modules.chat.service.ChatFilePermissionService
import com.selnotro.atwork.modules.doc_center.DocOpsActivity
import com.prirator.DocOpsSaveMode
import com.selnotro.atwork.modules.downLoad.component.DownLoadFileAttrDialog
import com.selnotro.atwork.modules.dropbox.activity.SaveToDropboxActivity
import com.selnotro.atwork.modules.file.component.IFileOpenViewTitleBarView
import com.selnotro.atwork.modules.file.dao.RecentFileDaoService
import com.selnotro.atwork.modules.file.model.OpenFileAction
import com.selnotro.atwork.modules.group.activity.TransferMessageActivity
import com.selnotro.atwork.modules.group.module.TransferMessageControlAction
import com.selnotro.atwork.modules.group.module.TransferMessageMode
import com.selnotro.atwork.modules.voip.utils.VoipHelper
import com.selnotro.atwork.utils.DisplayInfo
import com.selnotro.atwork.utils.ImageDisplayHelper
import com.selnotro.atwork.utils.IntentUtil
import com.selnotro.atwork.utils.OfficeHelper
import com.w6s.ctxApp
import java.util.Locale

/**
 * backAction serves two purposes: it runs when the back icon is pressed and again after a
 * confirmed delete succeeds.
 */
class FileOpenViewTitleBarPresenter constructor(val fileOpenViewTitleBarView: IFileOpenViewTitleBarView, val openFileAction: OpenFileAction, val backAction: () -> Unit) {

    /**
     * Taken from the title view and used for resources, dialogs and starting activities;
     * doCommandFileAttr needs it to be a FragmentActivity, and save-to-dropbox only launches when
     * it is an Activity.
     */
    private val context = fileOpenViewTitleBarView.tvTitle().context

    /**
     * Must run once after construction, because nothing is clickable until these listeners are
     * attached.
     */
    fun init() {

        fileOpenViewTitleBarView.tvTitle().setText(R.string.file_detail)
        // DisplayInfo carries both a bitmap resource and an icon-font glyph with its pixel size,
        // so ImageDisplayHelper can render the icon either way.
        val displayInfo = DisplayInfo().apply {
            iconRes = R.mipmap.icon_more_dark_horizontal
            iconfontRes = R.string.w6s_skin_icf_nav_dot_more
            sizePx = context.resources.getDimension(R.dimen.w6s_skin_icf_nav_dot_more).toInt()
        }
        ImageDisplayHelper.displayImage(fileOpenViewTitleBarView.ivMore(), displayInfo)
        // Visibility is decided only here, so a later expiry or settings change does not hide or
        // show the button until init runs again.
        shouldDisplayBtnMore()

        fileOpenViewTitleBarView.ivBack().setOnClickListener {
            backAction()
        }

        // An intentType of 3 gets the fuller menu that includes attributes and delete; every other
        // value gets the lighter menu.
        fileOpenViewTitleBarView.ivMore().setOnClickListener {
            if (3 != openFileAction.intentType) {
                handleMoreBtnClick()
            } else {
                handleMoreBtnWithFileDataClick()
            }
        }
    }

    /**
     * An intentType of 3 always shows the button and 2 always hides it; any other value hides it
     * when handleTransferAndCheckDropboxSave returns true. For example, intentType 1 with an
     * expired message gives GONE.
     */
    private fun shouldDisplayBtnMore() {
        if (3 == openFileAction.intentType) {
            fileOpenViewTitleBarView.ivMore().visibility = View.VISIBLE
            return
        }

        // Because of short-circuiting, intentType 2 never calls handleTransferAndCheckDropboxSave,
        // so no message is built for it.
        if (2 == openFileAction.intentType
            || handleTransferAndCheckDropboxSave()) {
            fileOpenViewTitleBarView.ivMore().visibility = View.GONE
        } else {
            fileOpenViewTitleBarView.ivMore().visibility = View.VISIBLE
        }

    }

    /**
     * Returns true, meaning hide, when the message has expired, or when transfer is disabled and
     * the session lacks dropbox-save permission. If the message is unexpired and transfer is
     * enabled, the result is false whatever the permission is.
     */
    private fun handleTransferAndCheckDropboxSave(): Boolean {
        // The message may be freshly built from fileData or a path, in which case expiredTime is
        // whatever that factory sets.
        if (TimeUtil.isOverdueDate(TimeUtil.getCurrentTimeInMillis(), getFileTransferChatMessage().expiredTime)) {
            return true
        }

        if (DomainSettingsManager.getInstance().handleChatFileTransferEnabled()) {
            return false
        }

        return !ChatFilePermissionService.checkDropboxSave(openFileAction.sessionId)
    }

    /**
     * Builds the menu for intentType 3. The numbers passed with the items are fixed: forward 0,
     * doc center 1, email 2, attributes 3, delete 4, open 5, share 6. They stay the same even when
     * optional items are left out, and attributes and delete are always added.
     */
    private fun handleMoreBtnWithFileDataClick() {
        val popUpView = W6sPopUpView(context)
        if (DomainSettingsManager.getInstance().handleChatFileTransferEnabled()) {
            popUpView.addPopItem(-1, R.string.forwarding_item, 0)
        }

        if (!DomainSettingsManager.getInstance().disableVolume()) {
            popUpView.addPopItem(-1, R.string.save_to_doc_center, 1)
        }

        if (DomainSettingsManager.getInstance().handleEmailSettingsFeature()) {
            popUpView.addPopItem(-1, R.string.send_email, 2)
        }

        popUpView.addPopItem(-1, R.string.file_attr, 3)
        popUpView.addPopItem(-1, R.string.delete, 4)

        if (DomainSettingsManager.getInstance().handleChatFileExternalOpenEnabled()) {
            popUpView.addPopItem(-1, R.string.open_by_other_app, 5)
        }

        if (DomainSettingsManager.getInstance().handleChatFileExternalOpenEnabled()) {
            popUpView.addPopItem(-1, R.string.share_by_other_app, 6)
        }

        // Dispatch compares the clicked title text and ignores pos, so the numbers given to
        // addPopItem have no effect on which branch runs.
        popUpView.setPopItemOnClickListener(object : W6sPopUpView.PopItemOnClickListener{
            override fun click(title: String?, pos: Int) {
                if (title == context.resources.getString(R.string.forwarding_item)) {
                    val list: MutableList<ChatPostMessage> = mutableListOf()

                    val fileTransferChatMessage = getFileTransferChatMessage()

                    // Before forwarding, expiredTime on the message is overwritten. With the
                    // expiry feature on and chatFileExpiredDay = 7, it becomes the time seven days
                    // from now; otherwise it is -1. This changes openFileAction's own message
                    // whenever that message is present.
                    fileTransferChatMessage.expiredTime = if (DomainSettingsManager.getInstance().handleChatFileExpiredFeature()) {
                        TimeUtil.getTimeInMillisDaysAfter(DomainSettingsManager.getInstance().chatFileExpiredDay)
                    } else {
                        -1L
                    }

                    list.add(fileTransferChatMessage)
                    val transferMessageControlAction = TransferMessageControlAction()
                    transferMessageControlAction.sendMessageList = list
                    // This menu sends with SEND mode; the lighter menu uses FORWARD.
                    transferMessageControlAction.sendMode = TransferMessageMode.SEND
                    val intent = TransferMessageActivity.getIntent(ctxApp, transferMessageControlAction)
                    context.startActivity(intent)
                    return
                } else if (title == context.resources.getString(R.string.save_to_dropbox)) {
                    val fileTransferChatMessage = getFileTransferChatMessage()
                    val dropbox: Dropbox = Dropbox.convertFromChatPostMessage(context, fileTransferChatMessage)
                    val intent: Intent = SaveToDropboxActivity.getIntent(context, dropbox, fileTransferChatMessage)

                    // The save screen is started for result with request code 273, and only when
                    // context is an Activity; otherwise the click does nothing.
                    if (context is Activity) {
                        context.startActivityForResult(intent, 273)
                    }
                    return
                } else if (title == context.resources.getString(R.string.save_to_doc_center)) {
                    val fileTransferChatMessage = getFileTransferChatMessage()

                    DocOpsActivity.startActivity(context, fileTransferChatMessage, DocOpsSaveMode)
                    return
                } else if (title == context.resources.getString(R.string.file_attr)) {
                    doCommandFileAttr()
                    return
                } else if (title == context.resources.getString(R.string.delete)) {
                    deleteFile()
                    return
                } else if (title == context.resources.getString(R.string.open_by_other_app)) {
                    openFileByOther()
                    return
                } else if (title == context.resources.getString(R.string.share_by_other_app)) {
                    shareFileToOthers()
                    return
                } else if (title == context.resources.getString(R.string.share)) {
                    shareFile()
                    return
                }

                // This line is reached only when no title matched, because every handled branch
                // returns before it.
                popUpView.dismiss()
            }
        })
        popUpView.popBelow(fileOpenViewTitleBarView.ivMore())
    }

    /**
     * Builds the lighter menu, where the numbers shift with file AI. With AI present the sequence
     * is forward 0, doc center 1, AI 2, open 3, share 4; without AI, open takes 2 and share takes
     * 3.
     */
    private fun handleMoreBtnClick() {
        val popUpView = W6sPopUpView(context)

        if (DomainSettingsManager.getInstance().handleChatFileTransferEnabled()) {
            popUpView.addPopItem(-1, R.string.forwarding_item, 0)
        }

        if (!DomainSettingsManager.getInstance().disableVolume()) {
            popUpView.addPopItem(-1, R.string.save_to_doc_center, 1)
        }

        var hasFileAI = false
        // The name check may use a message built from fileData or filePath, but the mediaId check
        // reads only openFileAction.fileTransferChatMessage. If that field is null, the AI item
        // never appears.
        if (OfficeHelper.isFileAiSupport(getFileTransferChatMessage().name) && !openFileAction.fileTransferChatMessage?.mediaId.isNullOrEmpty() ) {
            popUpView.addPopItem(-1, R.string.file_ai_check, 2)
            hasFileAI = true
        }

        if (DomainSettingsManager.getInstance().handleChatFileExternalOpenEnabled()) {
            popUpView.addPopItem(-1, R.string.open_by_other_app, if (hasFileAI) 3 else 2)
        }

        if (DomainSettingsManager.getInstance().handleChatFileExternalOpenEnabled()) {
            popUpView.addPopItem(-1, R.string.share_by_other_app, if (hasFileAI) 4 else 3)
        }

        popUpView.setPopItemOnClickListener(object : W6sPopUpView.PopItemOnClickListener{
            override fun click(title: String?, pos: Int) {
                if (title == context.resources.getString(R.string.forwarding_item)) {
                    val list: MutableList<ChatPostMessage> = mutableListOf()

                    list.add(getFileTransferChatMessage())
                    val transferMessageControlAction = TransferMessageControlAction()
                    transferMessageControlAction.sendMessageList = list
                    // This path uses FORWARD mode and, unlike the other menu, leaves expiredTime
                    // untouched.
                    transferMessageControlAction.sendMode = TransferMessageMode.FORWARD
                    val intent = TransferMessageActivity.getIntent(ctxApp, transferMessageControlAction)
                    context.startActivity(intent)
                } else if (title == context.resources.getString(R.string.save_to_doc_center)) {
                    // A dropbox carried by openFileAction takes priority: SaveToDropboxActivity
                    // opens with no message and not for result. Without a dropbox, DocOpsActivity
                    // gets openFileAction.fileTransferChatMessage directly, and that value may be
                    // null.
                    val dropbox: Dropbox? = openFileAction.dropbox

                    if (dropbox != null) {
                        context.startActivity(SaveToDropboxActivity.getIntent(context, dropbox, null))
                        return
                    }

                    DocOpsActivity.startActivity(context, openFileAction.fileTransferChatMessage, DocOpsSaveMode)
                } else if (title == context.resources.getString(R.string.open_by_other_app)) {
                    openFileByOther()
                } else if (title == context.resources.getString(R.string.file_ai_check)) {
                    showFileAiPopup(fileOpenViewTitleBarView.fragment, getFileTransferChatMessage(), "file")
                } else if (title == context.getString(R.string.share_by_other_app)) {
                    shareFileToOthers()
                }

                // Every click in this menu, handled or not, reaches this dismiss.
                popUpView.dismiss()
            }
        })
        popUpView.popBelow(fileOpenViewTitleBarView.ivMore())
    }

    /**
     * The checks run in order: an empty path shows an error toast, an .apk (case-insensitive,
     * default locale) is installed, and audio or video is refused during a VoIP call. Anything
     * else is opened through a preview intent that carries the file type string. Because the apk
     * check comes first, an apk still installs during a call.
     */
    fun openFileByOther(){
        val fileData = getFileData()
        if (fileData.filePath.isNullOrEmpty()) {
            // 拿不到源文件的情况
            AtworkToast.showResToast(R.string.error_happened)
            return
        }

        if(fileData.filePath.lowercase(Locale.getDefault()).endsWith(".apk")) {
            installApk(fileData.filePath)
            return
        }

        // 通话中不允许打开音视频文件
        if (VoipHelper.isHandlingVoipCall() && (FileData.FileType.File_Audio == fileData.fileType || FileData.FileType.File_Video == fileData.fileType)) {
            AtworkToast.showResToast(R.string.alert_is_handling_voip_meeting_click_voip)
            return
        }

        // The callback receives the path resolved by EncryptCacheDisk, and that path, not
        // fileData.filePath, is what the intent opens.
        EncryptCacheDisk.getInstance().getOriginalFilePathAndCheck(fileData.filePath, false) {
            IntentUtil.previewIntent(context, it, fileData.fileType.fileType)
        }
    }

    /**
     * Uses the same empty-path guard as openFileByOther but skips the apk and VoIP checks, so any
     * file type can be shared at any time.
     */
    fun shareFileToOthers() {
        val fileData = getFileData()
        if (fileData.filePath.isNullOrEmpty()) {
            // 拿不到源文件的情况
            AtworkToast.showResToast(R.string.error_happened)
            return
        }

        EncryptCacheDisk.getInstance().getOriginalFilePathAndCheck(fileData.filePath, false) {
            IntentUtil.shareIntent(context, it)
        }
    }

    /**
     * Resolves the path through EncryptCacheDisk before installing, in the same way that opening
     * and sharing do.
     */
    private fun installApk(filePath: String) {
        EncryptCacheDisk.getInstance().getOriginalFilePathAndCheck(filePath, false) {
            IntentUtil.installApk(context, it)
        }
    }


    /**
     * Throws ClassCastException if context is not a FragmentActivity. openFileAction.fileData,
     * which may be null, is passed to setData, and the dialog is shown under the "download_attr"
     * tag.
     */
    fun doCommandFileAttr() {
        val supportFragmentManager = (context as FragmentActivity).supportFragmentManager

        val newInstance = DownLoadFileAttrDialog()
        newInstance.arguments = newInstance.setData(openFileAction.fileData)
        newInstance.show(supportFragmentManager, "download_attr")
    }

    /**
     * Cancel only dismisses the dialog. Confirm starts the delete with this presenter's handler,
     * mediaId and filePath, either of which may be null, and does not dismiss the dialog itself.
     */
    fun deleteFile() {
        val dialog = AtworkAlertDialog(context)
        dialog.setTitleText(R.string.delete_file)
        dialog.setContent(R.string.delete_file_tip)
        dialog.setBrightBtnText(R.string.ok)
        dialog.setDeadBtnText(R.string.cancel)
        dialog.setClickDeadColorListener {
            dialog.dismiss()
        }
        dialog.setClickBrightColorListener {
            RecentFileDaoService.getInstance().deleteDownloadFileByFileId(handler, openFileAction.fileData?.mediaId, openFileAction.fileData?.filePath)
        }

        dialog.show()
    }

    /**
     * Shares by media id: type "file_id", user source, the configured domain and the logged-in
     * user; fileId is null when fileData is null.
     */
    fun shareFile() {
        val fileShareAction = FileShareAction()
        fileShareAction.domainId = AtworkConfig.DOMAIN_ID
        fileShareAction.opsId = LoginUserInfo.getInstance().getLoginUserId(context)
        fileShareAction.type = "file_id"
        fileShareAction.sourceType = Dropbox.SourceType.User
        fileShareAction.fileId = openFileAction.fileData?.mediaId

        FileShareActivity.startActivity(context, fileShareAction)
    }

    /**
     * A no-argument Handler binds to the looper of the thread that builds the presenter, so
     * handleMessage runs on that thread. Only what == RecentFileDaoService.MSG_DOWNLOAD_FILE_DELETED
     * is acted on.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // 文件删除成功后刷新下载列表并返回
            if (msg.what == RecentFileDaoService.MSG_DOWNLOAD_FILE_DELETED) {
                sendBroadCast()
                backAction()
            }
        }
    }

    /**
     * Both broadcasts go through the application-wide LocalBroadcastManager, so only receivers
     * registered there for these exact action strings refresh.
     */
    private fun sendBroadCast() {
        val m = LocalBroadcastManager.getInstance(ctxApp)
        val intent = Intent("REFRESH_DOWN_LOAD_VIEW_PAGER")
        m.sendBroadcast(intent)

        val file = LocalBroadcastManager.getInstance(ctxApp)
        val intent2 = Intent("REFRESH_DOWN_LOAD_FILE_LIST")
        file.sendBroadcast(intent2)
    }

    /**
     * Prefers the fileData carried by openFileAction and falls back to parsing
     * openFileAction.filePath.
     */
    private fun getFileData(): FileData {
        openFileAction.fileData?.let {
            return it
        }

        return FileData.fromPath(openFileAction.filePath)
    }

    /**
     * Looks for a source in order: the carried chat message, then a message built from fileData,
     * then one built from filePath. Only the first case returns an object shared with
     * openFileAction.
     */
    private fun getFileTransferChatMessage(): FileTransferChatMessage {
        openFileAction.fileTransferChatMessage?.let {
            return it
        }

        openFileAction.fileData?.let {
            return FileTransferChatMessage.getFileTransferChatMessageFromFileData(it)
        }

        return FileTransferChatMessage.getFileTransferChatMessageFromPath(openFileAction.filePath)
    }
}
