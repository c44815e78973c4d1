/*
 * Picks the chats that messages go to (TransferMessageControlAction): the recent one-to-one and
 * group chats, the login user's file transfer chat, any contact found by searching in the head,
 * or contacts picked in the contact picker. In SELECT mode or with a selectLimit of 1 a tap picks
 * at once; otherwise chats are ticked and the title bar's OK hands them on through
 * SelectToHandleActionService (the forward confirmation, or the picked chat ids as the result).
 */
package com.selnotro.atwork.modules.group.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentTransferMessageBinding
import com.selnotro.atwork.infrastructure.model.SessionType
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.model.user.SelectedContactList
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.group.activity.TransferMessageActivity
import com.selnotro.atwork.modules.group.activity.UserSelectActivity
import com.selnotro.atwork.modules.group.adaptar.RecentContactAdapter
import com.selnotro.atwork.modules.group.module.TransferMessageControlAction
import com.selnotro.atwork.modules.group.module.UserSelectControlAction
import com.selnotro.atwork.modules.group.service.SelectToHandleActionService
import com.selnotro.atwork.modules.search.adapter.SearchListAdapter
import com.selnotro.atwork.modules.search.model.SearchAction
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.AtworkUtil
import kotlinx.coroutines.launch

internal const val INTENT_KEY_SELECTED_SESSION = "INTENT_KEY_SELECTED_SESSION"

class TransferMessageFragment : BackHandledFragment() {

    val binding by binding(FragmentTransferMessageBinding::bind)

    var transferMessageControlAction: TransferMessageControlAction? = null

    var searchResultAdapter: SearchListAdapter? = null

    var hasKeyBoard = false

    /** Whether the file transfer chat is picked. */
    var isFileTransferSelect = false

    internal val recentContacts = ArrayList<ShowListItem>()

    private lateinit var recentAdapter: RecentContactAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_transfer_message, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        transferMessageControlAction = arguments?.getParcelable(TransferMessageActivity.DATA_TRANSFER_MESSAGE_CONTROL_ACTION)
            ?: TransferMessageControlAction()
        SelectToHandleActionService.clear()

        binding.layoutTitleBar.titleBarCommonTitle.setText(R.string.transfer_message_select_chat)
        binding.layoutTitleBar.titleBarCommonBack.setOnClickListener { onBackPressed() }
        binding.layoutTitleBar.titleBarCommonRightText.setOnClickListener { submit() }
        binding.layoutTitleBar.titleBarCommonRightImg.visibility = View.GONE

        searchResultAdapter = SearchListAdapter(this, SearchAction.SELECT)
        binding.lvSearchResult.adapter = searchResultAdapter
        binding.lvSearchResult.setOnItemClickListener { _, itemView, position, _ ->
            val result = searchResultAdapter?.getItem(position) ?: return@setOnItemClickListener
            AtworkUtil.hideInput(requireActivity(), binding.layoutSelectUserContactHead.mSearchText)
            viewLifecycleOwner.lifecycleScope.launch {
                if (isSingleMode()) {
                    handleSingle(result)
                } else {
                    toggleContactSelect(result, itemView)
                    refreshUI()
                }
            }
        }
        binding.layoutSelectUserContactHead.setSelectUserSearchListener(TransferMessageFragmentSearchListener(this))
        binding.flSearchResult.visibility = View.GONE

        recentAdapter = RecentContactAdapter(recentContacts).apply {
            singleMode = isSingleMode()
            setOnItemClickListener { _, _, position -> onRecentClick(recentContacts[position]) }
        }
        binding.rlRecentContacts.layoutManager = LinearLayoutManager(requireContext())
        binding.rlRecentContacts.adapter = recentAdapter
        loadRecentContacts()
        refreshUI()
    }

    internal fun isSingleMode(): Boolean =
        1 == transferMessageControlAction?.selectLimit || 1 == transferMessageControlAction?.max

    /** The first row opens the contact picker; the others are the file transfer chat and recent chats. */
    private fun loadRecentContacts() {
        recentContacts.clear()
        recentContacts.add(User().apply {
            mUserId = PICK_FROM_CONTACTS
            mName = getString(R.string.transfer_message_select_contacts)
        })
        val loginUserId = LoginUserInfo.getInstance().getLoginUserId(requireContext())
        recentContacts.add(User().apply {
            mUserId = loginUserId
            mDomainId = LoginUserInfo.getInstance().getLoginUserDomainId(requireContext())
            mName = getString(R.string.file_transfer)
            mAvatar = LoginUserInfo.getInstance().getLoginUserAvatar(requireContext())
        })
        ChatSessionDataWrap.getInstance().getDisplaySessions(null).forEach { session ->
            when (session.type) {
                SessionType.User -> if (session.identifier != loginUserId) recentContacts.add(User().apply {
                    mUserId = session.identifier
                    mDomainId = session.mDomainId
                    mName = session.name
                    mAvatar = session.avatar
                })
                SessionType.Discussion -> recentContacts.add(Discussion().apply {
                    mDiscussionId = session.identifier
                    mDomainId = session.mDomainId
                    mName = session.name
                    mAvatar = session.avatar
                })
                else -> Unit
            }
        }
        recentAdapter.notifyDataSetChanged()
    }

    private fun onRecentClick(contact: ShowListItem) {
        if (PICK_FROM_CONTACTS == contact.id) {
            routeUserSelect()
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            if (isSingleMode()) {
                handleSingle(contact)
                return@launch
            }
            if (LoginUserInfo.getInstance().getLoginUserId(requireContext()) == contact.id) {
                selectFileTransfer()
            } else {
                selectContact(contact)
            }
        }
    }

    private fun handleSingle(contact: ShowListItem) {
        contact.select(true)
        SelectToHandleActionService.clear()
        SelectToHandleActionService.handleSelect(contact)
        SelectToHandleActionService.action2(requireActivity(), transferMessageControlAction, listOf(contact))
    }

    private fun routeUserSelect() {
        SelectedContactList.clear()
        SelectedContactList.setContactList(ArrayList(SelectToHandleActionService.getContactList()))
        val action = UserSelectControlAction().apply {
            selectMode = UserSelectActivity.SelectMode.SELECT
            max = transferMessageControlAction?.max ?: -1
            setSelectedContacts(SelectToHandleActionService.getContactList())
        }
        @Suppress("DEPRECATION")
        startActivityForResult(UserSelectActivity.getIntent(requireContext(), action), REQUEST_USER_SELECT)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (REQUEST_USER_SELECT != requestCode || Activity.RESULT_OK != resultCode) {
            return
        }
        val picked = SelectedContactList.getContactList()
        SelectToHandleActionService.clear()
        picked.forEach {
            it.select(true)
            SelectToHandleActionService.handleSelect(it)
        }
        binding.layoutSelectUserContactHead.selectContactList(picked)
        refreshSelectStatus(recentContacts)
        refreshUI()
        if (isSingleMode() && picked.isNotEmpty()) {
            handleSingle(picked.first())
        }
    }

    /** Applies a (un)pick of a contact or chat to the shared picks and the screen: a picked one is dropped, another picked. */
    fun handleContactSelect(contact: ShowListItem) {
        contact.select(!contact.isSelect)
        SelectToHandleActionService.handleSelect(contact)
        if (contact.isSelect) {
            binding.layoutSelectUserContactHead.selectContact(contact)
        } else {
            binding.layoutSelectUserContactHead.unSelectedContact(contact)
        }
        refreshSelectStatus(recentContacts)
        refreshUI()
    }

    fun refreshFileTransferHeaderViewSelectStatus(selected: Boolean) {
        isFileTransferSelect = selected
        recentAdapter.notifyDataSetChanged()
    }

    /** Search results leave out the contact-picker row. */
    fun filterHeaderSearch(contactList: MutableList<ShowListItem>) {
        contactList.removeAll { PICK_FROM_CONTACTS == it.id }
    }

    /** Marks the contacts of the list that are already picked. */
    fun refreshSelectStatus(contactList: List<ShowListItem>) {
        val picked = SelectToHandleActionService.getContactList()
        contactList.forEach { contact -> contact.select(picked.any { it.id == contact.id }) }
        isFileTransferSelect = picked.any { it.id == LoginUserInfo.getInstance().getLoginUserId(requireContext()) }
        if (::recentAdapter.isInitialized) {
            recentAdapter.notifyDataSetChanged()
        }
    }

    fun handleUiAfterSearch(isAllSearchNoResult: Boolean) {
        binding.flSearchResult.visibility = View.VISIBLE
        binding.rlRecentContacts.visibility = View.GONE
        binding.llNoResult.visibility = if (isAllSearchNoResult) View.VISIBLE else View.GONE
        binding.lvSearchResult.visibility = if (isAllSearchNoResult) View.GONE else View.VISIBLE
    }

    fun emptySearchResult() {
        hasKeyBoard = false
        searchResultAdapter?.clearData()
        binding.flSearchResult.visibility = View.GONE
        binding.rlRecentContacts.visibility = View.VISIBLE
        refreshSelectStatus(recentContacts)
    }

    private fun refreshUI() {
        val count = SelectToHandleActionService.getContactList().size
        val rightText = binding.layoutTitleBar.titleBarCommonRightText
        rightText.visibility = if (isSingleMode()) View.GONE else View.VISIBLE
        rightText.text = if (0 == count) getString(R.string.ok) else getString(R.string.ok_with_num, "$count")
        rightText.isEnabled = 0 < count
        rightText.alpha = if (0 < count) 1f else 0.5f
    }

    internal fun submit() {
        val picked = ArrayList(SelectToHandleActionService.getContactList())
        if (picked.isEmpty()) {
            return
        }
        SelectToHandleActionService.action2(requireActivity(), transferMessageControlAction, picked)
    }

    public override fun onBackPressed(): Boolean {
        SelectToHandleActionService.clear()
        finish()
        return false
    }

    companion object {
        private const val PICK_FROM_CONTACTS = "PICK_FROM_CONTACTS"
        private const val REQUEST_USER_SELECT = 1
    }
}
