/*
 * The contacts page (the "contact" tab, ContactActivity, and the own-domain page of the contact
 * picker): the login user's organisations on top, each opening its tree, then the people of the
 * recent one-to-one chats with a letter bar. Hosted by UserSelectActivity with a
 * UserSelectControlAction (DATA_USER_SELECT_PARAMS) it picks: a tap (un)picks the person through
 * the activity, within its limit, or ends the picker at once when only one may be picked. A shown
 * page loads its contacts again on contactsDataChanged.
 */
package com.selnotro.atwork.modules.contact.fragment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentContactBinding
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.orgization.Organization
import com.selnotro.atwork.infrastructure.model.user.SelectedContactList
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.manager.OrganizationManager
import com.selnotro.atwork.manager.FriendManager
import com.selnotro.atwork.manager.extension.queryFriendApplications
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.modules.friend.activity.FriendsApprovalActivity
import com.selnotro.atwork.modules.contact.activity.EmployeeTreeActivity
import com.selnotro.atwork.modules.contact.activity.PersonalInfoActivity
import com.selnotro.atwork.modules.contact.adapter.ContactListInSimpleModeAdapter
import com.selnotro.atwork.modules.contact.component.ContactHeadView
import com.selnotro.atwork.modules.contact.manager.ContactSimpleModeManager
import com.selnotro.atwork.modules.discussion.activity.DiscussionListActivity
import com.selnotro.atwork.modules.friend.utils.FriendLetterListHelper
import com.selnotro.atwork.modules.group.activity.UserSelectActivity
import com.selnotro.atwork.modules.group.listener.SelectedChangedListener
import com.selnotro.atwork.modules.group.module.UserSelectControlAction
import com.selnotro.atwork.modules.main.helper.handleItemClick
import com.selnotro.atwork.modules.main.model.MainFlowEntryAction
import com.selnotro.atwork.modules.main.model.MainParentLayout
import com.selnotro.atwork.support.NoticeTabAndBackHandledFragment

/**
 * onViewCreated reads the picker arguments, builds the adapter and the fixed header rows, then
 * loads organisations and contacts. The SelectedChangedListener callbacks keep the contacts'
 * picked flags in step with the hosting activity.
 */
class ContactFragment : NoticeTabAndBackHandledFragment(), SelectedChangedListener {

    val binding by binding(FragmentContactBinding::bind)

    /**
     * Null when the page is not opened as a picker. Then isSelectMode and isSingleMode are both
     * false.
     */
    private var controlAction: UserSelectControlAction? = null

    /**
     * Holds the rows below the headers, sorted by first letter. A list view position minus
     * headerViewsCount indexes into it. loadContacts refills it, and onContactClick and syncPick
     * change the picked flags of its items.
     */
    internal val contacts = ArrayList<ShowListItem>()

    private lateinit var adapter: ContactListInSimpleModeAdapter

    /**
     * The organisation rows added by the last loadOrganizations. They are kept so that a reload
     * removes exactly these rows and leaves the new friends and groups rows in place.
     */
    private val organizationHeads = ArrayList<View>()

    /**
     * Created only outside select mode. While it is null, the receiver's safe call does nothing.
     */
    private var newFriends: ContactHeadView? = null

    private val newFriendAppliesReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The dot is shown while the stored list of new friend apply user ids holds any id.
            newFriends?.unreadTip?.visibility = if (PersonalShareInfo.getInstance().getNewFriendApplyUserIds(context).isEmpty()) View.GONE else View.VISIBLE
        }
    }

    private val contactsChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Reloads the contacts when the change broadcast arrives. The receiver is only
            // registered while the view exists.
            loadContacts()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_contact, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controlAction = arguments?.getParcelable(UserSelectActivity.DATA_USER_SELECT_PARAMS)
        // Without arguments the main bar is on and the common bar is off. When both flags are set,
        // the common bar wins and the main bar is hidden.
        val showMainTitleBar = arguments?.getBoolean("SHOW_MAIN_TITLE_BAR", true) ?: true
        val showCommonTitleBar = arguments?.getBoolean("SHOW_COMMON_TITLE_BAR", false) ?: false
        binding.contactMainTitleBar.root.visibility = if (showMainTitleBar && !showCommonTitleBar) View.VISIBLE else View.GONE
        binding.contactMainTitleBar.titleBarMainTitle.setText(R.string.contact_title)
        binding.contactMainTitleBar.ivPopupMoreInAreaNew.setOnClickListener {
            handleItemClick(requireActivity(), MainFlowEntryAction.POP_MORE, MainParentLayout.IN_CONTACT_LIST_W6S, it)
        }
        binding.contactMainTitleBar.ivSearchInAreaNew.setOnClickListener {
            handleItemClick(requireActivity(), MainFlowEntryAction.SEARCH, MainParentLayout.IN_CONTACT_LIST_W6S)
        }
        binding.contactCommonTitleBar.root.visibility = if (showCommonTitleBar) View.VISIBLE else View.GONE
        binding.contactCommonTitleBar.titleBarCommonTitle.setText(R.string.contact_title)
        binding.contactCommonTitleBar.titleBarCommonBack.setOnClickListener { onBackPressed() }
        binding.rlSearchEntry.visibility = View.GONE
        binding.tvSlideToast.visibility = View.GONE

        // The adapter is told pick mode and single mode once, from the arguments. It must exist
        // before loadContacts delivers its data.
        adapter = ContactListInSimpleModeAdapter(requireContext(), isSelectMode(), isSingleMode())
        binding.contactListView.divider = null
        binding.contactListView.adapter = adapter
        // Header rows take the first positions, so their count is subtracted to reach contacts.
        // Taps on headers fall outside contacts.indices and are ignored here, since headers have
        // their own listeners.
        binding.contactListView.setOnItemClickListener { _, _, position, _ ->
            val index = position - binding.contactListView.headerViewsCount
            if (index in contacts.indices) {
                onContactClick(contacts[index])
            }
        }
        // Because contacts is sorted by first letter, the first match is where that letter's run
        // starts. For example, with 2 headers and the B run starting at index 5, the list jumps to
        // position 7.
        binding.sidebar.onLetterTouched = { letter ->
            val index = contacts.indexOfFirst { FriendLetterListHelper.getFirstLetter(it) == letter }
            if (-1 != index) {
                binding.contactListView.setSelection(index + binding.contactListView.headerViewsCount)
            }
        }

        // The new friends and groups rows exist only outside picking. They are added before the
        // organisation rows, which loadOrganizations adds in its callback.
        if (!isSelectMode()) {
            // the new friends row: a dot while friend requests wait (FriendManager tells when they change); it opens their approval
            newFriends = ContactHeadView.getInstance(requireContext(), R.mipmap.w6s_skin_img_icon_discussion, -1, getString(R.string.new_friends))
            // newFriends was just assigned, so the non-null assertion holds.
            newFriends!!.setOnClickListener { FriendsApprovalActivity.startActivity(requireContext()) }
            binding.contactListView.addHeaderView(newFriends)
            LocalBroadcastManager.getInstance(requireContext()).registerReceiver(newFriendAppliesReceiver, IntentFilter(FriendManager.ACTION_REFRESH_NEW_FRIEND_APPLIES))
            queryFriendApplications(requireContext())
            // the groups row, as the federation's contact page has it: it opens my groups
            val groups = ContactHeadView.getInstance(requireContext(), R.mipmap.w6s_skin_img_icon_discussion, -1, getString(R.string.title_discussion))
            // Groups are opened as a separate activity even when this page sits inside another
            // host.
            groups.setOnClickListener { startActivity(DiscussionListActivity.getIntent(requireContext())) }
            binding.contactListView.addHeaderView(groups)
        }
        loadOrganizations()
        loadContacts()
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(contactsChangedReceiver, IntentFilter(ACTION_CONTACTS_DATA_CHANGED))
    }

    override fun onDestroyView() {
        // Both receivers go with the view. In select mode newFriendAppliesReceiver was never
        // registered, and LocalBroadcastManager ignores unregistering a receiver it does not know.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(contactsChangedReceiver)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(newFriendAppliesReceiver)
        super.onDestroyView()
    }

    override fun refreshNetworkStatusUI() {
    }

    /**
     * True only when a UserSelectControlAction came in the arguments with selectMode SELECT.
     */
    internal fun isSelectMode(): Boolean = UserSelectActivity.SelectMode.SELECT == controlAction?.selectMode

    /**
     * Comparing to true turns a missing control action into false, which means not single mode.
     */
    private fun isSingleMode(): Boolean = true == controlAction?.isSingleSelectMode

    private fun loadOrganizations() {
        OrganizationManager.getInstance().getLocalOrganizations(requireContext()) { objects ->
            if (!isAdded) {
                return@getLocalOrganizations
            }
            // Removing the previous organisation rows first keeps a repeated load from duplicating
            // them.
            organizationHeads.forEach { binding.contactListView.removeHeaderView(it) }
            organizationHeads.clear()
            // Only the first element of the result is read, as the organisation list. A null
            // result, an empty result, or a first element that is not a list gives no rows.
            @Suppress("UNCHECKED_CAST")
            (objects?.firstOrNull() as? List<Organization>).orEmpty().forEach { organization ->
                val head = ContactHeadView.getInstance(requireContext(), R.mipmap.w6s_skin_img_icon_discussion, -1,
                    organization.getNameI18n(requireContext()))
                head.setOnClickListener { openOrganization(organization) }
                binding.contactListView.addHeaderView(head)
                organizationHeads.add(head)
            }
        }
    }

    private fun openOrganization(organization: Organization) {
        // Inside the picker the tree opens as a fragment of the same activity, so picks stay with
        // that activity. Anywhere else, EmployeeTreeActivity is started.
        val host = lifecycleActivity
        if (host is UserSelectActivity) {
            host.showEmployeeTreeFragment(organization)
        } else {
            startActivity(EmployeeTreeActivity.getIntent(requireContext(), organization))
        }
    }

    private fun loadContacts() {
        ContactSimpleModeManager.fetchData { users ->
            if (!isAdded) {
                return@fetchData
            }
            // Every fetch builds new item objects, so the picked flags are restored by id from the
            // activity's selected list. Without a picker host the list is empty and every contact
            // starts unpicked.
            val picked = (lifecycleActivity as? UserSelectActivity)?.selectedList.orEmpty()
            users.forEach { user -> user.select(picked.any { it.id == user.id }) }
            contacts.clear()
            // Sorting by first letter lets the side bar's indexOfFirst find where each letter
            // starts. sortedBy is stable, so the fetch order is kept within a letter.
            contacts.addAll(users.sortedBy { FriendLetterListHelper.getFirstLetter(it) })
            // The forbidden ids come from the picker host, and are null on any other host.
            adapter.setNotAllowedSelectedContacts((lifecycleActivity as? UserSelectActivity)?.notAllowedSelectedStringList)
            adapter.refreshData(contacts)
            // The bar gets the first letters taken from the sorted contacts.
            binding.sidebar.refreshLetters(FriendLetterListHelper.getFirstLetterLinkedSet(contacts))
        }
    }

    internal fun onContactClick(contact: ShowListItem) {
        val host = lifecycleActivity
        // Outside picking, or on a host that is not UserSelectActivity, a tap opens the personal
        // info of a User. Other kinds of item do nothing.
        if (!isSelectMode() || host !is UserSelectActivity) {
            if (contact is User) {
                startActivity(PersonalInfoActivity.getIntent(requireContext(), contact))
            }
            return
        }
        // Ids the host forbids can be neither picked nor unpicked.
        if (contact.id in host.notAllowedSelectedStringList) {
            return
        }
        // A single pick is handed back through SelectedContactList's static list. The result
        // Intent stays empty, and the picker ends at once.
        if (isSingleMode()) {
            contact.select(true)
            SelectedContactList.setContactList(listOf(contact))
            host.setResult(Activity.RESULT_OK, Intent())
            host.finish()
            return
        }
        // Only adding a pick is limited. When the host's isAllowed is false, a new pick is refused
        // and maxTip is shown, or an empty text when there is none. Unpicking always passes.
        if (!contact.isSelect && !host.isAllowed()) {
            toast(controlAction?.maxTip ?: "")
            return
        }
        // The flag is flipped before host.action is called, so the host receives the item in its
        // new state.
        contact.select(!contact.isSelect)
        host.action(contact)
    }

    /**
     * Each of these callbacks marks the rows with the same id as picked or unpicked.
     */
    override fun selectContact(contact: ShowListItem?) {
        syncPick(contact, true)
    }

    override fun selectContactList(contactList: List<ShowListItem>?) {
        contactList?.forEach { syncPick(it, true) }
    }

    override fun unSelectedContact(contact: ShowListItem?) {
        syncPick(contact, false)
    }

    override fun unSelectedContactList(contactList: List<ShowListItem>?) {
        contactList?.forEach { syncPick(it, false) }
    }

    private fun syncPick(contact: ShowListItem?, selected: Boolean) {
        // Null is ignored. Matching is done by id because loadContacts builds its own instances,
        // which differ from the host's items.
        contact ?: return
        contacts.filter { it.id == contact.id }.forEach { it.select(selected) }
        // A callback can arrive before onViewCreated has created the adapter.
        if (::adapter.isInitialized) {
            adapter.notifyDataSetChanged()
        }
    }

    public override fun onBackPressed(): Boolean {
        finish()
        return false
    }

    companion object {

        /**
         * A private local broadcast action, so contactsDataChanged is the only sender.
         */
        private const val ACTION_CONTACTS_DATA_CHANGED = "ACTION_CONTACTS_DATA_CHANGED"

        /**
         * Tells the shown contact pages that the contacts changed, so they load them again.
         */
        @JvmStatic
        fun contactsDataChanged(context: Context) {
            // Sent inside the app only. Only pages whose view currently exists reload, because the
            // receiver lives from onViewCreated to onDestroyView.
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(ACTION_CONTACTS_DATA_CHANGED))
        }
    }
}
