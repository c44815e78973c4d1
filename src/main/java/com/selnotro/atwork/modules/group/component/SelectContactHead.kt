/*
 * The head of a contact picker: the picked contacts in a strip (tap the remove mark to unpick),
 * then a search box. Typing searches the login user's local data for the kinds set with
 * setSearchModeAndOrgCodes (users, the file transfer chat, group chats, a federation's group
 * chats) and reports each kind's results to the SelectContactSearchListener; clearing the text
 * ends the search.
 */
package com.selnotro.atwork.modules.group.component

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import com.selnotro.atwork.api.sdk.organization.requstModel.OrganizationViewRangeAction
import com.selnotro.atwork.databinding.ComponentSelectUserHeadBinding
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.db.daoService.DiscussionDaoService
import com.selnotro.atwork.db.daoService.UserDaoService
import com.selnotro.atwork.infrastructure.model.Employee
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.federation.data.toFederationDiscussion
import com.selnotro.atwork.infrastructure.utils.ContactHelper
import com.selnotro.atwork.manager.EmployeeManager
import com.selnotro.atwork.modules.group.adaptar.HorizontalListViewAdapter
import com.selnotro.atwork.modules.group.listener.SelectedChangedListener
import com.selnotro.atwork.modules.search.model.SearchContent
import com.velbevan.db.service.repository.federation.FederationDiscussionRepository
import com.velbevan.threadGear.DbThreadPoolExecutor

/**
 * The four select and unselect methods copy picks made elsewhere in the picker into the header
 * strip.
 */
class SelectContactHead @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs), SelectedChangedListener {

    /**
     * searchStart comes once for each search. searchSuccess comes once for each kind with results,
     * or once with an empty list and true when nothing was found. searchClear comes when the text
     * is emptied, and refresh when a pick is removed from the strip.
     */
    interface SelectContactSearchListener {
        fun searchStart(key: String?)

        fun searchSuccess(contactList: List<ShowListItem>, userIdNeedCheckOnlineStatusList: List<String>, isAllSearchNoResult: Boolean)

        fun searchClear()

        fun refresh(contact: ShowListItem)
    }

    private val binding = ComponentSelectUserHeadBinding.inflate(LayoutInflater.from(context), this, true)

    @JvmField
    val mSearchText: EditText = binding.selectUserSearchText

    /**
     * The head's own copy of the selection, with each id at most once; the strip is refilled from
     * it after every change.
     */
    private val selectedContacts = ArrayList<ShowListItem>()

    /**
     * Tapping a pick's remove mark unselects it, drops it from the selection, lets the search
     * listener refresh that contact, and then tells removeListener.
     */
    private val selectedAdapter = HorizontalListViewAdapter(context) { contact ->
        contact.select(false)
        unSelectedContact(contact)
        searchListener?.refresh(contact)
        removeListener?.removeContact(contact)
    }

    /** Told of each pick taken off by its remove mark, for a host that holds the picks but not the head's search. */
    var removeListener: SelectContactHeadItemView.RemoveContactListener? = null

    /**
     * Users and group chats by default; setSearchModeAndOrgCodes replaces the list.
     */
    private var searchContents: List<SearchContent> = listOf(SearchContent.SEARCH_USER_W6S, SearchContent.SEARCH_DISCUSSION_W6S)

    /**
     * Needed only for federation group chat search; while it is null that kind reports an empty
     * result.
     */
    private var federationSerialNo: String? = null

    private var searchListener: SelectContactSearchListener? = null

    /**
     * Main-thread handler, used both to delay typed searches and to bring background results back
     * to the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /** Only the results of the latest key are reported. */
    private var searchKey: String = ""

    init {
        binding.selectUserHeadListview.setAdapter(selectedAdapter)
        binding.tvShareMessage.visibility = View.GONE
        binding.ivArrow.visibility = View.GONE
        binding.ivClearSearchBtn.visibility = View.GONE
        // Emptying the text triggers the text watcher, which ends the search with searchClear.
        binding.ivClearSearchBtn.setOnClickListener { mSearchText.setText("") }
        mSearchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // The text is trimmed, so "  ann " searches "ann" and blanks alone count as empty.
                onSearchTextChanged(s?.toString()?.trim().orEmpty())
            }
        })
        // The selection starts empty, so the strip is hidden at first.
        refreshSelectedUI()
    }

    /** The kinds searched; the search runs on the local data of every organisation in orgCodes. */
    fun setSearchModeAndOrgCodes(orgCodes: List<String>?, searchContents: List<SearchContent>) {
        this.searchContents = searchContents
    }

    fun setFederationSerialNo(federationSerialNo: String?) {
        this.federationSerialNo = federationSerialNo
    }

    fun setSelectUserSearchListener(listener: SelectContactSearchListener?) {
        searchListener = listener
    }

    /**
     * Returns the live list, not a copy, so it changes with later picks.
     */
    fun getSelectedContacts(): List<ShowListItem> = selectedContacts

    override fun selectContact(contact: ShowListItem?) {
        contact ?: return
        // A contact whose id is already picked is not added again.
        if (selectedContacts.none { it.id == contact.id }) {
            selectedContacts.add(contact)
        }
        refreshSelectedUI()
    }

    override fun selectContactList(contactList: List<ShowListItem>?) {
        contactList?.forEach { contact ->
            if (selectedContacts.none { it.id == contact.id }) {
                selectedContacts.add(contact)
            }
        }
        refreshSelectedUI()
    }

    override fun unSelectedContact(contact: ShowListItem?) {
        contact ?: return
        // Removes every entry with the same id, not only the same object.
        selectedContacts.removeAll { it.id == contact.id }
        refreshSelectedUI()
    }

    override fun unSelectedContactList(contactList: List<ShowListItem>?) {
        contactList?.forEach { contact -> selectedContacts.removeAll { it.id == contact.id } }
        refreshSelectedUI()
    }

    private fun refreshSelectedUI() {
        // Clearing and refilling keeps the strip in the same order as selectedContacts.
        selectedAdapter.clear()
        selectedAdapter.addAll(selectedContacts)
        binding.rlSelectedContacts.visibility = if (selectedContacts.isEmpty()) View.GONE else View.VISIBLE
        // Scrolls to the end so the newest pick is in view.
        binding.selectUserHeadListview.setLastSection()
    }

    private fun onSearchTextChanged(key: String) {
        binding.ivClearSearchBtn.visibility = if (key.isEmpty()) View.GONE else View.VISIBLE
        // This drops any search still waiting, and any background result posted but not yet run.
        // Only text that stays unchanged for 300 ms is searched: typing "a", "an", "ann" quickly
        // runs one search, for "ann".
        handler.removeCallbacksAndMessages(null)
        // Set before the early return, so results for an older key that arrive after a clear are
        // ignored.
        searchKey = key
        if (key.isEmpty()) {
            searchListener?.searchClear()
            return
        }
        handler.postDelayed({ search(key) }, SEARCH_DELAY)
    }

    private fun search(key: String) {
        // Without a listener nothing is searched.
        val listener = searchListener ?: return
        listener.searchStart(key)

        // Kinds this head cannot search are dropped. The pending list shrinks as each kind
        // reports, which shows when all kinds are done.
        val pending = searchContents.filter { it in SEARCHABLE }.toMutableList()
        var anyResult = false
        // Results for any key but the latest are ignored. A non-empty result is reported as soon
        // as it arrives. The single empty call marked "no result" is made only when the last kind
        // reports and none found anything. Example: 3 users and 0 chats give one call with 3 items
        // and no final call.
        val onResult: (SearchContent, List<ShowListItem>) -> Unit = { content, results ->
            if (key == searchKey) {
                pending.remove(content)
                if (results.isNotEmpty()) {
                    anyResult = true
                    listener.searchSuccess(results, emptyList(), false)
                }
                if (pending.isEmpty() && !anyResult) {
                    listener.searchSuccess(emptyList(), emptyList(), true)
                }
            }
        }
        // When none of the requested kinds can be searched, the head reports "no result" at once.
        if (pending.isEmpty()) {
            listener.searchSuccess(emptyList(), emptyList(), true)
            return
        }

        // The loop runs over a copy because onResult removes kinds from pending, and may do so
        // inside this loop when a kind answers at once.
        for (content in pending.toList()) {
            when (content) {
                // the users kept here, then the colleagues the server finds in the user's organisations
                SearchContent.SEARCH_USER_W6S -> UserDaoService.getInstance().searchUsers(key, key, SEARCH_LIMIT) { _, users ->
                    val range = OrganizationViewRangeAction().apply { viewAcl = AtworkConfig.SEARCH_CONFIG.isEmployeeViewAcl }
                    // The remote search is started only after the local user search returns, so
                    // both sets can be reported together.
                    EmployeeManager.getInstance().searchEmployeesRemote(context, key, key, range, true, object : EmployeeManager.RemoteSearchEmployeeListListener {
                        // The local users come first in the merged list, and filterDuplicated runs
                        // on the merged list.
                        override fun onSuccess(searchKeyCallBack: String, employeeList: List<Employee>) =
                            onResult(content, ContactHelper.filterDuplicated(users + employeeList))

                        // If the network fails, the local users are still reported, so the search
                        // for this kind ends.
                        override fun networkFail(errorCode: Int, errorMsg: String) = onResult(content, users)
                    })
                }
                SearchContent.SEARCH_DISCUSSION_W6S -> DiscussionDaoService.getInstance().searchDiscussion(key, key) { _, discussions ->
                    onResult(content, discussions)
                }
                SearchContent.SEARCH_DISCUSSION_FEDERATION -> {
                    // Copied into a local variable, so this search keeps one serial number even if
                    // the field changes during it.
                    val serialNo = federationSerialNo
                    if (null == serialNo) {
                        onResult(content, emptyList())
                    } else {
                        // The repository query runs on the database pool; the results are posted
                        // back, so onResult and the listener run on the main thread.
                        DbThreadPoolExecutor.getInstance().execute {
                            val discussions = FederationDiscussionRepository.searchBasicFederationDiscussion(key, serialNo).map { it.toFederationDiscussion() }
                            handler.post { onResult(content, discussions) }
                        }
                    }
                }
                else -> onResult(content, emptyList())
            }
        }
    }

    companion object {
        /**
         * 300 ms of typing pause before a search starts.
         */
        private const val SEARCH_DELAY = 300L
        /**
         * The local user search is asked for at most 50 users.
         */
        private const val SEARCH_LIMIT = 50
        /**
         * The kinds this head can search; any other kind in searchContents is left out.
         */
        private val SEARCHABLE = setOf(SearchContent.SEARCH_USER_W6S, SearchContent.SEARCH_DISCUSSION_W6S, SearchContent.SEARCH_DISCUSSION_FEDERATION)
    }
}
