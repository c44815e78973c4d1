/*
 * Keeps the state of a discussion's chat-ban screen as StateFlows: a list that mixes ADD and
 * REMOVE action entries with muted-member contacts, the ban-all flag, a loading flag and a
 * remove-mode toggle. The query, ban, unban and ban-all calls each launch a DiscussionManager flow
 * in viewModelScope and run it on IO. On each emission they rebuild the list through
 * refreshMembersLiveData or removeMembersLiveData. The ban and unban calls raise loading on start
 * and clear it on completion. The empty catch swallows errors, so onEach only runs for emitted
 * results.
 */
package com.selnotro.atwork.modules.discussion.vm

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager
import com.selnotro.atwork.modules.discussion.manager.extension.banDiscussionMembersChat
import com.selnotro.atwork.modules.discussion.manager.extension.banOrUnbanDiscussionChat
import com.selnotro.atwork.modules.discussion.manager.extension.queryDiscussion
import com.selnotro.atwork.modules.discussion.manager.extension.unbanDiscussionMembersChat
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberContactItemInfo
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberItemInfoType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class DiscussionChatBanVM : ViewModel() {

    private val _members = MutableStateFlow<ArrayList<DiscussionMemberContactItemInfo>>(ArrayList())
    val members: StateFlow<ArrayList<DiscussionMemberContactItemInfo>> = _members.asStateFlow()

    private val _allMemberChatBan = MutableStateFlow(false)
    val allMemberChatBan: StateFlow<Boolean> = _allMemberChatBan

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading

    private val _removeMode = MutableStateFlow(false)
    val removeMode: StateFlow<Boolean> = _removeMode.asStateFlow()

    fun switchRemoveMode() {
        _removeMode.value = !_removeMode.value
    }

    fun revertRemoveMode() {
        _removeMode.value = false
    }

    /**
     * Loads the discussion with the third argument set to true, stores its isMute as the ban-all
     * flag and keeps only members whose isMute is set. The held list is cleared in place before
     * each rebuild, so a result replaces the old one instead of adding to it. For example, three
     * muted members give ADD, REMOVE and three CONTACT entries.
     */
    fun queryDiscussionChatBanAndMemberStatus(context: Context, discussionId: String) {
        val disFlow = DiscussionManager.getInstance().queryDiscussion(context, discussionId, true).flowOn(Dispatchers.IO).onEach {
            _allMemberChatBan.value = it.isMute
        }

        val queryDisMembersFlow = disFlow.map { discussion ->
            discussion.mMemberList.filter { member -> member.isMute }
        }

        queryDisMembersFlow.onEach { members ->
            _members.value.clear()

            refreshMembersLiveData(members)
        }.catch { }.launchIn(viewModelScope)
    }

    /**
     * Merges into a copy of the current list. ADD is added once whatever the input, and REMOVE is
     * added once only when members is non-empty. Each member then becomes a CONTACT entry. Only
     * ADD and REMOVE are checked for duplicates, so a contact already present is added again.
     * Assigning a new ArrayList matters: mutating the held instance would leave the StateFlow
     * value equal to itself, and nothing would be emitted.
     */
    private fun refreshMembersLiveData(members: List<ShowListItem>) {
        var membersValue = ArrayList(_members.value)

        if (!membersValue.any { it.type == DiscussionMemberItemInfoType.ADD }) {
            membersValue.add(
                DiscussionMemberContactItemInfo(DiscussionMemberItemInfoType.ADD)
            )
        }


        if (members.isNotEmpty()) {
            if (!membersValue.any { it.type == DiscussionMemberItemInfoType.REMOVE }) {
                membersValue.add(
                    DiscussionMemberContactItemInfo(
                        DiscussionMemberItemInfoType.REMOVE
                    )
                )
            }

            membersValue.addAll(members.map { DiscussionMemberContactItemInfo(DiscussionMemberItemInfoType.CONTACT, info = it) })
        }

        membersValue = membersValue.sort()
        _members.value = membersValue
    }

    /**
     * Removes entries whose contact id matches the id of any given member. It then works on a copy
     * and assigns it, for the same emission reason as refreshMembersLiveData.
     */
    private fun removeMembersLiveData(memberList: List<ShowListItem>) {
        var memberValue = ArrayList(_members.value)

        memberValue.removeAll { info -> memberList.any { member -> member.id == info.contact?.id } }

        // without any contact left, the remove entry is dropped as well
        if (!memberValue.any { it.type == DiscussionMemberItemInfoType.CONTACT }) {
            memberValue.removeAll { it.type == DiscussionMemberItemInfoType.REMOVE }
        }

        memberValue = memberValue.sort()

        _members.value = memberValue
    }

    /**
     * Sorts in place and returns the same list. The order follows the declaration order of
     * DiscussionMemberItemInfoType. sortWith is stable, so contacts keep their insertion order.
     */
    private fun ArrayList<DiscussionMemberContactItemInfo>.sort(): ArrayList<DiscussionMemberContactItemInfo> {
        // order the entries by their item type
        return this.apply { sortWith(Comparator { o1, o2 -> o1.type.ordinal.compareTo(o2.type.ordinal) }) }
    }

    /**
     * After the server call emits, the newly banned members are appended as contacts and remove
     * mode is switched off.
     */
    fun banDiscussionMembersChat(context: Context, discussionId: String, memberList: List<ShowListItem>) {
        DiscussionManager.getInstance().banDiscussionMembersChat(context, discussionId, memberList).flowOn(Dispatchers.IO).onStart {
            showLoading()
        }.onEach {
            this@DiscussionChatBanVM.refreshMembersLiveData(memberList)

            revertRemoveMode()

        }.onCompletion {
            dismissLoading()
        }.catch { }.launchIn(viewModelScope)
    }

    private fun showLoading() {
        _loading.value = true
    }

    private fun dismissLoading() {
        _loading.value = false
    }

    /**
     * After the call emits, the unbanned members are dropped from the list; remove mode is left as
     * it is.
     */
    fun unbanDiscussionMembersChat(context: Context, discussionId: String, memberList: List<ShowListItem>) {
        DiscussionManager.getInstance().unbanDiscussionMembersChat(context, discussionId, memberList).flowOn(Dispatchers.IO).onStart {
            showLoading()
        }.onEach {
            removeMembersLiveData(memberList)
        }.onCompletion {
            dismissLoading()
        }.catch { }.launchIn(viewModelScope)
    }

    /**
     * Sets the ban-all flag and resets the list to only the ADD entry, because a refresh with an
     * empty list adds neither REMOVE nor contacts.
     */
    fun banOrUnbanDiscussionChat(context: Context, discussionId: String, ban: Boolean) {
        DiscussionManager.getInstance().banOrUnbanDiscussionChat(context, discussionId, ban).flowOn(Dispatchers.IO).onStart {
            showLoading()
        }.onEach {
            _allMemberChatBan.value = ban

            _members.value.clear()
            refreshMembersLiveData(emptyList())
        }.onCompletion {
            dismissLoading()
        }.catch { }.launchIn(viewModelScope)
    }
}
