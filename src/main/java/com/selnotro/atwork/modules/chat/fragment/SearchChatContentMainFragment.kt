/*
 * Searches the messages of one chat session by keyword, by tab type (chat, media, file, link) and
 * by sender, and opens whatever result the user taps. The session id, the discussion and
 * federation flags and the domain id come from the fragment arguments. Every change of keyword,
 * tab or sender goes through startSearch to SearchChatContentVM. Results come back through the
 * vm.searchResultList flow as a (type, list) pair, which chooses between the media list and the
 * message list. Senders are picked in a member-select activity launched with request code 1, and
 * the choice is handed back through the shared SelectedContactList.
 */
package com.selnotro.atwork.modules.chat.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.BaseNetWorkListener
import com.selnotro.atwork.databinding.FragmentSearchChatContentMainBinding
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.federation.FederationUser
import com.selnotro.atwork.infrastructure.model.user.SelectedContactList
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.CommonUtil
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.encryption.EncryptCacheDisk
import com.selnotro.atwork.manager.UserManager
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.selnotro.atwork.modules.chat.adapter.SearchChatMediasAdapter
import com.selnotro.atwork.modules.chat.adapter.SearchMessageContentAdapter
import com.selnotro.atwork.modules.chat.data.SearchMediasTimeLineList
import com.selnotro.atwork.modules.chat.data.SearchMessageItemData
import com.selnotro.atwork.modules.chat.data.SearchMessageTimeLineList
import com.selnotro.atwork.modules.chat.util.ShareMsgHelper
import com.selnotro.atwork.modules.chat.vm.SearchChatContentVM
import com.selnotro.atwork.modules.discussion.activity.DiscussionMemberSelectActivity
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberSelectControlAction
import com.selnotro.atwork.modules.federation.activity.FederationDiscussionMemberSelectActivity
import com.selnotro.atwork.modules.federation.manager.FederationUserManager
import com.selnotro.atwork.modules.federation.manager.getFederationUser
import com.selnotro.atwork.modules.federation.manager.queryLoginFederationUser
import com.selnotro.atwork.modules.file.FileOpenRouter
import com.selnotro.atwork.modules.file.model.OpenFileAction
import com.selnotro.atwork.modules.group.activity.UserSelectActivity
import com.selnotro.atwork.modules.image.activity.ImageSwitchInChatActivity
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.AtworkUtil
import com.selnotro.atwork.utils.AvatarHelper
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.google.android.material.tabs.TabLayout
import com.w6s.ctxApp
import com.w6s.analyticslib.AnalyticsManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SearchChatContentMainFragment : BackHandledFragment(R.layout.fragment_search_chat_content_main) {

    private val binding by binding(FragmentSearchChatContentMainBinding::bind)
    /**
     * Built directly with its constructor on first access, so each instance of this fragment has
     * its own view model.
     */
    private val vm by lazy { SearchChatContentVM() }

    /**
     * Each adapter is created on the first result of its kind. Later results reuse it through
     * setNewData with the same backing list.
     */
    private var searchMediaAdapter: SearchChatMediasAdapter? = null
    private var searchMessageContentAdapter: SearchMessageContentAdapter? = null

    /**
     * 0 chat, 1 media, 2 file, 3 link. The tab listener sets it, and both startSearch and the
     * result click handler read it.
     */
    private var searchType = 0

    /**
     * Chooses federation lookups over local user lookups when the sender picker is built.
     */
    private var isFederalContext = false

    // search results
    private val searchMessageResultList = SearchMessageTimeLineList<SearchMessageItemData>()
    /**
     * These lists are handed to the adapters and refilled in place, so the adapters always show
     * the latest result.
     */
    private val searchMediaResultList = SearchMediasTimeLineList<SearchMessageItemData>()

    // search value
    private var searchValue = ""

    // 来自谁， 类型 筛选
    private var assignedUser = arrayListOf<ShowListItem>()
    private val assignedDateRange: Pair<Long?, Long?>? = Pair(-1L, -1L)
    /**
     * For a discussion this is also the discussion id. For a single chat, the picker looks up the
     * peer user by it.
     */
    private var sessionId = ""
    private var isDiscussion = true
    private var domainId = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run first, because the listeners and searches read sessionId and the context flags.
        initData()

        initView()
        observeData()
        registerListener()
    }

    private fun initData() {
        // All four arguments must be supplied by the caller. A missing key yields null, and the
        // cast to a non-null type then throws.
        sessionId = arguments?.get("INTENT_SESSION_ID") as String
        isDiscussion = arguments?.get("INTENT_IS_DISCUSSION") as Boolean
        isFederalContext = arguments?.get("INTENT_IS_FEDERAL_CONTEXT") as Boolean
        domainId = arguments?.get("INTENT_DOMAIN_ID") as String
    }

    /**
     * Starts in the idle state: the search tip is shown and the reset button stays hidden until a
     * sender is chosen.
     */
    private fun initView() {
        binding.titleBarSearchContentMain.titleBarCommonTitle.text =
            getString(R.string.search_chat_content)
        binding.edSearch.searchEditText.hint = getString(R.string.search_label)
        binding.tvReset.visibility = View.GONE
        binding.tvNotResult.visibility = View.VISIBLE
        binding.tvNotResult.text = getString(R.string.search_message_tip)
    }

    /**
     * The collector lives in lifecycleScope, so emissions are only handled while the fragment is
     * alive. An empty list always falls back to showNoResult.
     */
    private fun observeData() {
        lifecycleScope.launch {
            vm.searchResultList.collect {
                if (ListUtil.isEmpty(it.second)) {
                    showNoResult()
                    return@collect
                }

                binding.tvNotResult.visibility = View.GONE
                // 0: all, 1: media, 2: file, 3: link
                when (it.first) {
                    // The media result replaces the list wholesale: reset() is called before
                    // clear() and the new items are added.
                    1 -> {
                        searchMediaResultList.reset()
                        searchMediaResultList.clear()
                        searchMediaResultList.addAll(it.second)

                        binding.rvSearchMediaList.visibility = View.VISIBLE
                        binding.rvSearchMessageList.visibility = View.GONE
                        if (searchMediaAdapter == null) {
                            searchMediaAdapter = SearchChatMediasAdapter(searchMediaResultList)
                            binding.rvSearchMediaList.adapter = searchMediaAdapter
                        } else {
                            searchMediaAdapter?.setNewData(searchMediaResultList)
                            searchMediaAdapter?.notifyDataSetChanged()
                        }
                    }

                    // Chat, file and link results all share the message list. The keyword is
                    // passed to the adapter together with the data so it matches the current
                    // searchValue.
                    0, 2, 3 -> {
                        searchMessageResultList.clear()
                        searchMessageResultList.addAll(it.second)

                        binding.rvSearchMessageList.visibility = View.VISIBLE
                        binding.rvSearchMediaList.visibility = View.GONE
                        if (searchMessageContentAdapter == null) {
                            searchMessageContentAdapter = SearchMessageContentAdapter(searchMessageResultList)
                            searchMessageContentAdapter?.setKeywords(searchValue)
                            binding.rvSearchMessageList.adapter = searchMessageContentAdapter
                        } else {
                            searchMessageContentAdapter?.setKeywords(searchValue)
                            searchMessageContentAdapter?.setNewData(searchMessageResultList)
                            searchMessageContentAdapter?.notifyDataSetChanged()
                        }

                        // Set again on every emission, replacing the previous listener. The
                        // position is looked up in searchMessageResultList, which always holds the
                        // latest result.
                        searchMessageContentAdapter?.setOnItemClickListener { _, _, position ->
                            if (CommonUtil.isFastTrigger(2000)) {
                                return@setOnItemClickListener
                            }

                            val searchMessageItemData =
                                searchMessageResultList[position]

                            // Timeline rows are headers between messages and have nothing to open.
                            if (searchMessageItemData.mIsTimeLine) {
                                return@setOnItemClickListener
                            }

                            // This checks the tab selected now, not the type that produced the
                            // list. On the file tab, images open in the image viewer, files that
                            // qualify are previewed locally, and any other file opens the file
                            // status dialog.
                            if (searchType == 2 && searchMessageItemData.mMessage is FileTransferChatMessage) {
                                val fileTransferChatMessage =
                                    searchMessageItemData.mMessage as FileTransferChatMessage
                                if (fileTransferChatMessage.isGifType || fileTransferChatMessage.isStaticImgType) {
                                    ImageSwitchInChatActivity.showImageSwitchView(
                                        context,
                                        fileTransferChatMessage,
                                        null
                                    )
                                    return@setOnItemClickListener
                                }

                                if (FileStatusFragment.shouldPreviewLocal(fileTransferChatMessage)) {
                                    previewLocal(fileTransferChatMessage, 0)
                                } else {
                                    showFileStatusFragment(fileTransferChatMessage)
                                }
                                return@setOnItemClickListener
                            } else if (searchType == 3 && searchMessageItemData.mMessage is ShareChatMessage) {
                                val shareChatMessage =
                                    searchMessageItemData.mMessage as ShareChatMessage
                                // Only link shares get special handling. Other share types fall
                                // through to the jump into the chat.
                                if (shareChatMessage.shareType == ShareChatMessage.ShareType.Link.toString()) {
                                    ShareMsgHelper.jumpLinkShare(mActivity, shareChatMessage)
                                    return@setOnItemClickListener
                                }
                            }


                            // The default action opens the chat detail at this message's
                            // deliveryId, with the "return_back" extra set to true.
                            val intent =
                                ChatDetailActivity.getIntentStandard(
                                    requireContext(),
                                    sessionId,
                                    searchMessageItemData.mMessage.deliveryId
                                )
                            intent.putExtra("return_back", true)
                            startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    private fun registerListener() {
        // The back arrow in the title bar closes the screen with finish().
        binding.titleBarSearchContentMain.titleBarCommonBack.setOnClickListener {
            finish()
        }

        // Both the sender label and the selected-sender area open the same picker. Only the label
        // records an analytics event.
        binding.tvComeFromUser.setOnClickListener {
            AnalyticsManager.INSTANCE.traceEvent("chat-contentSearch", "fromUser")
            startSelectDiscussionMember()
        }

        binding.vUserSelected.setOnClickListener {
            startSelectDiscussionMember()
        }

        binding.edSearch.searchEditText.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                AtworkUtil.hideInput(mActivity)
                searchValue = binding.edSearch.searchEditText.text.toString()
                startSearch()
            }
            return@setOnKeyListener false
        }

        binding.edSearch.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The clear icon is shown only while the search box holds text.
            override fun afterTextChanged(s: Editable?) {
                binding.edSearch.ivClearSearch.visibility =
                    if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
            }

        })

        // A tab is recognised by comparing its displayed text with the string resources. Every tab
        // selection starts a search. For example, choosing the media tab sets searchType 1, hides
        // the search box and searches even when the keyword is empty.
        binding.tlMsgType.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab?.text == getString(R.string.item_chat)) {
                    searchType = 0
                    binding.edSearch.root.visibility = View.VISIBLE
                }

                if (tab?.text == getString(R.string.search_message_media)) {
                    searchType = 1
                    binding.edSearch.root.visibility = View.GONE
                }

                if (tab?.text == getString(R.string.file)) {
                    searchType = 2
                    binding.edSearch.root.visibility = View.VISIBLE
                }

                if (tab?.text == getString(R.string.message_type_link)) {
                    searchType = 3
                    binding.edSearch.root.visibility = View.VISIBLE
                }

                startSearch()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

        // Clears the sender filter. Media and file can search with neither a keyword nor a sender,
        // and any tab with a keyword searches it alone, so they search again. Chat and link with no
        // keyword show the idle message instead.
        binding.tvReset.setOnClickListener {
            binding.tvComeFromUser.visibility = View.VISIBLE
            binding.vUserSelected.visibility = View.GONE
            assignedUser.clear()

            binding.tvReset.visibility = View.GONE
            if (searchType == 2 || searchType == 1 || !TextUtils.isEmpty(searchValue)) {
                startSearch()
            } else {
                showNoResult()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 1 matches both startActivityForResult calls in startSelectDiscussionMember.
        // resultCode is not checked.
        when (requestCode) {
            1 -> onHandleSelectContactsResult()
        }
    }

    /**
     * Replaces assignedUser with the shared selection, then empties the shared list. The reset
     * button is shown only while at least one sender is chosen.
     */
    private fun onHandleSelectContactsResult() {
        val contactShowList = SelectedContactList.getContactList()

        assignedUser.clear()
        assignedUser.addAll(contactShowList)
        SelectedContactList.getContactList().clear()

        updateAssignedUser()
        binding.tvReset.visibility =
            if (ListUtil.isEmpty(assignedUser)) View.GONE else View.VISIBLE
    }

    /**
     * With no senders it restores the "come from" label and returns without searching. Otherwise
     * it shows at most two avatars plus the total count. For example, with three senders, avatars
     * 1 and 2 are visible, the text is formatted with "3", and then a search starts.
     */
    private fun updateAssignedUser() {
        if (ListUtil.isEmpty(assignedUser)) {
            binding.tvComeFromUser.visibility = View.VISIBLE
            binding.vUserSelected.visibility = View.GONE
            return
        }

        binding.tvComeFromUser.visibility = View.GONE
        binding.vUserSelected.visibility = View.VISIBLE
        binding.ivUserAvatar1.visibility = View.GONE
        binding.ivUserAvatar2.visibility = View.GONE
        assignedUser.forEachIndexed { index, showListItem ->
            if (index == 0) {
                binding.ivUserAvatar1.visibility = View.VISIBLE
                AvatarHelper.setUserAvatarByAvaId(
                    showListItem.avatar,
                    binding.ivUserAvatar1,
                    false,
                    false
                )
            }

            if (index == 1) {
                binding.ivUserAvatar2.visibility = View.VISIBLE
                AvatarHelper.setUserAvatarByAvaId(
                    showListItem.avatar,
                    binding.ivUserAvatar2,
                    false,
                    false
                )
            }

        }

        binding.tvComeFromEct.text =
            getString(R.string.come_from_ect, assignedUser.size.toString())
        startSearch()
    }

    /**
     * The search tip appears only when neither a keyword nor a sender is set. Otherwise the text
     * says there is no data.
     */
    private fun showNoResult() {
        binding.rvSearchMediaList.visibility = View.GONE
        binding.rvSearchMessageList.visibility = View.GONE
        binding.tvNotResult.visibility = View.VISIBLE

        binding.tvNotResult.text =
            if (TextUtils.isEmpty(searchValue) && ListUtil.isEmpty(assignedUser)) {
                getString(R.string.search_message_tip)
            } else {
                getString(R.string.no_data_temp)
            }
    }

    private fun startSearch() {
        // Only the chat tab needs a keyword or a sender before searching. On the file tab with an
        // empty keyword and no sender, vm.startSearch(sessionId, 2, "", []) still runs.
        if (TextUtils.isEmpty(searchValue) && ListUtil.isEmpty(assignedUser) && searchType == 0) {
            showNoResult()
            return
        }

        vm.startSearch(sessionId, searchType, searchValue, assignedUser)
    }

    /**
     * In the federal case, the login federation user is fetched over the network first and the
     * picker is built in the callback. Otherwise the picker is built directly. Both paths launch
     * with request code 1.
     */
    private fun startSelectDiscussionMember() {

        // Builds the federal picker around domainId. For a discussion it passes sessionId as the
        // discussion id. For a single chat it lists the user found for sessionId and the
        // federationUser from the callback.
        fun goToSelectMember(federationUser:FederationUser?) {
            val discussionMemberAction = DiscussionMemberSelectControlAction()

            discussionMemberAction.discussionDomainId = domainId

            discussionMemberAction.selectMode = 3
            discussionMemberAction.filterMe = false

            if (!isDiscussion) {
                if (isFederalContext) {
                    // Called synchronously from inside the network callback, using sessionId as
                    // the user id within domainId.
                    val fu = FederationUserManager.queryFederationUserResultSync(ctxApp, domainId, sessionId)
                    val loginFedUser = fu.getFederationUser()
                    if (loginFedUser != null) {
                        discussionMemberAction.displayFederalContacts.add(loginFedUser)
                    }
                    if (federationUser != null) {
                        discussionMemberAction.displayFederalContacts.add(federationUser)
                    }
                } else {
                    val user = UserManager.getInstance().queryLocalUser(sessionId)
                    discussionMemberAction.displayContacts.add(user)
                    val loginUser = UserManager.getInstance().queryLocalUser(
                        LoginUserInfo.getInstance().getLoginUserId(ctxApp)
                    )
                    discussionMemberAction.displayContacts.add(loginUser)
                }
            } else {
                // 讨论组 的uid，是 会话id
                discussionMemberAction.discussionId = sessionId
            }

            val intent = FederationDiscussionMemberSelectActivity.getIntent(ctxApp, discussionMemberAction)
            startActivityForResult(
                intent,
                1
            )
        }

        if (isFederalContext) {
            FederationUserManager.queryLoginFederationUser(
                mActivity,
                domainId,
                object : BaseNetWorkListener<FederationUser> {
                    override fun onSuccess(federationUser: FederationUser) {
                        goToSelectMember(federationUser)
                    }

                    override fun networkFail(errorCode: Int, errorMsg: String) {
                        ErrorHandleUtil.handleBaseError(errorCode, errorMsg)
                    }
                },
            )

            return
        }
        else {
            // The local picker allows up to 500 selections, shows select-all, lets selected users
            // be removed, and keeps the current user in the list.
            val discussionMemberAction = DiscussionMemberSelectControlAction().apply {
                selectedAllowedRemove = true
                max = 500
                filterMe = false
                selectMode = 3
                selectSource = UserSelectActivity.SelectSource.CHAT
                displaySelectAll = true
            }
            if (!isDiscussion) {
                // In a single chat, the only candidates are the peer, looked up by sessionId, and
                // the logged-in user.
                val user = UserManager.getInstance().queryLocalUser(sessionId)
                val loginUser = UserManager.getInstance().queryLocalUser(
                    LoginUserInfo.getInstance().getLoginUserId(ctxApp)
                )
                discussionMemberAction.displayContacts.add(user)
                discussionMemberAction.displayContacts.add(loginUser)
            } else {
                // 讨论组 的uid，是 会话id
                discussionMemberAction.discussionId = sessionId
                // The current senders are placed in the shared list before launch.
                // onHandleSelectContactsResult reads the same shared list afterwards.
                SelectedContactList.setContactList(assignedUser)
            }

            val intent = DiscussionMemberSelectActivity.getIntent(requireContext(), discussionMemberAction)
            startActivityForResult(intent, 1)
        }

    }

    /**
     * Resolves the file's original path through EncryptCacheDisk, then routes the local preview
     * with this session and message. The only shown caller passes intentType 0.
     */
    private fun previewLocal(
        fileTransferChatMessage: FileTransferChatMessage,
        intentType: Int
    ) {
        EncryptCacheDisk.getInstance().getOriginalFilePathAndCheck(fileTransferChatMessage.filePath, false) { originalPath ->
            FileOpenRouter.routePreviewLocal(
                mActivity,
                OpenFileAction(
                    originalPath,
                    null,
                    intentType,
                    sessionId,
                    fileTransferChatMessage,
                )
            )
        }
    }

    /**
     * Opens the file status dialog for this session's message in the child fragment manager, then
     * hides the keyboard left up by the search box.
     */
    private fun showFileStatusFragment(fileTransferChatMessage: FileTransferChatMessage) {
        val fileStatusFragment = FileStatusFragment()
        fileStatusFragment.initBundle(sessionId, fileTransferChatMessage, null, 1)
        fileStatusFragment.show(childFragmentManager, "FILE_DIALOG")
        AtworkUtil.hideInput(lifecycleActivity, binding.edSearch.searchEditText)
    }
}
