/*
 * Shows the chat messages packed inside one merged message so the user can look through them and
 * pick what to share, and opens the right viewer when one is tapped. After the view is created,
 * initData reads the media id, the translation language and the session from the arguments. initUI
 * then binds the adapter to the field chatPostMessageList and starts MultipartMsgHelper.loadData,
 * whose success callback fills that same list and refreshes the adapter. Taps are dispatched by
 * message type, and quoted messages by the type they quote. Voice items flip the message's playing
 * flag between the play and stop paths, while image taps rebuild the static list in
 * ImageSwitchInChatActivity before that activity is launched.
 */
package com.selnotro.atwork.modules.chat.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velbevan.workplus.module.chat.activity.ShowLocationActivity
import com.velbevan.workplus.module.sticker.activity.StickerViewActivity
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.upload.MediaCenterNetManager
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MicroVideoChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MultipartChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.StickerChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceMedia
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoImageChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage
import com.selnotro.atwork.infrastructure.newmessage.post.event.UndoEventMessage
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.infrastructure.utils.ViewUtil
import com.selnotro.atwork.manager.UserManager
import com.selnotro.atwork.modules.bing.listener.VoicePlayListener
import com.selnotro.atwork.modules.chat.activity.MultiPartDetailActivity
import com.selnotro.atwork.modules.chat.adapter.MultipartMessageAdapterV2
import com.selnotro.atwork.modules.chat.component.multipart.item.MultipartMessageDetailVoiceView
import com.selnotro.atwork.modules.chat.component.multipart.item.reference.MultipartMessageDetailReferenceVoiceView
import com.selnotro.atwork.modules.chat.presenter.VoiceChatViewRefreshUIPresenter
import com.selnotro.atwork.modules.chat.util.AudioRecord
import com.selnotro.atwork.modules.chat.util.MultipartMsgHelper
import com.selnotro.atwork.modules.chat.util.ShareMsgHelper
import com.selnotro.atwork.modules.contact.route.routePersonalInfoFromUser
import com.selnotro.atwork.modules.image.activity.ImageSwitchInChatActivity
import com.selnotro.atwork.modules.voip.utils.VoipHelper
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.ChatMessageHelper
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.w6s.ctxApp

import java.util.Collections

class SelectShareMessageDetailFragment : BackHandledFragment() {
    private lateinit var ivBack: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var ivForwards: ImageView
    private lateinit var rvList: RecyclerView
    private lateinit var rlTimeline: RelativeLayout
    private lateinit var tvTimeline: TextView
    private lateinit var llRoot: LinearLayout
    /**
     * Filled from the "MERGE_MESSAGE_ID" argument in initData and passed to loadData as the id of
     * the merged message; it stays null if the argument is absent.
     */
    private var mergeMessageMediaId: String? = null
    /**
     * The adapter holds this same list instance, so appending to it and calling
     * notifyDataSetChanged is all it takes to redraw. The list is also the source that
     * refreshImageChatMessageList filters.
     */
    private val chatPostMessageList = mutableListOf<ChatPostMessage>()
    private var multipartMessageAdapter: MultipartMessageAdapterV2? = null
    private var progressDialogHelper: ProgressDialogHelper? = null

    private var session: Session? = null

    /**
     * Starts as an empty string, but initData replaces it with the "DATA_TRANSLATE_LANGUAGE"
     * argument, which may be null. initRecycleView then hands it to the adapter.
     */
    private var strTranslationShortName: String? = ""

    /**
     * Does nothing until initRecycleView has created the adapter.
     */
    fun refreshListAdapter() {
        if (multipartMessageAdapter != null) {
            multipartMessageAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_multipart_detail, container, false)
    }

    /**
     * initData has to run before initUI, because initUI passes mergeMessageMediaId and
     * strTranslationShortName on to the loader and the adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initUI()
        registerListener()
    }

    /**
     * Any playing voice clip is stopped before the page finishes, so audio does not keep going
     * after the list is gone.
     */
    override fun onBackPressed(): Boolean {
        AudioRecord.stopPlaying()
        finish()
        return false
    }

    /**
     * Binds the header, the timeline row and the message list; the RecyclerView comes from the id
     * rl_msg_list.
     */
    override fun findViews(view: View) {
        llRoot = view.findViewById(R.id.ll_root)
        ivBack = view.findViewById(R.id.iv_back)
        tvTitle = view.findViewById(R.id.tv_title)
        ivForwards = view.findViewById(R.id.iv_forward)
        tvTimeline = view.findViewById(R.id.tv_time_line)
        rvList = view.findViewById(R.id.rl_msg_list)
        rlTimeline = view.findViewById(R.id.rl_time_line)
    }

    private fun registerListener() {
        ivBack.setOnClickListener{
            onBackPressed()
        }
    }

    /**
     * The !! throws if the fragment was created without arguments. Keys that are missing leave
     * their fields null.
     */
    private fun initData() {
        arguments!!.run {
            mergeMessageMediaId = getString("MERGE_MESSAGE_ID")
            strTranslationShortName = getString("DATA_TRANSLATE_LANGUAGE")
            session = getParcelable<Session>("session")
            null
        }

    }

    private fun initUI() {
        initMultipartDetailModeUI()
    }

    private fun initMultipartDetailModeUI() {
        ViewUtil.setVisible(ivForwards, false)
        // The dialog helper is created before loadData is called, so the loader's onStart callback
        // has something to show.
        progressDialogHelper = ProgressDialogHelper(lifecycleActivity)
        tvTitle.text = context?.resources?.getString(R.string.discussion_select_share_message)

        // The parameter shadows the field, so this.chatPostMessageList is the adapter-backed list.
        // Every success appends to it and does not replace it. The time range label is computed
        // only from the messages just loaded.
        fun onLoadDataSuccess(chatPostMessageList: MutableList<out ChatPostMessage>) {
            progressDialogHelper?.dismiss()
            LogUtil.e("成功解析~~~~~~~~")
            tvTimeline.text = MultipartMsgHelper.getTimeRange(chatPostMessageList)
            this.chatPostMessageList.addAll(chatPostMessageList)
            multipartMessageAdapter?.notifyDataSetChanged()
            rlTimeline.visibility = View.VISIBLE
            ViewUtil.setVisible(ivForwards, false)
        }
        // The adapter must exist before loading starts, because the success callback notifies it
        // to show the new items.
        initRecycleView(chatPostMessageList)
        MultipartMsgHelper.loadData(lifecycleActivity, mergeMessageMediaId, true, object : MultipartMsgHelper.OnLoadDataListener {
            override fun onStart() {
                progressDialogHelper?.show()
            }

            override fun onNetStart() {

            }

            override fun onSuccess(chatPostMessageList: MutableList<out ChatPostMessage>) {
                onLoadDataSuccess(chatPostMessageList)
            }

            // On failure the dialog is closed and a toast is shown. The list stays empty and the
            // timeline row stays hidden.
            override fun onError() {
                progressDialogHelper?.dismiss()
                toast(R.string.common)
            }
        })
    }


    private fun initRecycleView(chatPostMessageList: MutableList<ChatPostMessage>) {
        multipartMessageAdapter = MultipartMessageAdapterV2(mActivity, chatPostMessageList, strTranslationShortName)
        // position indexes the same list the adapter shows, so the message under the finger is
        // found directly.
        multipartMessageAdapter!!.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { _, view, position ->
            val chatPostMessage = chatPostMessageList[position]

            // The share type is compared case-insensitively with the enum name. Share types other
            // than Link, OrgInviteBody and Loc do nothing here.
            if (chatPostMessage is ShareChatMessage) {
                if (ShareChatMessage.ShareType.Link.toString().equals(chatPostMessage.shareType, true)) {
                    run {
                        ShareMsgHelper.jumpLinkShare(mActivity, chatPostMessage)
                    }
                } else if (ShareChatMessage.ShareType.OrgInviteBody.toString().equals(chatPostMessage.shareType, true)) {
                    ShareMsgHelper.jumpOrgInvite(context, chatPostMessage)
                } else if (ShareChatMessage.ShareType.Loc.toString().equals(chatPostMessage.shareType, true)) {
                    routeLocationDetail(chatPostMessage)
                }
            } else if (chatPostMessage is FileTransferChatMessage) {
                showFile(chatPostMessage)
            } else if (chatPostMessage is ImageChatMessage) {
                showImageSwitchFragment(chatPostMessage)
            } else if (chatPostMessage is AnnoImageChatMessage) {

            } else if (chatPostMessage is MicroVideoChatMessage) {
                showImageSwitchFragment(chatPostMessage)
            } else if (chatPostMessage is VoiceChatMessage) {
                handleVoicePlay(view, chatPostMessage)
            } else if (chatPostMessage is MultipartChatMessage) {
                // A merged message nested inside this one opens its own detail activity instead of
                // expanding in place.
                startActivity(MultiPartDetailActivity.getIntent(mActivity, chatPostMessage, null))
            } else if (chatPostMessage is ReferenceMessage) {
                // A quoted message is routed by the type of the message it quotes. The quote
                // itself has no viewer, and quoted types not listed below are ignored.
                val referencingChatMessage = (chatPostMessage as ReferenceMessage)
                        .referencingChatMessage
                if (referencingChatMessage is ImageChatMessage || referencingChatMessage is MicroVideoChatMessage) {
                    ImageSwitchInChatActivity.showImageSwitchView(mActivity, referencingChatMessage, null)
                } else if (referencingChatMessage is StickerChatMessage) {
                    startActivity(StickerViewActivity.getIntent(mActivity, referencingChatMessage), false)
                } else if (referencingChatMessage is FileTransferChatMessage) {
                    showFile(referencingChatMessage)
                } else if (referencingChatMessage is VoiceChatMessage) {
                    handleVoicePlayWithReference(view, referencingChatMessage)
                } else if (referencingChatMessage is ShareChatMessage) {
                    if (ShareChatMessage.ShareType.Link.toString().equals(referencingChatMessage.shareType, true)) {
                        run {
                            ShareMsgHelper.jumpLinkShare(mActivity, referencingChatMessage)
                        }
                    } else if (ShareChatMessage.ShareType.BusinessCard.toString().equals(referencingChatMessage.shareType, true)) {
                        // A business card without a user id has nothing to open, so the listener
                        // returns early.
                        if (StringUtils.isEmpty(referencingChatMessage.content.mShareUserId)) {
                            return@OnItemClickListener
                        }
                        // A user in the local store is preferred. Otherwise a User is built from
                        // the card's own id, avatar, name and domain, so the profile page can
                        // still open.
                        var user = UserManager.getInstance().queryLocalUser(referencingChatMessage.content.mShareUserId)
                        if (null == user) {
                            user = User()
                            user.mUserId = referencingChatMessage.content.mShareUserId
                            user.mAvatar = referencingChatMessage.content.mShareUserAvatar
                            user.mName = referencingChatMessage.content.businessCardName
                            user.mDomainId = referencingChatMessage.content.mShareDomainId
                        }
                        routePersonalInfoFromUser(mActivity, targetUser = user)
                    } else if (ShareChatMessage.ShareType.Loc.toString().equals(referencingChatMessage.shareType, true)) {
                        routeLocationDetail(referencingChatMessage)
                    }
                } else if (referencingChatMessage is MultipartChatMessage) {
                    startActivity(MultiPartDetailActivity.getIntent(context, referencingChatMessage, null))
                }
            }
        })
        rvList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvList.adapter = multipartMessageAdapter

    }


    private fun routeLocationDetail(shareChatMessage: ShareChatMessage) {
        // The location is read from the "share_message" entry of chatBody. If it is missing or is
        // not a LocationBody, as? yields null and nothing opens.
        val locationBody = shareChatMessage.chatBody["share_message"] as? ShareChatMessage.LocationBody

        locationBody ?: return

        // requireActivity throws if the fragment is no longer attached at the time of the tap.
        val activity = requireActivity()
        ShowLocationActivity.startActivity(activity, "", null, locationBody)
    }

    /**
     * A tap on a playing message stops it and clears its flag. Otherwise playback starts only when
     * the tapped view is a MultipartMessageDetailVoiceView, because the icon to swap lives in that
     * view.
     */
    private fun handleVoicePlay(view: View, voiceChatMessage: VoiceChatMessage) {

        if (voiceChatMessage.playing) {
            AudioRecord.stopPlaying()
            voiceChatMessage.playing = false
            return
        }
        if (view is MultipartMessageDetailVoiceView) {
            val tvVoiceMessage = view.contentView.binding.tvMessageVoice
            playAudio(tvVoiceMessage, voiceChatMessage)
        }
    }

    private fun handleVoicePlayWithReference(view: View, voiceChatMessage: VoiceChatMessage) {

        // Only reference voice views are handled. Their presenter drives the playing animation,
        // which is stopped here together with the audio when the clip was already playing.
        if (view is MultipartMessageDetailReferenceVoiceView) {
            val presenter = view.multipartMessageDetailReferenceVoiceContentView.presenter
            if (voiceChatMessage.playing) {
                AudioRecord.stopPlaying()
                voiceChatMessage.playing = false
                presenter.stopPlayingAnimation()
                return
            }
            playAudioWithReference(presenter, voiceChatMessage)
        }

    }

    /**
     * GIF and static image files open in the image viewer together with the other pictures. Any
     * other file opens the file status dialog.
     */
    private fun showFile(fileTransferChatMessage: FileTransferChatMessage) {
        if (fileTransferChatMessage.isGifType || fileTransferChatMessage.isStaticImgType) {
            showImageSwitchFragment(fileTransferChatMessage as ChatPostMessage)
        } else {
            showFileStatusFragment(fileTransferChatMessage)
        }
    }


    /**
     * Playback is refused while a VoIP call is being handled, and is skipped quietly while the
     * clip's media is still downloading. The flag is set before playing starts so that a second
     * tap goes down the stop path in handleVoicePlay.
     */
    fun playAudio(tvVoiceMessage: TextView, voiceChatMessage: VoiceChatMessage) {
        if (VoipHelper.isHandlingVoipCall()) {
            AtworkToast.showResToast(R.string.alert_is_handling_voip_meeting_click_voip)
            return
        }

        val voiceMessageId = voiceChatMessage.mediaId

        if (MediaCenterNetManager.isDownloading(voiceMessageId)) {
            return
        }

        voiceChatMessage.playing = true


        AudioRecord.playAudio(ctxApp, voiceChatMessage, object : VoicePlayListener {
            override fun start() {
                // The drawable change is posted to the view so it runs on the view's UI thread
                // whatever thread the player calls back on.
                tvVoiceMessage.post {
                    tvVoiceMessage.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(ctxApp, R.mipmap.icon_bing_voice_stop), null, null, null)
                }
            }

            // Clearing the flag when playback ends lets the next tap start the clip again instead
            // of trying to stop it.
            override fun stop(voiceMedia: VoiceMedia) {
                voiceChatMessage.playing = false
                tvVoiceMessage.post {
                    tvVoiceMessage.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(ctxApp, R.mipmap.icon_bing_voice_play), null, null, null)
                }
            }
        })
    }

    /**
     * Follows the same checks and flag handling as playAudio, but shows progress through the
     * presenter's animation, switched to the main thread with runOnMainThread.
     */
    fun playAudioWithReference(refreshUIPresenter: VoiceChatViewRefreshUIPresenter, voiceChatMessage: VoiceChatMessage) {
        if (VoipHelper.isHandlingVoipCall()) {
            AtworkToast.showResToast(R.string.alert_is_handling_voip_meeting_click_voip)
            return
        }

        val voiceMessageId = voiceChatMessage.mediaId

        if (MediaCenterNetManager.isDownloading(voiceMessageId)) {
            return
        }

        voiceChatMessage.playing = true


        AudioRecord.playAudio(ctxApp, voiceChatMessage, object : VoicePlayListener {
            override fun start() {
                BaseApplicationLike.runOnMainThread { refreshUIPresenter.playingAnimation() }
            }

            override fun stop(voiceMedia: VoiceMedia) {
                voiceChatMessage.playing = false
                BaseApplicationLike.runOnMainThread { refreshUIPresenter.stopPlayingAnimation() }
            }
        })
    }


    /**
     * The dialog receives the user id of the message's chat target together with the message, and
     * is shown under the tag "FILE_DIALOG" in the child fragment manager.
     */
    private fun showFileStatusFragment(fileTransferChatMessage: FileTransferChatMessage) {
        val fragment = FileStatusFragment()
        fragment.initBundle(ChatMessageHelper.getChatTarget(fileTransferChatMessage as PostTypeMessage).mUserId, fileTransferChatMessage, null)
        fragment.show(childFragmentManager, "FILE_DIALOG")
    }

    /**
     * The shared list is rebuilt first so the index passed as "image_count" matches what the
     * viewer will page through. indexOf gives -1 for a message left out by the filter, such as a
     * burned or undone one. For example, from [image A, text, video B] the rebuilt list is [A, B],
     * so tapping B passes 1 if sorting keeps A first.
     */
    private fun showImageSwitchFragment(imageChatMessage: ChatPostMessage) {
        refreshImageChatMessageList()
        val position = ImageSwitchInChatActivity.sImageChatMessageList.indexOf<ChatPostMessage>(imageChatMessage)
        val intent = Intent()
        intent.putExtra("image_count", position)
        intent.setClass(ctxApp, ImageSwitchInChatActivity::class.java)
        // The session is added only when one came in through the arguments.
        session?.run {
            intent.putExtra("session", this as Parcelable)
        }
        startActivity(intent, false)

    }

    /**
     * Rebuilds the static list that ImageSwitchInChatActivity reads. Burned and undone messages
     * are skipped. A file message counts only when it is a GIF or a static image, an annotated
     * image contributes each of its image messages, and images and micro videos are added as they
     * are.
     */
    private fun refreshImageChatMessageList() {
        ImageSwitchInChatActivity.sImageChatMessageList.clear()
        for (imageChatMessage in chatPostMessageList) {
            if (!imageChatMessage.isBurn && !imageChatMessage.isUndo
                    && (imageChatMessage is ImageChatMessage
                            || imageChatMessage is MicroVideoChatMessage
                            || imageChatMessage is FileTransferChatMessage
                            || imageChatMessage is AnnoImageChatMessage)
            ) {
                if (imageChatMessage is FileTransferChatMessage) {
                    if (imageChatMessage.isGifType || imageChatMessage.isStaticImgType) {

                        ImageSwitchInChatActivity.sImageChatMessageList.add(imageChatMessage)
                    }
                } else if (imageChatMessage is AnnoImageChatMessage) {
                    ImageSwitchInChatActivity.sImageChatMessageList.addAll(imageChatMessage.getImageContentInfoMessages())
                } else {

                    ImageSwitchInChatActivity.sImageChatMessageList.add(imageChatMessage)
                }
            }
        }

        // The list is sorted by ChatPostMessage's natural ordering, so the viewer's order may
        // differ from the order of the messages in the list.
        Collections.sort(ImageSwitchInChatActivity.sImageChatMessageList)
    }

    override fun onUndoMsgReceive(undoEventMessage: UndoEventMessage) {
        //本窗口无需实现
    }
}
