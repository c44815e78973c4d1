/*
 * A ViewModel that merges friend applications this device has already approved with the
 * applications fetched from the server, and publishes the result as LiveData. On creation it reads
 * the stored approvals, rebuilds them from locally synced users, then loads the remote
 * applications and puts them in front. Approving an application calls the repository, saves the
 * approval, marks the matching item approved and republishes the list. Repository flows run
 * upstream on IO, and their errors go to the token error handler.
 */
package com.selnotro.atwork.modules.friend.vm

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selnotro.atwork.api.sdk.users.responseJson.QueryFriendApplicationsApplying
import com.selnotro.atwork.infrastructure.model.friend.FriendsApplyAddresser
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.encryption.Base64Util
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.selnotro.atwork.manager.UserManager
import com.selnotro.atwork.modules.friend.repository.FriendsApprovalRepository
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.selnotro.db.util.ListUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FriendsApprovalVM : ViewModel() {

    val repository = FriendsApprovalRepository()

    /**
     * 好友申请列表
     * */
    private val _friendsApplyList = MutableLiveData<ArrayList<QueryFriendApplicationsApplying>>()
    val friendsApplyList: LiveData<ArrayList<QueryFriendApplicationsApplying>> = _friendsApplyList

    /**
     * Each entry is "userId:Base64(intro)". The whole list is saved on every approval, so it must
     * also keep the entries loaded at startup.
     */
    private val approvalIds = ArrayList<String>()

    /**
     * 好友列表
     * */
    private val friendsList = ArrayList<QueryFriendApplicationsApplying>()


    init {
        // Runs at construction with the application context, because no Activity context is
        // available here.
        loadApprovedFriends(appContext)
    }

    /**
     * 通过好友申请
     * */
    fun approvalFriendApplyRemote(context: Context, applyUser: FriendsApplyAddresser) {
        repository.approvalFriendApply(context, applyUser)
            .flowOn(Dispatchers.IO)
            .onEach {

                // Matches by userId in the currently published list. If the list is not loaded yet
                // or nothing matches, nothing is saved or changed.
                val approvalSuccessApply =
                    _friendsApplyList.value?.firstOrNull { apply ->
                        apply.addresser.userId == applyUser.userId
                    }

                approvalSuccessApply?.let {
                    // The intro goes after the first colon; the loader splits with limit 2, so
                    // "u1:a:b" reads back as userId "u1" and intro "a:b".
                    approvalIds.add(it.addresser.userId + ":" + Base64Util.encode(it.intro.toByteArray(Charsets.UTF_8)))
                    PersonalShareInfo.getInstance().setFriendApprovalIds(context, approvalIds)

                    // Mutates the item in place and then republishes the same list instance to
                    // observers.
                    it.status = "APPROVAL"

                    refreshApplyListOnMain(_friendsApplyList.value!!)
                }
            }
            .catch { ErrorHandleUtil.handleTokenError(it) }
            .launchIn(viewModelScope)
    }


    /**
     * 加载已通过的好友
     * */
    private fun loadApprovedFriends(context: Context) {
        val friendApprovalIds = PersonalShareInfo.getInstance().getFriendApprovalIds(context)


        if (ListUtil.isEmpty(friendApprovalIds)) {
            loadFriendsApplyRemote()

        } else {

            // With limit 2 only the first colon separates the userId from the encoded intro.
            friendApprovalIds.forEach { string ->
                val data = string.split(":", limit = 2)

                // Entries with no colon are skipped, so they are not kept in approvalIds and are
                // lost on the next save.
                if (data.isNotEmpty() && data.size >= 2) {
                    val userId = data[0]

                    // keep the stored "userId:intro" form so that saving again does not drop the intro
                    approvalIds.add(string)

                    val intro = data[1]

                    // A synchronous local lookup in the configured domain. Users not found locally
                    // stay in approvalIds but are not shown.
                    val user = UserManager.getInstance()
                        .queryUserInSyncByUserId(context, userId, AtworkConfig.DOMAIN_ID)

                    user?.let {
                        val addresser = FriendsApplyAddresser(
                            it.mUserId ?: "",
                            it.domainId ?: AtworkConfig.DOMAIN_ID,
                            it.showName ?: "",
                            mApplyAvatar = it.mAvatar ?: ""
                        )

                        friendsList.add(
                            QueryFriendApplicationsApplying(
                                "approved",
                                Base64Util.decode2Str(intro),
                                addresser
                            )
                        )
                    }
                }
            }

            // In both branches the remote load starts only after the local rebuild, so the local
            // items are already in friendsList.
            loadFriendsApplyRemote()
        }

    }

    /**
     * 加载好友申请列表
     * */
    private fun loadFriendsApplyRemote() {
        repository.loadFriendsApplyRemote()
            .flowOn(Dispatchers.IO)
            .onEach {
                // Each emission is prepended, so it lands ahead of whatever the list already
                // holds.
                friendsList.addAll(0, it)

                refreshApplyListOnMain(friendsList)
            }
            .catch { ErrorHandleUtil.handleTokenError(it) }
            .launchIn(viewModelScope)
    }

    /**
     * 在主线程刷新申请列表
     **/
    private fun refreshApplyListOnMain(approvalList: ArrayList<QueryFriendApplicationsApplying>) {
        // LiveData.value may only be set on the main thread, so the update is posted there.
        viewModelScope.launch(Dispatchers.Main) {
            _friendsApplyList.value = approvalList
        }
    }
}
