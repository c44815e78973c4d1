/*
 * Handles the result of a local employee search for the robot screen. It shows any matches in the
 * user tab, then continues the search chain through the fragment's GlobalSearchRunnable. A result
 * is dropped when the fragment's current mSearchKey no longer equals the key the search ran with,
 * so a slow reply to an old query cannot overwrite newer results.
 */
package com.selnotro.atwork.modules.robot.fragment

import android.os.Handler

import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import com.selnotro.atwork.infrastructure.model.Employee
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.manager.EmployeeManager
import com.selnotro.atwork.modules.search.model.SearchContent

class SearchEmployeeLocalListener(private val fragment: RobotFragment, private val runnable: RobotFragment.GlobalSearchRunnable) : EmployeeManager.LocalSearchEmployeeListListener {

    override fun onSuccess(searchKeyCallBack: String, employeeList: List<Employee>) {
        if(fragment.mSearchKey != searchKeyCallBack){
            return
        }
        val itemList = ArrayList<ShowListItem>()
        itemList.addAll(employeeList)
        //搜索本地
        runnable.filterResult(itemList)
        // When there are matches, the user tab is added, and the last refresh argument is true
        // only when the friends-relationship feature is off. When there are none, the retry tip
        // waits 300 ms and appears only if the fragment's resultList is still empty, which leaves
        // time for other results to arrive first.
        if(itemList.isNotEmpty()){
            fragment.mSearchResultPagerAdapter.addResultData(SearchContent.SEARCH_USER_W6S)
            runnable.refreshResultData(SearchContent.SEARCH_USER_W6S, itemList, !DomainSettingsManager.getInstance().handleFriendsRelationshipsFeature())
        } else {
            val handlerSearchEmployees = Handler()
            handlerSearchEmployees.postDelayed({
                if (fragment.resultList.isEmpty()) {
                    fragment.tipShow(BaseApplicationLike.baseContext.getString(R.string.robot_say_again), false)
                }
            }, 300)

            fragment.mSearchResultPagerAdapter.clearTargetData(SearchContent.SEARCH_USER_W6S)
        }

        // Without the friends feature, the local results go straight to handleAfterLocalUserSearch
        // and the chain ends. Otherwise the matched users' ids go on to searchFriends.
        if (!DomainSettingsManager.getInstance().handleFriendsRelationshipsFeature()) {
            runnable.handleAfterLocalUserSearch(itemList, )
            return
        }


        val userIds = Employee.toUserIdList(employeeList)
        runnable.searchFriends( userIds)
    }

    override fun onFail() {
        AtworkToast.showToast(BaseApplicationLike.baseContext.getString(R.string.contact_search_fail))
    }
}
