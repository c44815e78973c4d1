/*
 * Holds the state of a screen that manages discussion admins: a member list with add/remove action
 * tiles, a loading flag and a remove-mode toggle, all exposed as read-only StateFlows. Queries,
 * admin grants and admin revocations each run a DiscussionManager flow on IO, collected in
 * viewModelScope, and write results back through refreshMembersLiveData or removeMembersLiveData.
 * Those two helpers also recompute hasSet2AdminMembersSize, while the query paths cap
 * canSet2AdminMembersSize at maxSelectCount. Granting re-queries member status afterwards;
 * revoking only trims the local list.
 */
package com.selnotro.atwork.modules.chat.vm

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager
import com.selnotro.atwork.modules.discussion.manager.extension.adminDiscussionMembersChat
import com.selnotro.atwork.modules.discussion.manager.extension.queryDiscussionFlow
import com.selnotro.atwork.modules.discussion.manager.extension.unAdminDiscussionMembersChat
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberContactItemInfo
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberItemInfoType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class DiscussionAdminManagerVM : ViewModel() {


    /**
     * Starts empty; every update assigns a fresh ArrayList so collectors get a new value, since
     * StateFlow skips a value equal to the current one.
     */
    private val _members = MutableStateFlow(arrayListOf<DiscussionMemberContactItemInfo>())
    val members = _members.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()

    private val _removeMode = MutableStateFlow(false)
    val removeMode = _removeMode.asStateFlow()

    fun switchRemoveMode() {
        _removeMode.value = !_removeMode.value
    }

    fun revertRemoveMode() {
        _removeMode.value = false
    }

    /**
     * Upper bound used to cap canSet2AdminMembersSize in both query paths.
     */
    val maxSelectCount = 12


    //已设置成管理员的成员数量
    var hasSet2AdminMembersSize = 0


    //一共可设置管理员的数量
    var canSet2AdminMembersSize = 0

    fun queryDiscussionChatMemberStatus(context: Context, discussionId: String) {

        // The final argument passed as true is forwarded unchanged; flowOn moves the query work
        // onto IO while collection stays in viewModelScope.
        val flowquery = DiscussionManager.getInstance()
            .queryDiscussionFlow(context, discussionId, true)
            .flowOn(Dispatchers.IO)

        // Each emission is a pair: the size of first is capped, e.g. 15 becomes 12 and 5 stays 5,
        // and second becomes the new member list.
        flowquery.queryMemberStatusMap()
            .onEach {
                val adminCount = it.first.size
                this@DiscussionAdminManagerVM.canSet2AdminMembersSize =
                    if (adminCount >= maxSelectCount) {
                        maxSelectCount
                    } else {
                        adminCount
                    }

                refreshMembersLiveData(it.second)
            }
            .catch {
                // Errors are only printed, so members and counts keep their previous values.
                it.printStackTrace()
            }.launchIn(viewModelScope)
    }


    private fun refreshMembersLiveData(members: List<ShowListItem>) {
        // Clearing the current list in place makes the copy below start empty, so the result holds
        // only the entries added here.
        _members.value.clear()
        val memberList = _members.value.toList().run {
            arrayListOf<DiscussionMemberContactItemInfo>().apply {
                addAll(this@run)
            }
        }
        // Non-empty input yields the contacts followed by one ADD and one REMOVE tile; empty input
        // yields just an ADD tile.
        if (members.isNotEmpty()){
            memberList.apply {
                addAll(
                    members.map {
                        DiscussionMemberContactItemInfo(
                            DiscussionMemberItemInfoType.CONTACT,
                            info = it
                        )
                    }
                )
                if (none { it.type == DiscussionMemberItemInfoType.ADD }) {
                    this.add(
                        DiscussionMemberContactItemInfo(DiscussionMemberItemInfoType.ADD)
                    )
                }
                if (none { it.type == DiscussionMemberItemInfoType.REMOVE }) {
                    this.add(
                        DiscussionMemberContactItemInfo(DiscussionMemberItemInfoType.REMOVE)
                    )
                }
            }
        }else{
            memberList.apply {
                if (none { it.type == DiscussionMemberItemInfoType.ADD }) {
                    this.add(
                        DiscussionMemberContactItemInfo(DiscussionMemberItemInfoType.ADD)
                    )
                }
            }
        }

        // Counts only contact entries, e.g. three contacts plus ADD and REMOVE gives 3.
        this.hasSet2AdminMembersSize =
            memberList.count { it.type != DiscussionMemberItemInfoType.ADD && it.type != DiscussionMemberItemInfoType.REMOVE }

        _members.value = memberList
    }

    private fun removeMembersLiveData(memberList: List<ShowListItem>) {
        val leftMemberList = _members.value.toList().run {
            arrayListOf<DiscussionMemberContactItemInfo>().apply {
                addAll(this@run)
            }
        }

        // Matching uses equals on info, so every entry whose info equals a revoked item is
        // dropped.
        leftMemberList.removeAll { it.info in memberList }
        // Once no CONTACT entry is left, only the REMOVE tile is removed; the ADD tile stays.
        if (leftMemberList.none { it.type == DiscussionMemberItemInfoType.CONTACT }) {
            //没有内容, 移除"移除"操作图标
            leftMemberList.removeAll { it.type == DiscussionMemberItemInfoType.REMOVE }
        }

        this.hasSet2AdminMembersSize =
            leftMemberList.count { it.type != DiscussionMemberItemInfoType.ADD && it.type != DiscussionMemberItemInfoType.REMOVE }
        _members.value = leftMemberList
    }

    private fun showLoading() {
        _loading.value = true
    }

    private fun dismissLoading() {
        _loading.value = false
    }

    fun adminDiscussionMembersChat(
        context: Context,
        discussionId: String,
        memberList: List<ShowListItem>
    ) {

        // flowOn moves the grant call and the follow-up query onto IO; onStart shows the spinner before it runs, and
        // flatMapConcat replaces each grant result with a fresh status query.
        val flow = DiscussionManager.getInstance()
            .adminDiscussionMembersChat(context, discussionId, memberList)
            .flowOn(Dispatchers.IO)
            .onStart { showLoading() }
            .flatMapConcat {
                // 设置成功后重新查询成员状态
                DiscussionManager.getInstance().queryDiscussionFlow(context, discussionId, true)
                    .flowOn(Dispatchers.IO)
            }

        flow.queryMemberStatusMap()
            .onEach {
                val adminCount = it.first.size

                this.canSet2AdminMembersSize =
                    if (adminCount >= maxSelectCount) maxSelectCount else adminCount

                this.refreshMembersLiveData(it.second)
                // After a successful refresh, remove mode is switched off so the list returns to
                // normal view.
                revertRemoveMode()
            }.onCompletion {
                dismissLoading()
            }
            .catch {
                it.printStackTrace()
            }.launchIn(viewModelScope)
    }

    fun unAdminDiscussionMembersChat(
        context: Context,
        discussionId: String,
        memberList: List<ShowListItem>
    ) {
        val flow = DiscussionManager.getInstance()
            .unAdminDiscussionMembersChat(context, discussionId, memberList)
            .flowOn(Dispatchers.IO)
            .onStart { showLoading() }

        // Revocation does not re-query; each emission removes the given members from the local
        // list instead.
        flow.onEach {
            removeMembersLiveData(memberList)
        }.onCompletion {
            dismissLoading()
        }
            .catch {
                it.printStackTrace()
            }
            .launchIn(viewModelScope)

    }

}
