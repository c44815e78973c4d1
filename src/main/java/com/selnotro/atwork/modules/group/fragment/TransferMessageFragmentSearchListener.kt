/*
 * Connects the search box in SelectContactHead to TransferMessageFragment, driving the fragment's
 * searchResultAdapter and UI through one search cycle. searchStart resets the adapter and stores
 * the key. searchSuccess filters the results, marks which ones are already selected and places
 * them in one adapter section. searchClear empties the results, and refresh passes a toggled
 * contact to the shared selection service.
 */
package com.selnotro.atwork.modules.group.fragment

import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.model.federation.FederationDiscussion
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.modules.group.component.SelectContactHead
import com.selnotro.atwork.modules.group.service.SelectToHandleActionService
import com.selnotro.atwork.modules.search.adapter.SearchListAdapter
import com.selnotro.atwork.modules.search.model.SearchAction

import java.util.ArrayList

class TransferMessageFragmentSearchListener(private val fragment: TransferMessageFragment) : SelectContactHead.SelectContactSearchListener {

    override fun searchStart(key: String?) {
        // Marks the keyboard as open before results arrive, so the fragment's UI state matches the
        // active search.
        fragment.hasKeyBoard = true
        // The old results are cleared before the new key is set, so a fresh search never shows
        // rows from the previous key.
        fragment.searchResultAdapter?.clearData()
        fragment.searchResultAdapter?.setKey(key)
    }

    override fun searchSuccess(contactList: List<ShowListItem>, userIdNeedCheckOnlineStatusList: List<String>, isAllSearchNoResult: Boolean) {
        if (!ListUtil.isEmpty(contactList)) {


            // The list is handed over as mutable so the fragment can filter it in place, and
            // refreshSelectStatus then sees the filtered list.
            fragment.filterHeaderSearch(contactList as MutableList<ShowListItem>)
            fragment.refreshSelectStatus(contactList)

            // The list is checked again because the filtering above may have removed every item.
            if (!ListUtil.isEmpty(contactList)) {
                // Only the first item's type picks the adapter section, so the whole list is
                // treated as one kind: a first Discussion sends every item to the discussion
                // section.
                val item = contactList[0]
                when (item) {
                    is Discussion -> {
                        fragment.searchResultAdapter?.setDiscussionSearchItem(contactList as ArrayList<ShowListItem>)
                    }
                    is User -> {
                        // A User flagged as the file transfer entry goes to the device section,
                        // not the user section.
                        if (item.mFileTransfer) {
                            fragment.searchResultAdapter?.setDeviceSearchItem(contactList)
                        } else {
                            fragment.searchResultAdapter?.setUserSearchItem(contactList, SearchAction.SELECT)
                        }
                    }

                    is FederationDiscussion -> {
                        fragment.searchResultAdapter?.setFederationDiscussionSearchItem(contactList as ArrayList<ShowListItem>)

                    }
                    else -> {
                        fragment.searchResultAdapter?.setUserSearchItem(contactList, SearchAction.SELECT)
                    }
                }
            }
        }
        // Runs whether or not there were results, so the empty-result UI is also handled when
        // contactList is empty.
        fragment.handleUiAfterSearch(isAllSearchNoResult)
    }

    override fun searchClear() {
        fragment.emptySearchResult()
    }

    override fun refresh(contact: ShowListItem) {
        // Selection changes are routed through SelectToHandleActionService rather than changed on
        // the fragment directly.
        SelectToHandleActionService.handleSelect(contact)
    }
}
