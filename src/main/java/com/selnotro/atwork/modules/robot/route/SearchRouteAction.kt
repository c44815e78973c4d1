/*
 * Runs a robot search. The user's text is trimmed of the robot's prefix and suffix, and then the
 * "category" query parameter of the instruction URI selects which store is searched. Each search
 * is asynchronous and answers through its own callback. That callback copies the hits into a new
 * ArrayList<ShowListItem> and hands it to the CallBack given at construction. The same "searchKey"
 * tag goes to every search and is ignored in the replies.
 */
package com.selnotro.atwork.modules.robot.route

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.selnotro.atwork.db.daoService.DiscussionDaoService
import com.selnotro.atwork.db.daoService.UserDaoService
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.robot.RobotData
import com.selnotro.atwork.modules.app.dao.AppDaoService
import com.selnotro.atwork.modules.file.service.FileTransferService
import com.selnotro.atwork.modules.file.service.OnSearchListener

class SearchRouteAction(private val mRobotData: RobotData, private var mSearchValue: String, private val mCallBack: CallBack) {

    fun action(context: Context) {
       val uri = Uri.parse(mRobotData.instruction)
        val prefix = mRobotData.prefix
        val suffix = mRobotData.suffix

        // strip the robot's prefix and suffix from the search value
        if (!TextUtils.isEmpty(prefix)) {
            // Keeps the text after the first occurrence of the prefix. For example, the prefix
            // "find " and the value "find bob" split into "" and "bob". mSearchValue is
            // overwritten, so a second call to action strips again from the trimmed value.
            mSearchValue = mSearchValue.split(prefix!!).getOrElse(1) { mSearchValue }
        }
        if (!TextUtils.isEmpty(suffix)) {
            // Keeps the text before the first occurrence of the suffix. For example, "bob please"
            // with the suffix " please" becomes "bob".
            mSearchValue = mSearchValue.split(suffix!!)[0]
        }

        // A missing category, or one with no branch, produces no callback.
        when(uri!!.getQueryParameter("category")) {
            "app" -> AppDaoService.getInstance().searchApps("searchKey", mSearchValue, null) { _, apps ->
                val result = ArrayList<ShowListItem>()
                result.addAll(apps)

                mCallBack.onResult(result)
            }

            "user" -> searchFriends(mSearchValue)

            "discussion" -> DiscussionDaoService.getInstance().searchDiscussion("searchKey", mSearchValue) { _, discussions ->
                val result = ArrayList<ShowListItem>()
                result.addAll(discussions)

                mCallBack.onResult(result)
            }

            "fileHelper" -> {
                FileTransferService.search("searchKey", mSearchValue, object : OnSearchListener{
                    // A null item produces no callback at all, rather than an empty list.
                    override fun onResult(searchKey: String, fileTransfer: ShowListItem?) {
                        fileTransfer?.let {
                            val result = ArrayList<ShowListItem>()
                            result.add(it)
                            mCallBack.onResult(result)
                        }
                    }

                })
            }
        }
    }

    fun searchFriends(searchValue: String) {
        // When the friends-relationship feature is off, the search is skipped and mCallBack is
        // never called.
        if (!DomainSettingsManager.getInstance().handleFriendsRelationshipsFeature()) {
            return
        }

        UserDaoService.getInstance().searchUsers("searchKey", searchValue, 1) { _, users  ->
            val result = ArrayList<ShowListItem>()
            result.addAll(users)
            mCallBack.onResult(result)
        }
    }

    interface CallBack {
        fun onResult(results: ArrayList<ShowListItem>)
    }

}
