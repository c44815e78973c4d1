/*
 * Shows the contacts of one federation in a list, either for browsing or inside a contact-picking
 * flow hosted by UserSelectActivity. On view creation, initData reads the arguments to get the
 * mode and the federation, initUI builds the adapter, header views and title bar, and
 * registerListener wires clicks differently per mode. On every resume,
 * refreshContactInSimpleModeViewData fetches the federation data, keeps only users of the current
 * federation, restores their selection flags and pushes them into the adapter and letter sidebar.
 * mContactListInSimpleMode is the shared list whose flags are toggled by the
 * SelectedChangedListener callbacks, and refreshFederation swaps the federation and fetches again.
 */
package com.selnotro.atwork.modules.federation.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.broadcast.NetworkBroadcastReceiver.NetWorkType
import com.selnotro.atwork.broadcast.NetworkBroadcastReceiver.NetworkChangedListener
import com.selnotro.atwork.databinding.FragmentContactFederationBinding
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.federation.Federation
import com.selnotro.atwork.infrastructure.model.federation.FederationDiscussion
import com.selnotro.atwork.infrastructure.model.federation.FederationUser
import com.selnotro.atwork.infrastructure.model.user.SelectedContactList
import com.selnotro.atwork.infrastructure.utils.CustomerHelper
import com.selnotro.atwork.infrastructure.utils.DensityUtil
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.infrastructure.utils.NetworkStatusUtil
import com.selnotro.atwork.infrastructure.utils.ViewUtil
import com.selnotro.atwork.modules.contact.adapter.ContactListInSimpleModeAdapter
import com.selnotro.atwork.modules.contact.component.ContactHeadView
import com.selnotro.atwork.modules.contact.component.ContactTitleView
import com.selnotro.atwork.modules.contact.manager.ContactSimpleModeManager
import com.selnotro.atwork.modules.federation.activity.FederationDiscussionListActivity
import com.selnotro.atwork.modules.federation.activity.FederationMainActivity
import com.selnotro.atwork.modules.federation.activity.FederationPersonalInfoActivity
import com.selnotro.atwork.modules.federation.manager.FederationManager
import com.selnotro.atwork.modules.friend.utils.FriendLetterListHelper
import com.selnotro.atwork.modules.group.activity.UserSelectActivity
import com.selnotro.atwork.modules.group.activity.UserSelectActivity.SelectAction
import com.selnotro.atwork.modules.group.activity.UserSelectActivity.SelectMode
import com.selnotro.atwork.modules.group.listener.SelectedChangedListener
import com.selnotro.atwork.modules.group.module.SelectToHandleAction
import com.selnotro.atwork.modules.group.module.TransferMessageControlAction
import com.selnotro.atwork.modules.group.module.UserSelectControlAction
import com.selnotro.atwork.modules.main.helper.handleItemClick
import com.selnotro.atwork.modules.main.helper.routeSearchInFederation
import com.selnotro.atwork.modules.main.helper.NetworkErrorViewManager
import com.selnotro.atwork.modules.main.manager.MainLayoutFlowEntryFactory
import com.selnotro.atwork.modules.main.model.MainParentLayout
import com.selnotro.atwork.modules.search.model.SearchContent
import com.selnotro.atwork.support.NoticeTabAndBackHandledFragment
import com.selnotro.atwork.utils.AtworkUtil
import com.selnotro.atwork.utils.DisplayInfo
import com.selnotro.atwork.utils.ImageDisplayHelper
import com.w6s.ctxApp

import java.util.ArrayList

class FederationContactFragment : NoticeTabAndBackHandledFragment(), SelectedChangedListener, NetworkChangedListener, IFederationRefresh {

    /**
     * Backing field for the view binding; it stays null until onCreateView, so binding throws if
     * used before the view exists.
     */
    private var _binding: FragmentContactFederationBinding? = null
    private val binding get() = _binding!!

    private lateinit var mDiscussionHeadView: ContactHeadView
    private lateinit var mSimpleModeTitleView: View

    private var mShowMainTitleBar = false
    private var mShowCommonTitleBar = false
    private var mSelectToHandleAction: SelectToHandleAction? = null
    private var mSelectMode: SelectMode? = null
    private lateinit var mContactListInSimpleModeAdapter: ContactListInSimpleModeAdapter
    /**
     * Last filtered list handed to the adapter; the select callbacks flip flags on these exact
     * objects, and refreshSelectedStatus reads them to carry selection over to the next fetch.
     */
    private var mContactListInSimpleMode: List<ShowListItem>? = null
    private var mUserSelectControlAction: UserSelectControlAction? = null
    /**
     * True only when the control action allows at most one contact, in which case tapping a user
     * ends the picking at once.
     */
    private var mIsSingleContact = false
    /**
     * Ids of contacts shown as selected that cannot be toggled; filled only in SELECT mode under
     * UserSelectActivity.
     */
    private var mNotAllowedSelectedContacts = emptyList<String>()

    private var networkErrorViewManager: NetworkErrorViewManager? = null

    private var mSelectAction: SelectAction? = null
    /**
     * Contacts already chosen when the fragment started, read once from the shared
     * SelectedContactList; they are always rendered as selected.
     */
    private var mCallbackContacts: List<ShowListItem>? = null

    private lateinit var federation: Federation

    /**
     * Key for both the data fetch and the per-user filter, so it must match the federation shown
     * in the title.
     */
    private lateinit var federationSerialNo: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentContactFederationBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: initUI and registerListener read the mode and the federation that
        // initData resolves.
        initData()
        initUI()
        registerListener()
    }

    override fun onResume() {
        super.onResume()
        // Fetches again on every resume, so changes made on screens opened from here show up on
        // return.
        refreshListViewTotally()
        calibrateDataInContactSimpleMode()
    }

    override fun finish() {
        // When the fragment sits inside FederationMainActivity, closing it closes that host
        // activity; otherwise the base handling applies.
        if (context is FederationMainActivity) {
            (context as FederationMainActivity).finish()
        } else {
            super.finish()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            calibrateDataInContactSimpleMode()
        }
    }

    override fun applySkin() {
        super.applySkin()

        refreshAdapterLightly()
        handleLayoutFlowInTitleBar()
    }

    override fun getFakeStatusBar(): View {
        return binding.contactMainTitleBar.vFakeStatusbar
    }

    override fun refreshNetworkStatusUI() {
        // Both the refresh hook and the network callback re-read connectivity and let the
        // error-view manager show or hide its banner.
        networkErrorViewManager?.refreshNetworkStatusUI(NetworkStatusUtil.isNetworkAvailable(ctxApp))
    }

    override fun networkChanged(networkType: NetWorkType?) {
        networkErrorViewManager?.refreshNetworkStatusUI(NetworkStatusUtil.isNetworkAvailable(ctxApp))
    }

    override fun selectContact(contactSelected: ShowListItem?) {
        // The single-item variants just wrap the item in a list and reuse the list-based
        // callbacks.
        selectContactList(ListUtil.makeSingleList(contactSelected))
    }


    override fun unSelectedContact(contactUnselected: ShowListItem?) {
        unSelectedContactList(ListUtil.makeSingleList(contactUnselected))
    }

    override fun selectContactList(selectContactList: List<ShowListItem>) {
        // Matches by id rather than by object, so an item picked from search or from another page
        // selects this list's own copy; with no list loaded yet, nothing happens except a redraw.
        mContactListInSimpleMode?.forEach { dataItem ->
            if (selectContactList.any { it.id == dataItem.id }) {
                dataItem.select(true)
            }
        }
        refreshAdapterLightly()
    }

    override fun unSelectedContactList(unselectContactList: List<ShowListItem>) {
        // Same id-based matching as selectContactList, clearing the flag instead.
        mContactListInSimpleMode?.forEach { dataItem ->
            if (unselectContactList.any { it.id == dataItem.id }) {
                dataItem.select(false)
            }
        }
        refreshAdapterLightly()
    }

    private fun initData() {
        arguments?.let { bundle ->
            bundle.getParcelable<UserSelectControlAction>("DATA_USER_SELECT_PARAMS")?.run {
                mUserSelectControlAction = this

                mSelectMode = selectMode
                mSelectAction = selectAction
                mCallbackContacts = SelectedContactList.getContactList()
                mSelectToHandleAction = selectToHandleAction
                // Example: max 1 makes this a single-pick screen, while max 0 or 20 allows
                // multiple picks.
                mIsSingleContact = 1 == max
                if (SelectMode.SELECT == mSelectMode && mActivity is UserSelectActivity) {
                    mNotAllowedSelectedContacts = (mActivity as UserSelectActivity).notAllowedSelectedStringList
                }

                // A serial number carried by the control action is used when present; a Federation
                // argument read below overrides it.
                federationSerialNo?.also {
                    this@FederationContactFragment.federationSerialNo = it
                }
            }
            mShowMainTitleBar = bundle.getBoolean("SHOW_MAIN_TITLE_BAR", true)
            mShowCommonTitleBar = bundle.getBoolean("SHOW_COMMON_TITLE_BAR", false)

            // The Federation parcelable is stored under the class-name key, and refreshFederation
            // writes back under that same key.
            bundle.getParcelable<Federation>(Federation::class.java.toString())?.let {
                federation = it
                federationSerialNo = federation.serialNo
            }


        }

        // When no control action was passed, the fragment falls back to plain browsing.
        if (mSelectMode == null) {
            mSelectMode = SelectMode.NO_SELECT
        }

        // Precondition: the arguments must supply either a Federation or a serial number; the
        // serial is then resolved from local storage, and checkNotNull throws if it is not found
        // there.
        if (!::federation.isInitialized) {
            federation = checkNotNull(FederationManager.queryLocalFederationOrNull(ctxApp, federationSerialNo))
        }

    }

    private fun refreshFederationUI() {
        // The federation name appears as a second title, and the switch-federation icon stays
        // hidden on this screen.
        binding.contactMainTitleBar.titleBarSecondTitle.text = federation.showName
        binding.contactMainTitleBar.titleBarSecondTitle.visibility = View.VISIBLE
        binding.contactMainTitleBar.ivSwitchFederation.visibility = View.GONE
    }

    private fun initUI() {
        networkErrorViewManager = NetworkErrorViewManager(view)

        // The adapter is told up front whether it renders selection state and whether only one
        // pick is allowed.
        mContactListInSimpleModeAdapter =
            ContactListInSimpleModeAdapter(lifecycleActivity, selectMode(), mIsSingleContact)

        /**
         * 讨论组 Head, 用于列表模式
         */
        mDiscussionHeadView = ContactHeadView.getInstance(
            lifecycleActivity,
            R.mipmap.w6s_skin_img_icon_discussion,
            -1,
            resources.getString(R.string.title_discussion)
        )

        // Created here but only removed, never added, by the header logic below.
        mSimpleModeTitleView = ContactTitleView(lifecycleActivity, -1)

        binding.contactMainTitleBar.titleBarCommonLeftTitle.setText(R.string.common_close)
        binding.contactMainTitleBar.titleBarCommonTitle.setText(R.string.contact_title)

        refreshFederationUI()

        // A null divider removes the ListView's default row separators.
        binding.contactListView.setDivider(null)

        handleFunctionAreaView()


        handleTitleViewBarShow()

        handleLayoutFlowInTitleBar()

        // Builds the header rows and attaches the adapter; in select mode it also sets which
        // search scopes the picker's search header offers.
        notifyHeadViewListChanged()

    }

    private fun handleTitleViewBarShow() {
        if (mShowMainTitleBar) {
            binding.contactMainTitleBar.root.visibility = View.VISIBLE
        } else {
            binding.contactMainTitleBar.root.visibility = View.GONE
        }
    }

    private fun notifyHeadViewListChanged() {
        sortViewListHeader()

        if (selectMode()) {
            ArrayList<SearchContent>().run {
                add(SearchContent.SEARCH_USER_FEDERATION)
                // Discussion search is offered only when discussions can be picked, that is, in
                // send-message mode.
                if (!shouldFilterDiscussionInSimpleModeView()) {
                    add(SearchContent.SEARCH_DISCUSSION_FEDERATION)
                }
                UserSelectActivity.changeSelectHeaderSearchMode(lifecycleActivity, this)
            }

        }
    }

    private fun sortViewListHeader() {
        clearSessionHead()


        // The adapter is detached before headers are re-added and set again afterwards, so the
        // list is rebuilt around the current header set.
        binding.contactListView.adapter = null

        /**
         * 要根據当前模式添加Head
         */
        handleAddFuncHeadViews()

        /**
         * 根據不同模式下, 刷新 View
         */
        handleRefreshViewInModes()

        setAndRefreshAdapter()
    }

    private fun clearSessionHead() {
        binding.contactListView.removeHeaderView(mDiscussionHeadView)
        binding.contactListView.removeHeaderView(mSimpleModeTitleView)
    }

    private fun handleFunctionAreaView() {
        // The function area is adjusted only when browsing; picker screens keep the layout's
        // default visibility.
        if (SelectMode.NO_SELECT != mSelectMode) {
            return
        }
        // the search entry is hidden for Hcbm
        if (CustomerHelper.isHcbm(AtworkApplicationLike.baseContext)) {
            binding.rlSearchEntry.visibility = View.GONE

        }
    }

    private fun addMainListViewTitleView() {
        binding.contactListView.addHeaderView(mSimpleModeTitleView)
    }

    /**
     * 添加功能 Head Views
     */
    private fun handleAddFuncHeadViews() {
        // The discussion entry is shown while browsing and in send-message mode, and hidden in
        // other select modes.
        if (!shouldFilterDiscussionInSimpleModeView()) {
            binding.contactListView.addHeaderView(mDiscussionHeadView)
        }
    }

    /**
     * 根据不同模式，刷新 View
     */
    private fun handleRefreshViewInModes() {
        refreshAvatarSize()
        refreshHeight()
    }

    /**
     * 刷新头像及相关尺寸
     */
    private fun refreshAvatarSize() {
        // 36dp is converted to pixels for the current density; on a 3x screen that is 108px square
        // for the discussion avatar.
        val headSize = DensityUtil.dip2px(36f)

        ViewUtil.setSize(mDiscussionHeadView.contactListHeadAvatar, headSize, headSize)
    }


    private fun refreshHeight() {
        // The discussion row is fixed at 48dp tall, 144px on a 3x screen.
        val headHeight = DensityUtil.dip2px(48f)
        ViewUtil.setHeight(mDiscussionHeadView.rlRoot, headHeight)
    }

    private fun registerListener() {
        // The left title reads "close" and calls the overridden finish, so it may close the host
        // activity.
        binding.contactMainTitleBar.titleBarCommonLeftTitle.setOnClickListener { finish() }
        binding.rlSearchEntry.setOnClickListener {
            routeSearch()
        }

        // Any touch on the list hides the soft keyboard; returning false leaves scrolling and item
        // clicks working.
        binding.contactListView.setOnTouchListener { v, event ->
            AtworkUtil.hideInput(lifecycleActivity)
            false
        }

        if (selectMode()) {
            // In the picker, the discussion row narrows search to federation discussions and
            // switches the picker to its discussion list page, but only when hosted by
            // UserSelectActivity.
            mDiscussionHeadView.setOnClickListener {
                (lifecycleActivity as? UserSelectActivity)?.let {
                    UserSelectActivity.changeSelectHeaderSearchMode(
                        it,
                        ListUtil.makeSingleList(SearchContent.SEARCH_DISCUSSION_FEDERATION) as ArrayList<SearchContent>
                    )
                    it.showDiscussionFederationListFragment()
                }

            }

            // Row taps go to the selection helpers by item type; items of other types are ignored.
            binding.contactListView.setOnItemClickListener { parent, _, position, _ ->
                (parent!!.getItemAtPosition(position) as ShowListItem).let { showListItem ->
                    when (showListItem) {
                        is FederationUser -> {
                            selectFederationUserContact(showListItem)
                        }

                        is FederationDiscussion -> {
                            selectFederationDiscussionContact(showListItem)
                        }
                    }
                }
            }
        } else {

            mDiscussionHeadView.setOnClickListener {
                // While browsing, the discussion row opens the discussion list for the current
                // serial number.
                lifecycleActivity.also {
                    startActivity(FederationDiscussionListActivity.getIntent(it, federationSerialNo))
                }
            }

            // While browsing, only user rows react, opening that user's personal-info page.
            binding.contactListView.setOnItemClickListener { parent, _, position, _ ->
                (parent.getItemAtPosition(position) as ShowListItem).let { showListItem ->
                    when (showListItem) {
                        is FederationUser -> {
                            showListItem.apply {
                                startActivity(
                                    FederationPersonalInfoActivity.getIntent(
                                        parent.context,
                                        showListItem,
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 单选用户
     * @param federationUser
     */
    private fun selectFederationUserContact(federationUser: FederationUser) {
        if (lifecycleActivity is UserSelectActivity) {
            val activity = lifecycleActivity as UserSelectActivity

            // Single-pick path: the shared list is replaced with just this user and the activity
            // finishes with RESULT_OK and an empty intent, before the not-allowed check below is
            // reached.
            if (mIsSingleContact) {
                federationUser.select()
                val fNs: MutableList<ShowListItem> = mutableListOf()
                fNs.add(federationUser)
                SelectedContactList.setContactList(fNs)

                val data = Intent()
                mActivity.setResult(Activity.RESULT_OK, data)
                mActivity.finish()
                return
            }

            // contacts that are not allowed to be selected are ignored
            if (mNotAllowedSelectedContacts.contains(federationUser.id)) {
                return
            }

            // Adding a new pick is refused with the configured tip when the activity reports the
            // limit is reached; removing an existing pick is always let through.
            if (!federationUser.isSelect && !activity.isAllowed()) {
                toast(mUserSelectControlAction!!.maxTip)
                return
            }

            // A second, separate limit check: the new pick is silently dropped when the activity
            // reports its single allowed slot is already taken.
            if (!federationUser.isSelect && activity.isOneSelected()) {
                // 只能添加一个

                return
            }

            federationUser.select()

            // The activity receives the updated item and propagates the change, which comes back
            // through the SelectedChangedListener callbacks.
            activity.action(federationUser)
        }
    }

    /**
     * 选择 Federation Discussion 联系人
     * @param discussion
     */
    private fun selectFederationDiscussionContact(discussion: FederationDiscussion) {
        // Discussions can be picked only in send-message mode; in other select modes the tap does
        // nothing.
        if (!sendMessageMode()) {
            return
        }

        if (lifecycleActivity is UserSelectActivity) {
            val activity = lifecycleActivity as UserSelectActivity

            // Same limit rules as for users: the max check shows a tip, and the one-selected check
            // drops the tap silently.
            if (!discussion.isSelect && !activity.isAllowed()) {
                toast(mUserSelectControlAction!!.maxTip)
                return
            }

            if (!discussion.isSelect && activity.isOneSelected()) {
                // 只能添加一个
                return
            }

            discussion.select()

            activity.action(discussion)
        }
    }

    private fun setAndRefreshAdapter() {
        binding.contactListView.adapter = mContactListInSimpleModeAdapter
        mContactListInSimpleModeAdapter.notifyDataSetChanged()
    }


    fun refreshListViewTotally() {
        refreshContactInSimpleModeViewData()

    }


    private fun refreshAdapterLightly() {
        mContactListInSimpleModeAdapter.notifyDataSetChanged()
    }


    private fun shouldFilterDiscussionInSimpleModeView(): Boolean {
        // Result table: send-message mode gives false (discussions shown), any other select mode
        // gives true (hidden), and browsing gives false (shown).
        if (sendMessageMode()) {
            return false
        }

        if (selectMode()) {
            return true
        }

        return false
    }


    private fun shouldFilterFederationUserInSimpleModeView(federationUser: FederationUser): Boolean {
        // A user is kept only when its federationId equals the current serial; with serial "A",
        // users tagged "A" stay and users tagged "B" are dropped.
        return !federationSerialNo.equals(federationUser.federationId)
    }

    private fun selectMode(): Boolean {
        return SelectMode.SELECT == mSelectMode
    }

    private fun sendMessageMode(): Boolean {
        // Send-message mode means selecting, with a transfer-message action that does not create a
        // new discussion.
        return selectMode() && mSelectToHandleAction != null && mSelectToHandleAction is TransferMessageControlAction && !(mSelectToHandleAction as TransferMessageControlAction).isNeedCreateDiscussion()
    }

    private fun handleLayoutFlowInTitleBar() {

        // Title-bar entries are configured for this contact-list position; with none, the whole
        // right area is hidden.
        MainLayoutFlowEntryFactory.createMainFlowEntryItemData { MainLayoutFlowEntryFactory.createMainFlowInTitleBarFederation() }.orEmpty().let {
            if (ListUtil.isEmpty(it)) {
                binding.contactMainTitleBar.groupRightArea.visibility = View.GONE
            } else {
                // There are two icon slots; slot i shows entry i when it exists and is hidden
                // otherwise, so one entry shows the first slot and hides the popup slot.
                buildViewGroupAllLayoutFlowInTitleBar().forEachIndexed { index, itemView ->
                    val view = itemView as ImageView
                    if (it.size <= index) {
                        view.visibility = View.GONE

                    } else {
                        val layoutFlowItem = it[index]

                        val displayInfo = DisplayInfo().apply {
                            iconfontRes = layoutFlowItem.iconfont
                            iconRes = layoutFlowItem.resTopId
                            tintColorRes = R.color.skin_icf_primary
                        }
                        ImageDisplayHelper.displayImage(view, displayInfo)

                        view.setOnClickListener {
                            // Clicks are routed with the federation serial read when the click
                            // happens, so the entries follow a later refreshFederation.
                            lifecycleActivity?.let {
                                handleItemClick(
                                    it as Activity,
                                    layoutFlowItem.mainFlowEntryAction,
                                    MainParentLayout.IN_CONTACT_LIST_FEDERATION,
                                    view,
                                    federation.serialNo,
                                )

                            }
                        }
                        view.visibility = View.VISIBLE
                    }
                }
            }

        }

    }

    /**
     * Fixed slot order: the first icon, then the popup "more" slot; the indexes in
     * handleLayoutFlowInTitleBar depend on this order.
     */
    private fun buildViewGroupAllLayoutFlowInTitleBar(): List<View> {
        return ArrayList<View>().apply {
            add(binding.contactMainTitleBar.vItem0LayoutFlowInTitleBarFederation)
            add(binding.contactMainTitleBar.vItemLastLayoutFlowInTitleBarPopupMoreFederation)
        }

    }

    private fun routeSearch() {
        // Search opens scoped to the current federation's serial and to this contact-list
        // position.
        lifecycleActivity?.let {
            routeSearchInFederation(
                it as Activity,
                federation.serialNo,
                MainParentLayout.IN_CONTACT_LIST_FEDERATION,
            )
        }

    }

    private fun refreshSelectedStatus(contactList: List<ShowListItem>) {
        contactList.forEach {
            // Precedence: contacts that were already chosen or are not allowed are forced selected
            // first, and the rest of the rules are skipped.
            if (mCallbackContacts?.contains(it) == true
                || mNotAllowedSelectedContacts.contains(it.id)
            ) {
                // already chosen or not selectable contacts are shown as selected
                it.select(true)
                return@forEach
            }
            // Otherwise the selection is carried over by id from the previous list; for example,
            // user 7 ticked before a refetch stays ticked, while a user new to the list starts
            // unticked.
            if (mContactListInSimpleMode?.contains(it) == true) {
                it.select(mContactListInSimpleMode?.firstOrNull { any ->
                    any.id == it.id
                }?.isSelect ?: false)
            } else {
                it.select(false)
            }
        }
    }


    private fun refreshContactInSimpleModeViewData() {
        // The list is rebuilt inside the fetch callback, so the view updates only once the data
        // arrives.
        ContactSimpleModeManager.fetchFederationData(
            federationSerialNo
        ) {

            val dataList = mutableListOf<ShowListItem>()

            // Only FederationUser items are kept, so discussions never appear as rows; they are
            // reached through the header instead.
            it.forEach {
                if (it is FederationUser) {
                    if (shouldFilterFederationUserInSimpleModeView(it)) {
                        return@forEach // is continue
                    }
                    dataList.add(it)
                }
            }

            // This runs before the field is replaced so that the previous list can still supply
            // the old selection state.
            refreshSelectedStatus(dataList)

            mContactListInSimpleMode = dataList
            refreshData(dataList)
            // The adapter receives the not-allowed ids on every refresh so it can render those
            // rows as fixed.
            mContactListInSimpleModeAdapter.setNotAllowedSelectedContacts(mNotAllowedSelectedContacts)
            // The sidebar shows only the first letters that occur in the filtered users.
            binding.sidebar.refreshLetters(
                FriendLetterListHelper.getFirstLetterLinkedSet(dataList)
            )
            handleSimpleModeSideBarShow()

            LogUtil.v("[federation debug] dataListFiltered size -> ${dataList.size}")
        }

    }

    private fun refreshData(dataListFiltered: MutableList<ShowListItem>) {
        mContactListInSimpleModeAdapter.refreshData(dataListFiltered)

        // With a header row present, the list stays visible even when empty; without headers, an
        // empty adapter swaps the list for the no-data view.
        if (binding.contactListView.headerViewsCount > 0) {
            binding.layoutNoData.root.visibility = View.GONE
            binding.contactListView.visibility = View.VISIBLE
        } else {
            binding.layoutNoData.root.visibility = if (mContactListInSimpleModeAdapter.isEmpty) View.VISIBLE else View.GONE
            binding.contactListView.visibility = if (mContactListInSimpleModeAdapter.isEmpty) View.GONE else View.VISIBLE
        }
    }


    fun handleSimpleModeSideBarShow() {
        binding.sidebar.visibility = View.VISIBLE
    }


    private fun calibrateDataInContactSimpleMode() {

    }

    companion object {
        /**
         * Identifier for this fragment as a tab.
         */
        const val TAB_ID = "federation_contact"
    }

    override fun refreshFederation(federation: Federation) {


        arguments?.also {
            // The new federation is also written into the arguments, so initData picks it up if
            // the fragment is rebuilt from its arguments.
            it.putParcelable(Federation::class.java.toString(), federation)
        }

        this.federation = federation
        federationSerialNo = federation.serialNo
        refreshFederationUI()

        // Changing the serial number requires a full refetch, because both the data and the user
        // filter depend on it.
        refreshListViewTotally()
    }
}
