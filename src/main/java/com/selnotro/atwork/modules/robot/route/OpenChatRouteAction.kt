/*
 * Turns a robot command into a chat. It first trims the typed search text using the robot's prefix
 * and suffix. It then reads the "type" query parameter of the robot's instruction URI to choose a
 * branch. A user name resolves to a user and opens a one-to-one chat. A discussion name is looked
 * up locally: several matches go back through the callback, and a single match is checked remotely
 * for membership before its chat opens.
 */
package com.selnotro.atwork.modules.robot.route

import android.content.Context
import android.net.Uri
import android.text.TextUtils

import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.discussion.DiscussionAsyncNetService
import com.selnotro.atwork.api.sdk.users.UserAsyncNetService
import com.selnotro.atwork.db.daoService.DiscussionDaoService
import com.selnotro.atwork.infrastructure.model.SessionType
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.model.robot.RobotData
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.manager.UserManager
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.chat.model.EntrySessionRequest
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager
import com.selnotro.atwork.utils.ErrorHandleUtil

/**
 * mSearchValue is a var because action() overwrites it with the trimmed text before any lookup
 * uses it.
 */
class OpenChatRouteAction(private val mRobotData: RobotData, private var mSearchValue: String, private val mCallBack: CallBack) {

    /**
     * Called only when the local discussion search finds more than one match, so the caller can
     * present the choices.
     */
    interface CallBack{
        fun onResult(arrayList: ArrayList<ShowListItem>)
    }

    /**
     * Work is asynchronous; results arrive in listener callbacks, not as a return value.
     */
    fun action(context: Context){
        val uri = Uri.parse(mRobotData.instruction)
        val prefix = mRobotData.prefix
        val suffix = mRobotData.suffix
        // strip the robot's prefix and suffix from the search text
        if(!TextUtils.isEmpty(prefix)){
            // Keeps only the text after the first prefix occurrence and before any second one,
            // e.g. "Ask Alice please" with prefix "Ask " gives "Alice please".
            mSearchValue = mSearchValue.split(prefix!!).getOrElse(1) { mSearchValue }
        }
        if(!TextUtils.isEmpty(suffix)){
            // Keeps the text before the first suffix occurrence, e.g. "Alice please" with suffix "
            // please" gives "Alice".
            mSearchValue = mSearchValue.split(suffix!!)[0]
        }

        // Any other or missing type value matches no branch, so nothing happens.
        when(uri.getQueryParameter("type")){
            "user" -> {
                val q = UserManager.getInstance()
                // The user lookup is limited to AtworkConfig.DOMAIN_ID.
                q.queryUserByUserName(context, mSearchValue, AtworkConfig.DOMAIN_ID, object : UserAsyncNetService.OnQueryUserListener{
                    override fun onSuccess(user: User) {
                        val request = EntrySessionRequest.newRequest(SessionType.User, user)
                        // The session is entered before ChatDetailActivity starts, so the chat
                        // screen opens on an existing session.
                        ChatSessionDataWrap.getInstance().entrySessionSafely(request)
                        context.startActivity(ChatDetailActivity.getIntent(context, user.mUserId))
                    }

                    override fun networkFail(errorCode: Int, errorMsg: String?) {
                        // A null error message is passed on as an empty string.
                        ErrorHandleUtil.handleBaseError(errorCode, errorMsg ?: "")
                    }
                })
            }
            "discussion" -> {
                // Searches discussions stored locally; the callback's first argument is ignored.
                DiscussionDaoService.getInstance().searchDiscussion("searchKey", mSearchValue) { _, discussions ->


                    val list = ArrayList<ShowListItem>()
                    list.addAll(discussions)
                    if(list.size > 1){
                        mCallBack.onResult(list)
                    }else if(list.size <= 0){
                        // No match ends the lambda quietly, without a callback or a toast.
                        return@searchDiscussion
                    }else{
                        // With exactly one match, the discussion is fetched again through
                        // DiscussionManager so that the member list used for the check is current.
                        DiscussionManager.getInstance().queryDiscussion(context, (discussions[0] as Discussion).mDiscussionId, object : DiscussionAsyncNetService.OnQueryDiscussionListener{
                            override fun onSuccess(discussion: Discussion?) {
                                var isInDisscussion = false
                                val userId = LoginUserInfo.getInstance().getLoginUserId(context)
                                // Each member is tagged with this discussion's id. The login user
                                // counts as a member if any userId matches, ignoring case. A null
                                // or empty member list means not a member.
                                if(!ListUtil.isEmpty(discussion?.mMemberList)){
                                    discussion?.mMemberList?.forEach {
                                        it.discussionId = discussion.mDiscussionId
                                        if(it.userId.equals(userId, true)){
                                            isInDisscussion = true
                                        }
                                    }
                                }else{
                                    isInDisscussion = false
                                }

                                // The session is entered before the chat opens, as in the user
                                // branch; non-members get a not-found toast instead.
                                if(isInDisscussion){
                                    val showListItem = EntrySessionRequest.newRequest(SessionType.Discussion, discussion as ShowListItem)
                                    ChatSessionDataWrap.getInstance().entrySessionSafely(showListItem)
                                    context.startActivity(ChatDetailActivity.getIntent(context, discussion.mDiscussionId))

                                } else{
                                    AtworkToast.showResToast(R.string.discussion_not_found)
                                }
                            }

                            override fun networkFail(errorCode: Int, errorMsg: String?) {
                                // A network failure shows the same not-found toast as a
                                // non-member, so the two cases look alike to the user.
                                AtworkToast.showResToast(R.string.discussion_not_found)
                            }
                        })
                    }
                }
            }
        }
    }
}
