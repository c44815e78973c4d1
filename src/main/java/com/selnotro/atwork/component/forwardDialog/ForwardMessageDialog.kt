/*
 * Builds a full-screen dialog that confirms forwarding one or more chat messages to chosen
 * recipients. It shows who will receive them, previews the messages and takes an optional extra
 * note before sending. The constructor inflates the layout, styles the window, fills two contact
 * adapters and wires the click listeners. Callers must then call showPreviewMessageUI, because the
 * constructor leaves the header and message preview empty. One message gets a type-specific
 * preview that opens a matching viewer when tapped, while several are bundled into one entry that
 * uploads as a multipart message on tap. Send passes the messages, recipients and note to
 * SelectToHandleActionService.
 */
package com.selnotro.atwork.component.forwardDialog

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.module.chat.activity.ShowLocationActivity
import com.velbevan.workplus.module.contact.adapter.CheckSelectedContactAdapter
import com.velbevan.workplus.module.contact.component.SelectedContactAdapter
import com.velbevan.workplus.module.sticker.activity.StickerViewActivity
import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.DialogForwardMessageBinding
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.model.file.FileData
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.DocChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MicroVideoChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MultipartChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RichTextChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.StickerChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoImageChatMessage
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.statusbar.StatusBarUtil
import com.selnotro.atwork.manager.UserManager
import com.selnotro.atwork.modules.app.route.UrlRouteHelper
import com.selnotro.atwork.modules.chat.activity.MsgContentDetailActivity
import com.selnotro.atwork.modules.chat.activity.MultiPartDetailActivity
import com.selnotro.atwork.modules.chat.fragment.FileStatusFragment
import com.selnotro.atwork.modules.chat.util.MultipartMsgHelper
import com.selnotro.atwork.modules.chat.util.ShareMsgHelper
import com.selnotro.atwork.modules.contact.activity.PersonalInfoActivity
import com.selnotro.atwork.modules.group.module.TransferMessageControlAction
import com.selnotro.atwork.modules.group.service.SelectToHandleActionService
import com.selnotro.atwork.modules.image.activity.ImageSwitchInChatActivity
import com.selnotro.atwork.utils.AtworkUtil
import com.w6s.getCtxApp
import com.yanzhenjie.permission.AndPermission
import java.util.UUID

/**
 * The translucent no-title theme, together with the window setup in setDialogTheme, lets the
 * dialog cover the whole screen above the host activity.
 */
class ForwardMessageDialog(val act: FragmentActivity, val contactList: List<ShowListItem>, val handleAction: TransferMessageControlAction?): Dialog(act, android.R.style.Theme_Translucent_NoTitleBar) {

    /**
     * init reads binding only after setContentView has run, so the views it binds to already
     * exist.
     */
    val binding by binding(DialogForwardMessageBinding::bind)

    init {
        val rootView = View.inflate(act, R.layout.dialog_forward_message, null)
        setContentView(rootView)
        // ADJUST_PAN pans the window instead of resizing it, which keeps the extra-message field
        // visible above the keyboard. STATE_VISIBLE asks for the keyboard to show when the dialog
        // takes focus.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        setDialogTheme(rootView)

        // When the action will create a discussion, the strip shows one new Discussion entry
        // instead of the individual contacts, since all recipients end up in one group chat.
        // Tapping an item expands the full avatar list only for two or more contacts outside
        // discussion mode, the same rule the header click applies.
        binding.rvSelectContacts.adapter = SelectedContactAdapter(act, if (handleAction?.isNeedCreateDiscussion() == true)  {
            ListUtil.makeSingleList(Discussion())
        }else {
            contactList
        }).apply {
            setOnItemClickListener { _, v, position ->
                if(contactList.isNotEmpty()&&contactList.size!=1&&handleAction?.isNeedCreateDiscussion() != true){
                    binding.rlAvatarListView.visibility= View.VISIBLE
                }
            }
        }

        // The expanded avatar list uses the same source choice as the strip above, so both views
        // agree on whether one discussion or each contact is listed.
        binding.rlContacts.adapter = CheckSelectedContactAdapter(act,if(handleAction?.isNeedCreateDiscussion()==true){
            ListUtil.makeSingleList(Discussion())
        }else{
            contactList
        }, null)

        registerListener()
    }

    private fun showPreviewHeader() {

        // The arrow hints that the header expands into the full list, so it appears only when
        // there is more than one recipient.
        binding.ivArrow.visibility = if (contactList.size> 1) View.VISIBLE else View.GONE
        binding.tvContactName.text = getShowName()
    }

    /**
     * Only a single recipient gets a name. If that recipient's id is the logged-in user's own id,
     * the message goes to the file transfer chat and its localized label is shown; otherwise the
     * item's title is used. Any other count returns an empty string and leaves the name blank.
     */
    private fun getShowName(): String {
        if (contactList.size == 1) {
            return if (LoginUserInfo.getInstance().getLoginUserId(getCtxApp()) == contactList[0].id) {
                val string = getCtxApp().getString(R.string.file_transfer)
                string
            } else {
                contactList[0].title
            }
        }
        return ""
    }

    /**
     * In discussion mode the header joins titles with trailing commas, and index<=3 keeps at most
     * the first four. For example, contacts A, B, C, D and E give "A,B,C,D,". The arrow is hidden
     * because the avatar list never opens in this mode.
     */
    fun showPreviewMessageUI(activity: Activity) {
        if(handleAction?.isNeedCreateDiscussion() == true){
            var s=""
            contactList.forEachIndexed { index, showListItem ->
                if(index<=3)
                    s +=showListItem.title+","
            }
            binding.tvContactName.text=s
            binding.ivArrow.visibility=View.GONE
        }else{
            showPreviewHeader()
        }

        showForwardMessage(activity)
    }

    private fun showForwardMessage(activity: Activity) {

        // Exactly one message gets a type-specific preview. Zero messages, several messages or a
        // null list all fall through to the bundled preview.
        if (handleAction?.sendMessageList?.size == 1) {
            showSingleForwardMsg(activity, handleAction!!.sendMessageList!![0])
        } else {
            showCompatMsgs(handleAction?.sendMessageList)
        }
    }

    private fun registerListener()  {
        binding.rlHeaderView.setOnClickListener {

            if(contactList.isNotEmpty()&&contactList.size!=1&&handleAction?.isNeedCreateDiscussion() != true){
                binding.rlAvatarListView.visibility= View.VISIBLE
            }
        }

        // Back only collapses the expanded avatar list and leaves the dialog open.
        binding.ivBack.setOnClickListener{
            binding.rlAvatarListView.visibility = View.GONE
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        // With several contacts and the discussion flag set, the service creates a discussion
        // before sending. It takes the federation path, with the action's serial number, when the
        // action is in a federation context. Otherwise the messages go straight to each contact; a
        // single contact always takes this direct path, even with the flag set. The extra note is
        // read when Send is clicked, so the latest typed text is used.
        binding.tvSend.setOnClickListener {
            if(contactList.size > 1&&handleAction?.isNeedCreateDiscussion() == true){

                if(handleAction.isContextFederation) {
                    SelectToHandleActionService.createFederationDiscussionOrSendMessage(act,handleAction.federationSerialNo!!, handleAction.sendMessageList!!,contactList, binding.etAdditionMsg.text.toString())
                }else{
                    SelectToHandleActionService.createDiscussionOrSendMessage(act, handleAction.sendMessageList!!,contactList, binding.etAdditionMsg.text.toString())
                }
            }else{
                SelectToHandleActionService.sendMessage(act, handleAction!!.sendMessageList!!, contactList, binding.etAdditionMsg.text.toString())
            }
        }
    }


    private fun showSingleForwardMsg(activity: Activity, chatPostMessage: ChatPostMessage) {
        // Images and stickers share the image preview, while micro videos, rich text and documents
        // each get their own view. Every other type falls back to the text preview. forwardMsg
        // fills the chosen view before it is appended to llMsgPreviewView.
        val layout = when(chatPostMessage) {
            is ImageChatMessage, is StickerChatMessage -> {
                ForwardImageView(act)
            }

            is MicroVideoChatMessage -> {
                ForwardVideoView(act)
            }
            is RichTextChatMessage -> {
                ForwardRichTextView(act)
            }

            is DocChatMessage -> ForwardDocView(act)

            else -> {
                ForwardTextView(act)
            }
        }.apply {
            forwardMsg(chatPostMessage)
            setOnClickListener {
                // Document previews ignore taps; every other type opens the viewer chosen by
                // onMessagePreview.
                if (chatPostMessage is DocChatMessage) {
                    return@setOnClickListener
                }

                onMessagePreview(activity, chatPostMessage)
            }
        }

        binding.llMsgPreviewView.addView(layout)
    }

    /**
     * 无法直接按照文本的方式转发出去的消息
     * 这时候需要捆绑
     */
    fun showCompatMsgs(messages: List<ChatPostMessage>?) {

        val layout = ForwardTextView(act).apply {
            // Passes the message count to the text preview, or 1 when the list is null.
            showCompatMessages(messages?.size ?: 1)

            setOnClickListener {
                // A fresh MultipartChatMessage wrapping the whole list is built on every tap, so
                // it carries no uploaded file yet and must go through uploadMultiMessage before it
                // can be opened.
                val multipartChatMessage: MultipartChatMessage = MultipartChatMessage.Builder().apply {
                    setContext(BaseApplicationLike.baseContext)
                    setMsgList(messages)
                }.build()

                uploadMultiMessage(multipartChatMessage)
            }
        }

        binding.llMsgPreviewView.addView(layout)
    }

    /**
     * On success the uploaded message goes back into showMultipart, which opens the detail screen
     * once the message has a file id and uploads again if it does not. Any failure shows a failure
     * toast, except error code -99, which is ignored silently.
     */
    private fun uploadMultiMessage(multipartChatMessage: MultipartChatMessage) {
        MultipartMsgHelper.doUploadMultiPartFile(act, multipartChatMessage, handleAction?.sourceSession,
                object : MultipartMsgHelper.OnMessageFileUploadedListener {
                    override fun onSuccess(multipartChatMessage: MultipartChatMessage) {
                        showMultipart(multipartChatMessage)
                    }

                    override fun onError(errorCode: Int, errorMsg: String) {
                        if (-99 != errorCode) {
                            AtworkToast.sendToastDependOnActivity(R.string.favorite_fail)
                        }
                    }
                })
    }

    /**
     * Top gravity, an empty ColorDrawable background and a match-parent layout make the window
     * fill the screen without the default dialog frame or dimmed margins.
     */
    private fun setDialogTheme(rootView: View) {
        window?.setGravity(Gravity.TOP)
        window?.setBackgroundDrawable(ColorDrawable())
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        changeStatusBar(rootView)
        changeNavigationBarColor()
    }

    private fun changeStatusBar(rootView: View) {
        // Starts from the dialog's own decor flags but prefers those of the host activity, so the
        // status bar matches the screen underneath. If no flags can be read because the window is
        // null, the status bar is left unchanged.
        var systemUi = window?.decorView?.systemUiVisibility

        val context = rootView.context
        if (context is Activity) {
            systemUi = context.window.decorView.systemUiVisibility
        }

        systemUi?.let {
            StatusBarUtil.setFullScreenTransparent(window, it)
        }
    }

    private fun changeNavigationBarColor() {
        StatusBarUtil.setNavigationBarColor(window, ContextCompat.getColor(act, R.color.transparent_70))
    }

    /**
     * Chooses the viewer by the concrete message type. Types not listed here, such as rich text,
     * open nothing when tapped.
     */
    private fun onMessagePreview(activity: Activity, chatPostMessage: ChatPostMessage) {
        when {
            chatPostMessage is TextChatMessage -> {
                act.startActivity(MsgContentDetailActivity.getIntent(act, chatPostMessage))
            }

            chatPostMessage is ImageChatMessage ||  chatPostMessage is MicroVideoChatMessage || chatPostMessage is AnnoImageChatMessage -> {
                showImageOrVideo(chatPostMessage)
            }

            chatPostMessage is StickerChatMessage -> {
                showSticker(chatPostMessage)
            }

            chatPostMessage is FileTransferChatMessage -> {
                showFile(chatPostMessage)
            }
            chatPostMessage is MultipartChatMessage -> {
                showMultipart(chatPostMessage)
            }
            chatPostMessage is ShareChatMessage -> {
                showShareMessage(activity, chatPostMessage)
            }
            else -> {
            }
        }
    }


    /**
     * The image viewer reads its items from the shared static sImageChatMessageList, so the list
     * is cleared and refilled before the activity starts, discarding anything left from an earlier
     * view. An annotated image message contributes all the image messages it contains; any other
     * message contributes only itself. The extras start the viewer at position 0 and hide its
     * index display.
     */
    private fun showImageOrVideo(message: ChatPostMessage) {

        ImageSwitchInChatActivity.sImageChatMessageList.clear()

        if (message is AnnoImageChatMessage) {
            ImageSwitchInChatActivity.sImageChatMessageList.addAll(message.imageContentInfoMessages)

            ImageSwitchInChatActivity.sImageChatMessageList.sort()
        } else {
            val list = arrayListOf<ChatPostMessage>()
            list.add(message)
            ImageSwitchInChatActivity.sImageChatMessageList.addAll(list)
        }
        ImageSwitchInChatActivity.sImageChatMessageList.sort()

        val intent = Intent()
        intent.putExtra("image_count", 0)
        intent.putExtra("DATA_HIDE_INDEX_POS_UI", true)
        intent.setClass(BaseApplicationLike.baseContext, ImageSwitchInChatActivity::class.java)
        act.startActivity(intent)
    }

    private fun showSticker(stickerChatMessage: StickerChatMessage) {
        val intent = StickerViewActivity.getIntent(act, stickerChatMessage)
        act.startActivity(intent)
    }

    private fun showFile(fileTransferChatMessage: FileTransferChatMessage) {

        // Image and GIF files open in the image viewer like chat images; any other file type opens
        // in a FileStatusFragment dialog.
        if (fileTransferChatMessage.fileType == FileData.FileType.File_Image || fileTransferChatMessage.fileType == FileData.FileType.File_Gif) {
            showImageOrVideo(fileTransferChatMessage)
        } else {
            showFileFragment(fileTransferChatMessage)
        }
    }

    private fun showMultipart(chatPostMessage: MultipartChatMessage) {
        // A multipart message without a file id has not been uploaded yet, so it is uploaded
        // first. The success callback then brings it back here to open the detail screen.
        if (TextUtils.isEmpty(chatPostMessage.mFileId)) {
            uploadMultiMessage(chatPostMessage)
        } else {
            val intent = MultiPartDetailActivity.getIntent(act, chatPostMessage, false)
            act.startActivity(intent)
        }
    }

    private fun showShareMessage(activity: Activity, shareChatMessage: ShareChatMessage) {
        // Share messages that match none of these kinds open nothing.
        when {
            shareChatMessage.isLocationType() -> {
                showLocation(shareChatMessage)
            }
            shareChatMessage.isBusinessCardType() -> {
                showUserInfo(shareChatMessage)
            }

            shareChatMessage.isShareLinkType() -> {
                showShareLink(activity, shareChatMessage)
            }

            shareChatMessage.isOrgInviteType() -> {
                showOrgInvite(shareChatMessage)
            }
        }
    }


    private fun showFileFragment(fileTransferChatMessage: FileTransferChatMessage) {
        FileStatusFragment().apply {
            // The fragment receives a new random UUID string and the message before it is shown
            // under the tag FILE_DIALOG on the activity's fragment manager.
            initBundle(UUID.randomUUID().toString(), fileTransferChatMessage, null, 1)
            show(act.supportFragmentManager, "FILE_DIALOG")
        }
    }

    private fun showLocation(shareChatMessage: ShareChatMessage) {
        // The map viewer needs fine-location permission. If the permission is denied, the alert
        // built by AtworkUtil for that permission is shown. Once it is granted,
        // ShowLocationActivity starts with the location body stored under "share_message" in
        // chatBody.
        AndPermission.with(act)
                .runtime()
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .onDenied {
                    val alertDialog = AtworkUtil.getAuthSettingAlert(act, Manifest.permission.ACCESS_FINE_LOCATION)
                    alertDialog.setOnDismissListener {  }
                    alertDialog.show()
                }
                .onGranted {
                    ShowLocationActivity.startActivity(act, UUID.randomUUID().toString(), shareChatMessage, shareChatMessage.chatBody.get("share_message") as ShareChatMessage.LocationBody)
                }.start()
    }


    private fun showUserInfo(shareChatMessage: ShareChatMessage) {

        // Prefers the locally stored user. If none is found, a minimal User is built from the
        // card's id, avatar, name and domain so the profile screen can still open.
        var user = UserManager.getInstance().queryLocalUser(shareChatMessage.content.mShareUserId)

        if (user == null) {
            user = User().apply {
                mUserId = shareChatMessage.content.mShareUserId
                mAvatar = shareChatMessage.content.mShareUserAvatar
                mName = shareChatMessage.content.businessCardName
                mDomainId = shareChatMessage.content.mShareDomainId
            }
        }

        act.startActivity(PersonalInfoActivity.getIntent(act, user))
    }

    private fun showShareLink(activity: Activity, shareChatMessage: ShareChatMessage) {
        // Video links go through the app's URL router to the environment's video channel address,
        // adding appId, videoId and entryType=detail as query parameters. All other links are
        // handled by ShareMsgHelper.jumpLinkShare.
        if (shareChatMessage.isVideoAttr()) {

            //urlRouter
            UrlRouteHelper.routeUrl(activity, Uri.parse(DomainSettingsManager.getInstance().getEnvValue("APP_VIDEO_CHANNEL_URL") + "?appId=" + shareChatMessage.mLinkShareAttribute.mAppId + "&videoId=" + shareChatMessage.mLinkShareAttribute.mVideoId + "&entryType=detail"))
        } else {
            ShareMsgHelper.jumpLinkShare(act, shareChatMessage)
        }

    }

    private fun showOrgInvite(shareChatMessage: ShareChatMessage) {
        ShareMsgHelper.jumpOrgInvite(act, shareChatMessage)
    }
}
