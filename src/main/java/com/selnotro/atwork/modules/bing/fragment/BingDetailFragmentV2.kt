/*
 * Shows one bing in detail and lets the user reply to it. On view creation the fragment reads the
 * bing id from its arguments and takes the cached copy. It then observes BingDetailVM, which
 * reloads the bing; every emission re-renders the title bar, header and reply pager and marks the
 * bing confirmed and read. The bottom input area (text, emoji, voice and more panel) shares one
 * function area sized from the stored keyboard height, and the soft-input mode switches between
 * resize and nothing as panels and keyboard swap. Picked photos, files, docs and recorded voice
 * become BingAttachment objects handed to the reply adapter, and a local broadcast refreshes the
 * bing when it changes elsewhere.
 */
package com.selnotro.atwork.modules.bing.fragment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.velbevan.workplus.module.discussion.activity.DiscussionNoteActivity
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.bing.requestJson.BingReplyTextReq
import com.selnotro.atwork.api.sdk.sticker.responseJson.StickerData
import com.selnotro.atwork.api.sdk.upload.MediaCenterNetManager
import com.selnotro.atwork.cordova.plugin.model.ChooseFilesRequest
import com.selnotro.atwork.databinding.FragmentBingDetailV2Binding
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.bing.BingSourceInfo
import com.selnotro.atwork.infrastructure.model.file.FileData
import com.selnotro.atwork.infrastructure.model.file.ImageItem
import com.selnotro.atwork.infrastructure.model.file.MediaItem
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileStatus
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceMedia
import com.selnotro.atwork.infrastructure.shared.CommonShareInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.BitmapUtil
import com.selnotro.atwork.infrastructure.utils.FileUtil
import com.selnotro.atwork.infrastructure.utils.ImageShowHelper
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.infrastructure.utils.encryption.EncryptCacheDisk
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.selnotro.atwork.manager.BingManagerV2
import com.selnotro.atwork.manager.model.SetReadableNameParams
import com.selnotro.atwork.modules.app.manager.AppManager
import com.selnotro.atwork.modules.bing.activity.BingReadUnreadActivityV2
import com.selnotro.atwork.modules.bing.activity.NewBingActivityV2
import com.selnotro.atwork.modules.bing.adapter.BingDetailReplyPagerAdapter
import com.selnotro.atwork.modules.bing.component.BingAttachmentView
import com.selnotro.atwork.modules.bing.listener.OnBingAttachmentItemClickListener
import com.selnotro.atwork.modules.bing.listener.VoicePlayListener
import com.selnotro.atwork.modules.bing.util.createBingDetailMorePopup
import com.selnotro.atwork.modules.bing.util.getSourceName
import com.selnotro.atwork.modules.bing.util.showBingAttachments
import com.selnotro.atwork.modules.bing.util.showBingContent
import com.selnotro.atwork.modules.bing.util.showBingSource
import com.selnotro.atwork.modules.bing.util.showFileStatusFragmentInAttach
import com.selnotro.atwork.modules.bing.util.showHyperLink
import com.selnotro.atwork.modules.bing.util.showImageSwitchFragmentInAttach
import com.selnotro.atwork.modules.bing.util.tabSelected
import com.selnotro.atwork.modules.bing.util.tabUnSelect
import com.selnotro.atwork.modules.bing.vm.BingDetailVM
import com.selnotro.atwork.modules.biometricAuthentication.route.BiometricAuthenticationRouter
import com.selnotro.atwork.modules.chat.activity.TranslateDetailActivity
import com.selnotro.atwork.modules.chat.component.ChatMoreView
import com.selnotro.atwork.modules.chat.component.chat.extension.getWriteTranslationShortName
import com.selnotro.atwork.modules.chat.component.translate.TranslateLanguagesBottomSheet
import com.selnotro.atwork.modules.chat.inter.ChatDetailInputListener
import com.selnotro.atwork.modules.chat.util.AudioRecord
import com.selnotro.atwork.modules.chat.util.KeyboardHeightHelper
import com.selnotro.atwork.modules.doc_center.DocOpsActivity
import com.selnotro.atwork.modules.file.activity.FileSelectActivity
import com.selnotro.atwork.modules.image.activity.MediaPreviewActivity
import com.selnotro.atwork.modules.image.activity.MediaSelectActivity
import com.selnotro.atwork.modules.voip.utils.VoipHelper
import com.selnotro.atwork.modules.widget.manager.WidgetManager
import com.selnotro.atwork.support.BaseActivity
import com.selnotro.atwork.support.ResultApi
import com.selnotro.atwork.utils.AppIconHelper
import com.selnotro.atwork.utils.AtworkUtil
import com.selnotro.atwork.utils.AvatarHelper
import com.selnotro.atwork.utils.IntentUtil
import com.selnotro.atwork.utils.TextViewHelper
import com.google.gson.Gson
import com.rockerhieu.emojicon.EmojiconGridFragment
import com.rockerhieu.emojicon.EmojiconsFragment
import com.rockerhieu.emojicon.emoji.Emojicon
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.w6s.ctxApp
import com.w6s.module.bing.model.Bing
import com.w6s.module.bing.model.BingAttachment
import com.w6s.module.bing.model.BingHyperlink
import com.w6s.module.bing.model.BingMediaFollow
import com.w6s.module.bing.model.BingReply
import com.w6s.w6s_voice_to_text.V2TManager
import com.prirator.DocOpsSelectMode
import com.prirator.REQUEST_CODE_TRANSLATE_DETAIL
import com.prirator.SendDocsManager
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission

import java.util.UUID

class BingDetailFragmentV2 : BingBaseFragment(),
    ChatDetailInputListener,
    ChatMoreView.ChatMoreViewListener,
    OnBingAttachmentItemClickListener,
    OnRefreshListener {

    /**
     * Page keys for the reply pager, passed to BingDetailReplyPagerAdapter. initReplyView drops
     * the key 1 for app-type bings, so those bings get a single reply page.
     */
    private val bingReplyList = arrayListOf(0, 1)
    /**
     * Current bing. It starts as the cached copy from initData and is replaced on every
     * BingDetailVM emission and by the broadcast receiver; nearly every render and action reads it
     * through safe calls.
     */
    internal var bing: Bing? = null
    internal val bingDetailVM: BingDetailVM by viewModels()
    private var bingReplyAdapter: BingDetailReplyPagerAdapter? = null
    /**
     * Created in initChatArea before its app-type early return, because registerListener always
     * sets a click listener on it, even when it is never added to the layout.
     */
    private lateinit var emojiconsFragment: EmojiconsFragment
    /**
     * Output file of the camera intent started in cameraClick. The camera preview and camera edit
     * results both read it later, so it must outlive the round trip through other activities.
     */
    private var photoPath = ""
    /**
     * Set by the record listener's recordFinished, together with audioDuration, right before
     * replyVoice reads both.
     */
    private var audioRecordPath = ""
    private var bingId: String? = ""
    /**
     * Assigned only when mBaseActivity is non-null in onCreateView; discussionNote reads it
     * without a check, and an unassigned lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var resultApi: ResultApi<BaseActivity>
    private var audioDuration = 0
    /**
     * Toggle state for the header voice: playAudio stops playback when it is true and starts it
     * otherwise.
     */
    private var isBingVoicePlaying = false

    private var isKeyboardShowing = false
    /**
     * Non-null view of _binding. It is valid only between onCreateView and onDestroy, where
     * _binding is cleared; any access outside that window throws.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentBingDetailV2Binding? = null

    private var audioRecord: AudioRecord? = null

    /**
     * Listens for ACTION_NEW_BING local broadcasts and acts only when the broadcast id equals the
     * shown bing's id. Status 1 swaps in the cached bing and redraws only the header. Status 4 or
     * 5 asks the view model for a fresh load, whose emission then re-renders everything. Any other
     * status, or a missing extra (read as 0), is ignored.
     */
    private val newBingReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val bingIdNew = intent?.getStringExtra("INTENT_NEW_BING_ID_KEY")
            val status = intent?.getIntExtra("INTENT_BING_STATUS", 0) ?: 0
            if (status == 1) {
                if (bing?.bingId == bingIdNew) {
                    bing = BingManagerV2.INSTANCE.getBingInCache(bingIdNew)
                    initBingHeader()
                }
            }
            if (status == 4 || status == 5) {
                if (bing?.bingId == bingIdNew) {
                    bingDetailVM.loadBingDetail(requireActivity(), bingIdNew, false)
                }
            }
        }
    }

    /**
     * Prepares the result bridge used by discussionNote, then inflates the view binding that every
     * other method reads.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        if (this.mBaseActivity != null) {
            resultApi = ResultApi(this.mBaseActivity)
            resultApi.initial()
        }
        _binding = FragmentBingDetailV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters: initData sets bing from the cache before initTitleBar and initChatArea read
     * it, and initChatArea creates emojiconsFragment before registerListener attaches to it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initTitleBar()
        initChatArea()
        registerListener()
        registerBroadcast()
    }

    /**
     * With no bing id the hosting activity is finished and nothing else is set up. Otherwise the
     * cached bing is used at once, and the observer re-renders and confirms or reads the bing on
     * each load result. The view-model load is started after the observer is attached, so its
     * first result is not missed.
     */
    private fun initData() {
        bingId = arguments?.getString(ARGS_DATA_BING_ROOM_ID)
        if (TextUtils.isEmpty(bingId)) {
            mActivity.finish()
            return
        }
        bing = BingManagerV2.INSTANCE.getBingInCache(bingId)
        bingDetailVM.bing.observe(viewLifecycleOwner) {
            this@BingDetailFragmentV2.bing = it
            setupBingDataToView()
            confirmOrReadThisBing()
        }
        bingDetailVM.loadBingDetail(requireActivity(), bingId!!, true)
        V2TManager.getInstance().init(requireContext())
    }

    /**
     * Full redraw run on every view-model emission; the title bar is redone first because the star
     * icon depends on the latest isStarred.
     */
    private fun setupBingDataToView() {
        initTitleBar()
        initBingHeader()
        initReplyView()
    }

    /**
     * The second right image is the star toggle, showing the flag icon when bing.isStarred is true
     * and the unflag icon otherwise, including when bing is null.
     */
    private fun initTitleBar() {
        binding.vBingDetailTitle.titleBarCommonRightImg.visibility = View.VISIBLE
        binding.vBingDetailTitle.titleBarCommonTitle.text = getTitleLabel()
        binding.vBingDetailTitle.titleBarCommonRightImg2.apply {
            visibility = View.VISIBLE
            setImageResource(if (bing?.isStarred() == true) R.mipmap.icon_bing_flag else R.mipmap.icon_bing_unflag)
        }
    }

    /**
     * Draws the header: avatar, name and date always, then content, attachments, source, the
     * timed-send line and the receiver summary only when a bing is present.
     */
    private fun initBingHeader() {
        refreshTitleAndAvatar()

        val bing = bing
        if (bing != null) {

            showBingContent(
                binding.vHeader.tvBingTitle,
                binding.vHeader.vBingDetailVoice.root,
                binding.vHeader.vBingDetailVoice.tvVoiceDuration,
                bing
            )

            // The title text can scroll inside a scrolling parent, so on down and move the parent
            // is asked not to steal the gesture, and on up it may intercept again. Returning false
            // leaves the event to the view's own handling.
            binding.vHeader.tvBingTitle.setOnTouchListener { view, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        view.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_UP -> {
                        view.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        view.parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
                return@setOnTouchListener false
            }

            // This fragment is passed as the attachment click listener, so taps come back through
            // onItemClick.
            showBingAttachments(mActivity, binding.vHeader.vAttachmentLayout, bing, this)

            showBingSource(mActivity, binding.vHeader.tvBingDetailSource, bing)
            // Colours the source name inside the source text after showBingSource has filled it.
            TextViewHelper.highlightKey(
                binding.vHeader.tvBingDetailSource,
                getSourceName(bing),
                R.color.skin_color_3366ff
            )

            showAdditionalIfNecessary()

            showBingReceivers()
        }
    }

    /**
     * 标题 & 头像
     */
    private fun refreshTitleAndAvatar() {
        // App-type bings take icon and title from the locally stored app, preferring its main
        // bundle when present; if the app is not found locally nothing is set. User bings load the
        // owner's avatar and a readable name that can depend on the discussion id.
        if (bing?.isAppType() == true) {
            AppManager.getInstance().queryAppLocalSync(bing?.getOwnerId())?.let { app ->
                if (app.mainBundle != null) {
                    AppIconHelper.setAppIcon(context, app.mainBundle!!, binding.vHeader.ivAvatar, true)
                    binding.vHeader.tvUserName.text = app.mainBundle!!.getTitleI18n(ctxApp)
                } else {
                    AppIconHelper.setAppIcon(context, app, binding.vHeader.ivAvatar, true)
                    binding.vHeader.tvUserName.text = app.getTitleI18n(ctxApp)
                }
            }
        } else {
            AvatarHelper.setUserAvatarById(
                binding.vHeader.ivAvatar,
                bing?.getOwnerId(),
                AtworkConfig.DOMAIN_ID,
                true,
                false
            )
            BingManagerV2.INSTANCE.setReadableTitle(
                SetReadableNameParams.newSetReadableNameParams()
                    .setTextView(binding.vHeader.tvUserName)
                    .setUserId(bing?.getOwnerId()).setDomainId(AtworkConfig.DOMAIN_ID)
                    .setDiscussionId(bing?.getDiscussionId())
            )
        }
        // A missing createTime falls back to 0 ms.
        binding.vHeader.tvBingDate.text =
            TimeUtil.getStringForMillis(bing?.createTime ?: 0L, TimeUtil.getTimeFormat8(context))
    }

    /**
     * A unicast bing seen by someone other than its creator hides the extra line, its divider and
     * both receiver views, so receivers are never shown to such readers. Otherwise the extra line
     * appears only for a scheduled send still in the future.
     */
    private fun showAdditionalIfNecessary() {
        if ("unicast".equals(bing?.replyPolicy, ignoreCase = true) && bing?.isBingCreator() == false) {
            binding.vHeader.tvAdditional.isVisible = false
            binding.vHeader.vDiver1.isVisible = false
            binding.vHeader.tvReceiver.isVisible = false
            binding.vHeader.tvUnread.isVisible = false
            return
        }

        val res: Int
        val text: String
        // 定时发送且尚未到发送时间
        if (bing?.delayTrigger != -1L && TimeUtil.getCurrentTimeInMillis() < (bing?.delayTrigger ?: -1L)) {
            res = R.mipmap.icon_bing_detail_time
            val time = TimeUtil.getTimeFormat8(context)
            text = getString(R.string.bing_send_on_time) + ": " + TimeUtil.getStringForMillis(bing?.delayTrigger ?: -1L, time)
        } else {
            res = -1
            text = ""
        }

        if (res == -1) {
            return
        }

        binding.vHeader.tvAdditional.isVisible = true
        binding.vHeader.vDiver1.isVisible = true
        binding.vHeader.tvAdditional.setCompoundDrawablesWithIntrinsicBounds(
            if (res == -1) null else ContextCompat.getDrawable(requireContext(), res),
            null,
            null,
            null
        )
        binding.vHeader.tvAdditional.text = text
    }

    /**
     * Builds the receiver summary and read status from members, confirmList and unConfirmList;
     * nothing is updated when members is null or empty.
     */
    private fun showBingReceivers() {
        if (bing?.members.isNullOrEmpty()) {
            return
        }

        // Counts use members.size minus one. With 2 members only the first title is shown; with 4
        // members the first title is followed by the suffix string given "3". With 1 member the
        // count is 0, so the suffix branch runs with "0".
        binding.vHeader.tvReceiver.text = if (1 == bing?.members?.size?.minus(1)) {
            "${appContext.getString(R.string.bing_receiver)}: ${bing!!.members[0].participantTitle}"
        } else {
            "${appContext.getString(R.string.bing_receiver)}: ${bing!!.members[0].participantTitle} " +
                appContext.getString(R.string.bing_select_contact_suffix, (bing!!.members.size - 1).toString())
        }
        // Highlights the first member's title inside the receiver text.
        TextViewHelper.highlightKey(binding.vHeader.tvReceiver, bing!!.members[0].participantTitle, R.color.skin_color_3366ff)

        // When the unconfirmed count equals members minus one the text says all unread; when the
        // confirmed count does, all read; otherwise the unconfirmed count is put into the partial
        // text. The all-unread test is checked first, so it wins if both counts match.
        binding.vHeader.tvUnread.text = when {
            bing?.members?.size?.minus(1) == bing?.getUnConfirmList()?.size -> context?.getString(R.string.bing_all_unread)
            bing?.members?.size?.minus(1) == bing?.getConfirmList()?.size -> context?.getString(R.string.bing_all_read)
            else -> context?.getString(R.string.bing_someone_unread, bing?.getUnConfirmList()?.size.toString())
        }
    }

    /**
     * Rebuilds the pager adapter on every emission. Removing the value 1 leaves only page 0;
     * repeating it on a later reload changes nothing. The adapter also gets the tab layout and the
     * view model.
     */
    private fun initReplyView() {
        if (bing != null && bing?.isAppType() == true) {
            bingReplyList.remove(1)
        }
        bingReplyAdapter = context?.let { BingDetailReplyPagerAdapter(this, bing, bingDetailVM, binding.tlBingReply, bingReplyList) }
        binding.vpBingReply.adapter = bingReplyAdapter
        binding.tlBingReply.setupWithViewPager(binding.vpBingReply)
        // Gives each tab the adapter's custom view, marking the first tab selected and the rest
        // unselected; the range includes tabCount itself, and tabs that come back null are
        // skipped.
        for (i in 0..binding.tlBingReply.tabCount) {
            val tab = binding.tlBingReply.getTabAt(i)
            if (tab != null) {
                tab.customView = bingReplyAdapter?.getTabView(mActivity, i)
                if (i == 0) {
                    tabSelected(tab)
                } else {
                    tabUnSelect(tab)
                }
            }
        }
    }

    /**
     * App-type bings get no input area at all. Otherwise the emoji grid, with stickers turned off,
     * is added as a child fragment, and the panels start hidden. The AI entry is hidden when the
     * aibeacon widget has no entry.
     */
    private fun initChatArea() {
        emojiconsFragment = EmojiconsFragment().apply {
            arguments = Bundle().apply {
                putBoolean("SHOW_STICKER", false)
            }
        }
        if (bing != null && bing?.isAppType() == true) {
            binding.vBingInputArea.isVisible = false
            return
        }

        // Adds the emoji fragment into the emoji container; this runs only for non-app bings
        // because of the early return above.
        childFragmentManager.beginTransaction()
            .add(R.id.vBingChatEmoji, emojiconsFragment).commit()
        binding.vBingChatDetailInputView.setFragment(this)
        binding.vBingChatAi.isVisible = false
        binding.vBingChatAi.fragmentContext = this
        binding.vBingChatMoreView.configBingMoreItem()
        binding.vBingChatEmoji.isVisible = false
        binding.chatDetailInputZone.hideRichTextEntry()

        binding.chatDetailVoiceTranslatePagerView.setListener(ChatAreaVoiceTranslateListener())
        binding.vpBingReply.requestDisallowInterceptTouchEvent(true)

        if (TextUtils.isEmpty(WidgetManager.getWidgetEntry("aibeacon", null, null))) {
            binding.chatDetailInputZone.hideChatAi()
        }
    }

    /**
     * Wires every view to its handler; it must run after initChatArea because it uses
     * emojiconsFragment.
     */
    private fun registerListener() {
        binding.vpBingReply.setOnClickListener { hideAll() }

        binding.swipeLayout.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            Log.e("hello", "scroll")
        }

        // Pull-to-refresh lands in onRefresh.
        binding.swipeLayout.setOnRefreshListener(this)

        binding.vBingDetailTitle.titleBarCommonBack.setOnClickListener {
            mActivity.finish()
        }

        // Star toggling goes through the view model; the new state arrives with the next emission
        // and redraws the icon through initTitleBar.
        binding.vBingDetailTitle.titleBarCommonRightImg2.setOnClickListener {
            bingDetailVM.starBing(requireActivity(), bing?.bingId)
        }

        // Opens the more popup; only a creator gets the creator items, and choices are handled by
        // BingDetailMorePopupListener holding this fragment.
        binding.vBingDetailTitle.titleBarCommonRightImg.setOnClickListener {
            view ->
            createBingDetailMorePopup(view, bing?.isBingCreator() == true)
                .setPopItemOnClickListener(BingDetailMorePopupListener(this))
        }

        // Emoji taps are written into the input box; sticker taps do nothing since stickers are
        // turned off.
        emojiconsFragment.setOnEmojiconClickedListener(object : EmojiconGridFragment.OnEmojiconClickedListener {
            override fun onEmojiconClicked(emojicon: Emojicon) {
                EmojiconsFragment.input(binding.chatDetailInputZone.getEdView(), emojicon)
            }

            override fun onStickerClicked(categoryId: String, stickerData: StickerData) {}
        })

        // -3: 键盘弹出, -2: 键盘收起
        binding.root.setOnKeyboardChangeListener {
            // isKeyboardShowing makes showEdit run once per keyboard opening, not on every
            // repeated open signal.
            if (it == -3) {
                if (!isKeyboardShowing) {
                    showEdit()
                    isKeyboardShowing = true
                }
            } else if (it == -2) {
                isKeyboardShowing = false
            }

        }

        // Any touch on the content area closes keyboard and panels; returning false lets the touch
        // go on to the views below.
        binding.vBingContentArea.setOnTouchListener { v, event ->
            hideAll()
            return@setOnTouchListener false
        }

        binding.vpBingReply.setOnClickListener {
            hideAll()
        }
        // Stores the measured keyboard height; handleFunctionAreaHeight, showEdit, showEmoji and
        // showVoice size their panels from this stored value.
        binding.root.setOnKeyBoardHeightListener {
            CommonShareInfo.setKeyBoardHeight(lifecycleActivity, it)
        }

        // Both receiver and unread labels open the read/unread list; a null bing passes an empty
        // id.
        binding.vHeader.tvReceiver.setOnClickListener {
            BingReadUnreadActivityV2.startActivity(requireContext(),bing?.bingId ?:"")
        }
        binding.vHeader.tvUnread.setOnClickListener {
            BingReadUnreadActivityV2.startActivity(requireContext(),bing?.bingId ?:"")
        }
        // Registers this fragment as the listener of the input zone, voice pager, more panel and
        // AI view, so their events arrive through the overrides below.
        binding.run {
            chatDetailVoiceTranslatePagerView.setSChatInputListener(this@BingDetailFragmentV2)
            chatDetailInputZone.chatDetailInputListener = this@BingDetailFragmentV2
            vBingChatMoreView.setChatMoreViewListener(this@BingDetailFragmentV2)
            vBingChatAi.chatInputListener = this@BingDetailFragmentV2
            vHeader.vBingDetailVoice.root.setOnClickListener {
                playAudio()
            }
            tlBingReply.addOnTabSelectedListener(TabSelectionListener())
        }
    }

    /**
     * Opens the editor pre-filled with this bing's source, id, scope and members. It requires a
     * non-null bing, as each bing!! throws otherwise.
     */
    internal fun editBing() {
        val context = requireContext()
        val source = BingSourceInfo(bing!!.getSourceType(), bing!!.getSourceId(), AtworkConfig.DOMAIN_ID, "", "", "").apply {
            mBingId = bing!!.bingId
            mDiscussionGlobalScope = bing!!.isDiscussionGlobalScope()
        }
        val usersList = bing!!.members
        NewBingActivityV2.startActivity(context, source, usersList)
    }

    /**
     * Deletes only after the user confirms in the dialog; a null id is sent as an empty string.
     */
    internal fun deleteBing() {
        AtworkAlertDialog(requireContext()).setContent(R.string.bing_delete_tip)
            .setType(AtworkAlertDialog.Type.SIMPLE).setBrightBtnText(R.string.ok)
            .setClickBrightColorListenerWithDismiss {
                bingDetailVM.deleteBing(mActivity, bing?.bingId.orEmpty())
            }.show()
    }

    /**
     * Maps the channel to its label; null or any other channel gives an empty title.
     */
    private fun getTitleLabel(): String {
        val label = when (bing?.channel) {
            "sms" -> {
                getString(R.string.bing_sms_notify)
            }
            "vms" -> {
                getString(R.string.bing_tel_notify)
            }
            "message" -> {
                getString(R.string.bing_internal_notify)
            }
            else -> {
                ""
            }
        }
        return label
    }

    /**
     * Runs after each load result; for each flag still false it sends the matching request. A null
     * bing or flag sends nothing.
     */
    private fun confirmOrReadThisBing() {
        if (bing?.isConfirmed() == false) {
            bingDetailVM.confirmBing(requireContext(), bing?.bingId)
        }
        if (bing?.isRead() == false) {
            bingDetailVM.readBing(requireContext(), bing?.bingId)
        }
    }

    /**
     * Toggle: if the more panel is already open, switch back to the keyboard; otherwise hide the
     * keyboard while keeping the layout still and slide the more panel in.
     */
    private fun showChatMore() {
        if (binding.vBingChatMoreView.isShown) {
            showInput()
        } else {
            hideInputNothingMode()
            changeMenuView(binding.vBingChatMoreView)
        }
    }

    /**
     * Hides the panels and shows the keyboard at once, but waits 300 ms before switching to resize
     * mode and hiding the function area, so the area keeps its space while the keyboard rises. The
     * isAdded check stops the delayed work once the fragment has left its activity.
     */
    private fun showInput() {
        if (binding.flBingFunctionArea.isShown) {
            binding.vBingChatMoreView.visibility = View.GONE
            binding.vBingChatAi.visibility = View.GONE
            binding.vBingChatEmoji.visibility = View.GONE
            handleFunctionAreaHeight()
            binding.flBingFunctionArea.requestLayout()
        }
        AtworkUtil.showInput(
            lifecycleActivity as Activity,
            binding.chatDetailInputZone.getEdView() as EditText
        )
        Handler().postDelayed({
            if (!isAdded) {
                return@postDelayed
            }
            requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            binding.flBingFunctionArea.isVisible = false
        }, 300)
    }

    /**
     * Adjust-nothing is set before the keyboard is hidden, so its removal does not resize the
     * window while the function area, now keyboard-high, takes its place.
     */
    private fun hideInputNothingMode() {
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        handleFunctionAreaHeight()
        binding.flBingFunctionArea.isVisible = true
        hideInput()
    }

    private fun hideInput() {
        AtworkUtil.hideInput(
            lifecycleActivity as Activity,
            binding.chatDetailInputZone.getEdView() as EditText
        )
    }

    /**
     * All function panels share one height derived from the stored keyboard height, so switching
     * between keyboard and panel keeps the input bar in place.
     */
    private fun handleFunctionAreaHeight() {
        val height = KeyboardHeightHelper.getFunctionAreaShowHeight(
            CommonShareInfo.getKeyBoardHeight(
                lifecycleActivity
            )
        )
        binding.flBingFunctionArea.layoutParams.height = height
        binding.vBingChatMoreView.layoutParams.height = height
        binding.chatDetailVoiceTranslatePagerView.layoutParams.height = height
    }

    /**
     * Called when the keyboard opens or the more panel is closed: sizes the more panel, asks the
     * window to keep the keyboard hidden when the more panel is not shown, and then hides every
     * panel.
     */
    private fun showEdit() {
        binding.vBingChatMoreView.layoutParams.height =
            KeyboardHeightHelper.getFunctionAreaShowHeight(
                CommonShareInfo.getKeyBoardHeight(
                    lifecycleActivity
                )
            )
        if (!binding.vBingChatMoreView.isShown) {
            requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
        hideFunctionArea()
    }

    /**
     * Closes keyboard and all panels; used by touches outside the input and by every picker
     * result.
     */
    fun hideAll() {
        hideInput()
        hideFunctionArea()
    }

    /**
     * Does nothing further if the emoji panel is already shown; otherwise it leaves keyboard mode
     * and swaps the emoji panel in.
     */
    private fun showEmoji() {
        binding.vBingChatEmoji.layoutParams.height =
            KeyboardHeightHelper.getFunctionAreaShowHeight(
                CommonShareInfo.getKeyBoardHeight(
                    lifecycleActivity
                )
            )
        if (binding.vBingChatEmoji.isShown) {
            return
        }
        hideInputNothingMode()
        changeMenuView(binding.vBingChatEmoji)
    }

    /**
     * Same flow as showEmoji for the voice and translate pager.
     */
    private fun showVoice() {
        binding.chatDetailVoiceTranslatePagerView.layoutParams.height =
            KeyboardHeightHelper.getFunctionAreaShowHeight(
                CommonShareInfo.getKeyBoardHeight(
                    lifecycleActivity
                )
            )
        if (binding.chatDetailVoiceTranslatePagerView.isShown) {
            return
        }
        hideInputNothingMode()
        changeMenuView(binding.chatDetailVoiceTranslatePagerView)
    }

    private fun hideFunctionArea() {
        binding.flBingFunctionArea.isVisible = false
        binding.vBingChatMoreView.isVisible = false
        binding.vBingChatAi.isVisible = false
        binding.vBingChatEmoji.isVisible = false
        binding.chatDetailVoiceTranslatePagerView.isVisible = false
    }

    /**
     * Only the more, emoji and voice panels take part. If none of the others is shown, the target
     * is shown directly. Otherwise the first shown one slides down over 100 ms, and
     * MenuViewAnimationListener receives the hidden view, this fragment and the target.
     */
    private fun changeMenuView(showView: View) {
        val viewList = mutableListOf<View>(
            binding.vBingChatMoreView, binding.vBingChatEmoji,
            binding.chatDetailVoiceTranslatePagerView
        )
        viewList.remove(showView)
        val shownViewList = viewList.filter { it.isShown }
        if (shownViewList.isNullOrEmpty()) {
            showMenuView(showView)
        } else {
            val hideView = shownViewList[0]
            val hide: Animation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                1.0f
            )
            hide.duration = 100
            hide.setAnimationListener(MenuViewAnimationListener(hideView, this, showView))
            hideView.startAnimation(hide)
        }
    }

    /**
     * Waits 100 ms, then shows the function area and the target and slides the target up from its
     * own height over 100 ms.
     */
    internal fun showMenuView(showView: View) {
        showView.postDelayed(
            {
                binding.flBingFunctionArea.isVisible = true
                showView.isVisible = true
                val show: Animation = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF,
                    0.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.0f,
                    Animation.RELATIVE_TO_SELF,
                    1.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.0f
                )
                show.duration = 100
                showView.animation = show
            }, 100
        )
    }


    /**
     * Stops any playing audio and unregisters the receiver before the binding is cleared.
     */
    override fun onDestroy() {
        AudioRecord.stopPlaying()
        unRegisterBroadcast()
        _binding = null
        super.onDestroy()
    }

    /**
     * Delayed by 100 ms and skipped if the fragment has no activity by then.
     */
    override fun moreFunctionShow() {
        Handler().postDelayed(
            {
                if (lifecycleActivity != null) {
                    showChatMore()
                }
            }, 100
        )
    }

    override fun moreFunctionHidden() {
        showEdit()
    }

    override fun voiceShow() {
        showVoice()
    }

    override fun emoticonsShow() {
        showEmoji()
    }

    override fun inputShow() {
        showInput()
    }


    /**
     * The dialog is dismissed on a later main-thread turn; without a recorder nothing else
     * happens, otherwise the recording and its permission check are cancelled.
     */
    override fun onSystemCancel() {
        Handler().post { binding.chatDetailVoiceTranslatePagerView.dismissRecordingDialog() }
        if (null == audioRecord) return
        audioRecord?.cancelRecord()
        audioRecord?.cancelAuthCheckSchedule()
    }

    /**
     * Each recording gets a new AudioRecord, and playback is stopped first. Listener callbacks may
     * arrive off the main thread, so UI work is run on it. A finished recording stores duration
     * and path and becomes a voice reply.
     */
    override fun record() {
        audioRecord = AudioRecord()
        AudioRecord.stopPlaying()
        audioRecord?.setRecordListener(object : AudioRecord.RecordListener {
            override fun timeout() {
                mActivity.runOnUiThread {
                    binding.chatDetailVoiceTranslatePagerView.dismissRecordingDialog()
                    AtworkToast.showToast(resources.getString(R.string.recored_timeout))
                }
            }

            override fun recordFinished(audioId: String, playtime: Int, sendAudio: Boolean) {
                mActivity.runOnUiThread {
                    audioDuration = playtime
                    audioRecordPath = VoiceChatMessage.getAudioPath(BaseApplicationLike.baseContext, audioId)
                    replyVoice()
                }
            }

            override fun tooShort() {
                toastOver(R.string.recording_voice_too_short)
            }

            // A failed recording cancels the permission check schedule and the recording, then
            // shows a dialog naming the app and asking for recording access.
            override fun recordFail() {
                audioRecord?.cancelAuthCheckSchedule()
                lifecycleActivity!!.runOnUiThread {
                    val applicationName = getString(R.string.app_name)
                    binding.chatDetailVoiceTranslatePagerView.dismissRecordingDialog()
                    audioRecord?.cancelRecord()
                    AtworkAlertDialog(lifecycleActivity, AtworkAlertDialog.Type.SIMPLE)
                        .setContent(
                            getString(
                                R.string.tip_record_fail_no_auth,
                                applicationName
                            )
                        ).hideBrightBtn()
                        .setDeadBtnText(R.string.i_known).show()
                }
            }
        })
        audioRecord?.startRecord()
    }

    /**
     * Stops after 200 ms; sendAudio decides whether recordFinished leads to a reply. Nothing
     * happens if no recorder was made.
     */
    override fun recordEnd(sendAudio: Boolean) {
        Handler().postDelayed({
            audioRecord?.let {
                it.stopRecord(sendAudio,null)
                binding.chatDetailVoiceTranslatePagerView.dismissRecordingDialog()
            }
        }, 200)
    }


    /**
     * Cancels recording and permission check at once, but dismisses the dialog only after 200 ms.
     */
    override fun recordCancel() {
        if (null == audioRecord) return
        audioRecord?.cancelRecord()
        audioRecord?.cancelAuthCheckSchedule()
        Handler().postDelayed({ binding.chatDetailVoiceTranslatePagerView.dismissRecordingDialog() }, 200)
    }

    /**
     * Wraps the text in BingReplyTextReq and sends it as JSON with type "text". In a unicast bing
     * a non-creator sets seenBy to the owner's id, so the reply goes to the owner only. The input
     * is then cleared and the keyboard closed.
     */
    override fun sendText(text: String) {
        val context = mActivity
        val bingId = bing?.bingId ?: ""
        val req = BingReplyTextReq(text)
        if(bing?.isUnicast() == true){
            if(bing?.isBingCreator() == false){
                req.seenBy = bing!!.owner.id
            }
        }
        val content = Gson().toJson(req)
        bingDetailVM.replyBing(
            context,
            BingReply(bingId.orEmpty(), replyBingType = "text", bingReplyRaw = content),
            false
        )
        binding.chatDetailInputZone.getEdView().setText("")
        hideInput()
    }

    /**
     * May be called from a worker thread, so the text is set on the UI thread and the cursor
     * placed at its end.
     */
    override fun setInputText(text: String) {
        mActivity.runOnUiThread {
           binding.chatDetailInputZone.getEdView().setText(text)
            binding.chatDetailInputZone.getEdView().setSelection(binding.chatDetailInputZone.getEdView().text.length)
        }
    }

    /**
     * Returns a new, unattached EditText on every read, not the on-screen input box.
     */
    override fun getInputView(): EditText = EditText(requireContext())


    /**
     * Empty input sends nothing.
     */
    override fun sendCurrentText() {
        val text = binding.chatDetailInputZone.getEdView().text.toString()
        if (TextUtils.isEmpty(text) ){
            return
        }
        sendText(text)
    }

    override fun clearCurrentText(){
        binding.chatDetailInputZone.getEdView().setText("")
    }

    override fun voiceMode() {
        hideAll()
    }

    override fun showChatTranslatePagerView() {
        showVoice()
    }

    /**
     * Writing-translation language is stored per session, using the bing id as the session
     * identifier. After the user picks a language the input zone is told 200 ms later.
     */
    override fun showWritingLanguageSelect() {
        hideInput()
        val session = Session().apply {
            identifier = bingId
        }
        val bottomSheet = TranslateLanguagesBottomSheet(
            session,
            "SettingTypeInputTranslate",
            getWriteTranslationShortName(bingId),
            object : TranslateLanguagesBottomSheet.OnLanguageSelectListener {
                override fun onLanguageSelected(shortName: String) {
                    CommonShareInfo.setTextToTextTranslateLanguageSettingBySession(
                        ctxApp,
                        bingId,
                        shortName
                    )
                    binding.chatDetailInputZone.postDelayed(
                        {
                            binding.chatDetailInputZone.onChatTranslateLanguageSelected(shortName)
                        }, 200
                    )
                }
            }
        )
        bottomSheet.show(childFragmentManager, "sheet_translate_language")
    }

    /**
     * Launches the AI entry with request code 111; its pasted text comes back through
     * onActivityResult.
     */
    override fun showChatAI() {
        showInput()
        hideInputNothingMode()
        WidgetManager.entryAIBeaconByParams(mActivity,"","session",111,"","")
    }

    /**
     * Uses request code REQUEST_CODE_TRANSLATE_DETAIL, whose result switches the input zone to translation.
     */
    override fun showTranslateDetail(content: String) {
        TranslateDetailActivity.startActivity(
            mActivity,
            content,
            REQUEST_CODE_TRANSLATE_DETAIL
        )
    }
    /**
     * Refused while a VoIP call is active. After storage and camera are granted, camera is asked
     * for again; if the device has a camera the capture is started with request code 1 and its
     * file path is kept in photoPath. A denial shows the settings alert for the denied permission.
     */
    override fun cameraClick() {
        if (VoipHelper.isHandlingVoipCall()) {
            AtworkToast.showResToast(R.string.alert_is_handling_voip_meeting_click_voip)
            return
        }
        AndPermission.with(mActivity).runtime()
            .permission(

                Permission.WRITE_EXTERNAL_STORAGE,
                Permission.READ_EXTERNAL_STORAGE,
                Permission.CAMERA
            ).onGranted { permissions ->
                AndPermission.with(mActivity).runtime().permission(Permission.CAMERA)
                    .onGranted { permissions ->
                        if (BaseApplicationLike.baseContext.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                            // Refreshes the temporary protection time before the camera activity
                            // takes the foreground.
                            BiometricAuthenticationRouter.refreshTempOverProtectTime()
                            val filePath = IntentUtil.camera(this, 1)
                            photoPath = filePath
                            requireActivity().overridePendingTransition(
                                R.anim.in_from_right,
                                R.anim.out_to_left
                            )
                        } else {
                            AtworkToast.showToast(
                                resources.getString(
                                    R.string.CAN_NOT_FOUND_CAMERA
                                )
                            )
                        }
                    }.onDenied { permissions ->
                        AtworkUtil.popAuthSettingAlert(mActivity, Permission.CAMERA)
                    }.start()
            }.onDenied { permissions ->
                AtworkUtil.popAuthSettingAlert(mActivity, Permission.WRITE_EXTERNAL_STORAGE)
            }.start()
    }



    /**
     * Opens the media picker for one item in full-mode selection; the result comes back with
     * request code 2.
     */
    override fun photoClick() {
        AndPermission.with(mActivity).runtime()
            .permission(
                Permission.WRITE_EXTERNAL_STORAGE,
                Permission.READ_EXTERNAL_STORAGE,
            )
            .onGranted{
                val intent = MediaSelectActivity.getIntent(
                    BaseApplicationLike.baseContext
                )
                intent.putExtra("DATA_OPEN_FULL_MODE_SELECT", true)
                intent.type = "is_gif"
                val req = ChooseFilesRequest()
                req.mFileLimit = ChooseFilesRequest.FileLimit()
                req.mFileLimit.mMaxSelectCount = 1
                req.mMultiple =false
                intent.putExtra("data_choose_files_request",req)
                startActivityForResult(intent, 2)
            }
            .onDenied{
                AtworkUtil.popAuthSettingAlert(
                    mActivity,
                    Permission.WRITE_EXTERNAL_STORAGE
                )
            }
            .start()
    }


    /**
     * Opens the file picker in send mode for one file; the result comes back with request code 3.
     */
    override fun fileClick() {
        AndPermission.with(mActivity).runtime()
            .permission(
                Permission.WRITE_EXTERNAL_STORAGE,
                Permission.READ_EXTERNAL_STORAGE,
            )
            .onGranted{
                val intent = FileSelectActivity.getIntent(
                    BaseApplicationLike.baseContext,
                    FileSelectActivity.SelectMode.SEND,
                    false, false
                )
                val req = ChooseFilesRequest()
                req.mFileLimit = ChooseFilesRequest.FileLimit()
                req.mFileLimit.mMaxSelectCount = 1
                req.mMultiple =false
                intent.putExtra("data_choose_files_request",req)
                startActivityForResult(intent, 3)
            }
            .onDenied{
                AtworkUtil.popAuthSettingAlert(mActivity, Permission.WRITE_EXTERNAL_STORAGE)
            }
            .start()

    }

    /**
     * Registers the result observer before opening the note screen, so the returned data is
     * handled by DiscussionNoteResultHandler.
     */
    override fun discussionNote(){
        resultApi.activityResultData.removeObservers(viewLifecycleOwner)
        resultApi.activityResultData.observe(viewLifecycleOwner, DiscussionNoteResultHandler())
        DiscussionNoteActivity.startActivity(
            mActivity,
            resultApi,
            0,
            null,
            bing?.getDiscussionId()?:"",
            AtworkApplicationLike.getLoginUserSync(),
            null
        )
    }

    override fun docCenterClick() {
        DocOpsActivity.startActivityForResult(
            this@BingDetailFragmentV2,
            12,
            DocOpsSelectMode
        )
    }

    /**
     * Image attachments open the image switcher, other attachments the file status view, and
     * hyperlinks their link; other follow types are ignored.
     */
    override fun onItemClick(
        bingMediaFollow: BingMediaFollow,
        position: Int,
        bingAttachmentView: BingAttachmentView?
    ) {
        if (bingMediaFollow is BingAttachment) {
            if (bingMediaFollow.isImgType()) {
                showImageSwitchFragmentInAttach(requireActivity(), bing, bingMediaFollow)
            } else {
                showFileStatusFragmentInAttach(requireActivity(), childFragmentManager, "", bingMediaFollow, bingAttachmentView)
            }
        } else if (bingMediaFollow is BingHyperlink) {
            showHyperLink(requireActivity(), bingMediaFollow)
        }
    }

    /**
     * Routes results by the codes used when launching: 1 camera, 5 camera preview or edit, 2 media
     * picker, 3 file picker, 12 doc center, 111 AI paste and REQUEST_CODE_TRANSLATE_DETAIL translation detail.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            2 -> onActivityResultForPhoto(resultCode, data)
            5 -> onActivityResultForCameraEdit(resultCode, data)
            3 -> onActivityResultForFile(resultCode, data)
            12 -> onActivityResultForDocs(resultCode, data)
            1 -> onActivityResultForCameraPreview(resultCode, data)
            111 -> {
                val text = data?.getStringExtra("paste_text")
                text?.let {
                    binding.chatDetailInputZone.appendText(it)
                }
            }
            REQUEST_CODE_TRANSLATE_DETAIL -> {
                binding.chatDetailInputZone.useTranslate()
            }
        }
    }


    /**
     * Unless cancelled, wraps photoPath as a single image and opens the preview; its result
     * returns as request code 5.
     */
    private fun onActivityResultForCameraPreview(resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_CANCELED && isAdded) {
            val images = ArrayList<MediaItem>()
            val item = ImageItem()
            item.filePath = photoPath
            images.add(item)
            val intent = MediaPreviewActivity.getImagePreviewIntent(lifecycleActivity, MediaPreviewActivity.FromAction.CAMERA)
            intent.putExtra("image_select_list", images)
            startActivityForResult(intent, 5)
        }
    }

    /**
     * Uses the edited path when given, otherwise the raw photoPath; an empty or zero-size file
     * adds nothing.
     */
    private fun onActivityResultForCameraEdit(resultCode: Int, data: Intent?) {
        hideAll()
        if (resultCode == Activity.RESULT_CANCELED) return
        var imgPath: String? = data?.getStringExtra("data_img_path")
        if (StringUtils.isEmpty(imgPath)) {
            imgPath = photoPath
        }
        if (FileUtil.isEmptySize(imgPath)) return
        replyAttachmentFromPath(imgPath!!)
    }

    /**
     * Each picked image is resolved from its cache path to the original file before becoming an
     * attachment; zero-size items are skipped.
     */
    private fun onActivityResultForPhoto(resultCode: Int, data: Intent?) {
        hideAll()

        if (resultCode == Activity.RESULT_CANCELED || data==null) return
        val imgList = data.getSerializableExtra("GET_IMAGE_LIST_FLAG") as List<MediaItem>
        val isOrigin = data.getBooleanExtra("DATA_SELECT_FULL_MODE", false)
        if (imgList.isEmpty()) {
            return
        }

        for (mediaItem in imgList) {
            if (FileUtil.isEmptySize(mediaItem.filePath)) continue

            val cacheFilePath = mediaItem.filePath
            val originalFilePath = EncryptCacheDisk.getInstance().getOriginalFilePathAndCheck(cacheFilePath, false)

            replyAttachmentFromPath(originalFilePath!!)
        }
    }

    /**
     * Rotates the image by its stored orientation, compresses it, saves it under a random UUID
     * name and returns that path. The bitmap is recycled only after saving.
     */
    private fun handleCompressImgAdjustOrientation(imagePath: String): String {
        //处理旋转
        val bitmap = ImageShowHelper.getRotateImageBitmap(imagePath, false)

        //压缩后保存
        val bitmapBytes = BitmapUtil.Bitmap2Bytes(bitmap)
        val imageForOriginal = ImageShowHelper.compressImageForOriginal(bitmapBytes)

        val originalFilePath = ImageShowHelper.saveOriginalImage(mActivity, UUID.randomUUID().toString(), imageForOriginal)

        bitmap!!.recycle()
        return originalFilePath!!
    }

    /**
     * Every returned file becomes an attachment; the cast throws if the list extra is missing.
     */
    private fun onActivityResultForFile(resultCode: Int, data: Intent?) {
        hideAll()
        if (resultCode == Activity.RESULT_CANCELED) return

        val fileDatas =
            data?.getSerializableExtra("GET_FILE_LIST_FLAG") as ArrayList<FileData>
        for (fileData in fileDatas) {
            replyAttachmentFromFileData(fileData)
        }
    }

    /**
     * Reads the messages chosen in the doc center from SendDocsManager and turns each into an
     * attachment, then clears the manager. An empty list returns from the whole method, before
     * clear is reached.
     */
    private fun onActivityResultForDocs(requestCode: Int, data: Intent?){
        hideAll()
        data?.let {
            SendDocsManager.getInstance().getSendMessages().let { messageList ->
                if(ListUtil.isEmpty(messageList)){
                    return
                }else{
                    for (sendMsg in messageList){
                        replyAttachmentFromMessage(sendMsg)
                    }
                }
            }
        }
        SendDocsManager.getInstance().clear()
    }

    /**
     * Creates an upload attachment for a local file and lets the reply adapter handle sending.
     */
    private fun replyAttachmentFromPath(filePath: String) {
        val attachment = BingAttachment.createBingUploadAttachment(filePath)
        bingReplyAdapter?.addReplyAttachment(attachment)
    }

    /**
     * The message must be a FileTransferChatMessage, as any other type makes the cast throw. The
     * file already has a media id, so the attachment is marked not downloaded with progress 100
     * and reuses name, size and media id.
     */
    private fun replyAttachmentFromMessage(message: ChatPostMessage) {
        val fileTransferChatMessage = message as FileTransferChatMessage
        val attachment = BingAttachment()
        attachment.setFileStatus(FileStatus.NOT_DOWNLOAD)
        attachment.uploadProgress = 100
        attachment.attachmentName = fileTransferChatMessage.name
        attachment.attachmentSize = fileTransferChatMessage.size
        attachment.attachmentMediaId = fileTransferChatMessage.mediaId
        bingReplyAdapter?.addReplyAttachment(attachment)
    }

    /**
     * A file without a media id still has to upload and is marked sending; one that has a media id
     * is marked not downloaded.
     */
    private fun replyAttachmentFromFileData(fileData: FileData) {
        val attachment = BingAttachment.createBingUploadAttachment(fileData).also {
            it.attachmentMediaId = fileData.mediaId
            it.setFileStatus(if (TextUtils.isEmpty(fileData.mediaId)) FileStatus.SENDING else FileStatus.NOT_DOWNLOAD)
        }
        bingReplyAdapter?.addReplyAttachment(attachment)
    }

    /**
     * Uses audioRecordPath and audioDuration, both set in recordFinished just before this call.
     */
    private fun replyVoice() {
        val attachment = BingAttachment.createBingUploadAttachment(audioRecordPath)
        bingReplyAdapter?.addReplyVoice(audioDuration, attachment)
    }

    /**
     * Registered when the view is created and removed in onDestroy.
     */
    private fun registerBroadcast() {
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(newBingReceiver, IntentFilter("ACTION_NEW_BING"))
    }

    private fun unRegisterBroadcast() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(newBingReceiver)
    }

    /**
     * Seconds shown while the header voice plays; shared by playAudio, the play listener and
     * countDown.
     */
    var count = 0
    /**
     * Second tap while playing: stops playback, shows the full duration and sets count to that
     * duration, so the pending countDown step finds count not below the duration and stops. First
     * tap asks for storage access and then plays.
     */
    private fun playAudio() {
        if (isBingVoicePlaying) {
            count = bing?.content?.duration ?: 0
            isBingVoicePlaying = false
            AudioRecord.stopPlaying()
            binding.vHeader.vBingDetailVoice.tvVoiceDuration.text = "${bing?.content?.duration}\""
            return
        }
        AndPermission.with(mActivity).runtime()
            .permission(
                Permission.WRITE_EXTERNAL_STORAGE,
                Permission.READ_EXTERNAL_STORAGE,
            )
            .onGranted {
                startPlayAudio()
            }
            .onDenied {
                AtworkUtil.popAuthSettingAlert(
                    mActivity,
                    Permission.WRITE_EXTERNAL_STORAGE
                )
            }
            .start()
    }

    /**
     * Refused during a VoIP call. The voice is described by the bing's media id and bing id, and a
     * tap is ignored while that media is still downloading.
     */
    private fun startPlayAudio() {
        if (VoipHelper.isHandlingVoipCall()) {
            AtworkToast.showResToast(R.string.alert_is_handling_voip_meeting_click_voip)
            return
        }
        val voice = object : VoiceMedia() {
            override fun getMediaId() = bing?.content?.mediaId ?: ""
            override fun getKeyId() = bing?.bingId ?: ""
        }
        if (MediaCenterNetManager.isDownloading(voice.mediaId)) {
            return
        }
        isBingVoicePlaying = true
        AudioRecord.playAudio(lifecycleActivity, voice, object : VoicePlayListener {
            // Playback start resets the counter and begins the per-second display.
            override fun start() {
                count = 0
                countDown()
            }

            // When playback ends the total duration text is restored, unless the activity is
            // finishing.
            override fun stop(voice: VoiceMedia) {
                isBingVoicePlaying = false
                if (mActivity.isFinishing){
                    return
                }
                binding.vHeader.vBingDetailVoice.tvVoiceDuration.post {
                    binding.vHeader.vBingDetailVoice.tvVoiceDuration.text =
                        "${bing?.content?.duration}\""
                }
            }
        })
    }

    /**
     * Shows count, then after one second increments and repeats while count is below the duration,
     * or below 1 when none is known. Example: duration 3 shows 0", 1", 2", 3" and stops.
     */
    private fun countDown() {
        if (mActivity.isFinishing){
            return
        }
        binding.vHeader.vBingDetailVoice.tvVoiceDuration.post {
            binding.vHeader.vBingDetailVoice.tvVoiceDuration.text = "$count\""
        }
        binding.vHeader.vBingDetailVoice.tvVoiceDuration.postDelayed({
            if (count < (bing?.content?.duration ?: 1)) {
                count++
                countDown()
            }
        }, 1000)
    }

    /**
     * Reloads the bing; the refresh spinner closes after 1000 ms without waiting for the load.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        bingDetailVM.loadBingDetail(requireActivity(), bingId, false)
        refreshLayout.finishRefresh(1000)
    }

    /**
     * Screen height reported by the root layout.
     */
    val rootHeight get() = binding.bingDetailRoot.screenHeight

    /**
     * The empty overrides below only satisfy the listener interfaces, so these inputs do nothing
     * on this screen.
     */
    override fun onEditTextEmpty() {
    }

    override fun inputAt() {
    }

    override fun inputBotCommandSlash() {
    }

    override fun inputBotCommandClear() {
    }

    override fun onTyping() {
    }

    override fun clickLeftConnerFunView() {
    }

    /**
     * The send button is never forced visible here.
     */
    override fun shouldForcedShowSend(): Boolean {
        return false
    }

    /**
     * Always reports true to the input view that asks for the record view status.
     */
    override fun getRecordViewStatus(): Boolean {
        return true
    }

    override fun meetingClick() {

    }

    override fun voipConfClick() {

    }

    override fun dropboxClick() {

    }

    override fun voteClick() {

    }

    override fun giveRedEnvelope() {

    }

    override fun taskClick() {

    }

    override fun cardClick() {

    }

    override fun bingClick() {

    }

    override fun microVideoClick() {

    }

    override fun locationClick() {

    }

    override fun showDiscussionNote(show: Boolean) {

    }

    override fun recordKill() {

    }

    override fun recordReadyCancel() {

    }

    override fun recordNotCancel() {

    }

    override fun handleForcedSend() {

    }

    override fun showRichText() {

    }

    override fun openSelectPhoto() {

    }

    companion object {
        /**
         * Argument key holding the bing id that initData reads.
         */
        const val ARGS_DATA_BING_ROOM_ID = "DATA_BING_ROOM_ID"
    }
}
