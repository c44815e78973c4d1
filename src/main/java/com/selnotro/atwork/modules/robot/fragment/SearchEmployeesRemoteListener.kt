/*
 * Receives remote employee search results in two passes that share the fragment's lists. The first
 * pass (pySearch false) stores its results in hzDataList and asks the runnable for a second remote
 * search with pySearch true. The second pass stores pyDataList, merges everything and displays it,
 * so it relies on the first pass having filled hzDataList. Callbacks for a key that is no longer
 * the fragment's mSearchKey are ignored.
 */
package com.selnotro.atwork.modules.robot.fragment

import android.os.Handler

import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.Employee
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.manager.EmployeeManager
import com.selnotro.atwork.modules.search.model.SearchContent
import com.selnotro.atwork.utils.ErrorHandleUtil

class SearchEmployeesRemoteListener(private val localResultList: List<ShowListItem>, private val fragment: RobotFragment, private val pySearch: Boolean, private val runnable: RobotFragment.GlobalSearchRunnable) : EmployeeManager.RemoteSearchEmployeeListListener {

    override fun onSuccess(searchKeyCallBack: String, employeeList: List<Employee>) {
        if (fragment.mSearchKey != searchKeyCallBack) {

            return
        }
        if (!pySearch) {
            fragment.hzDataList.clear()
            fragment.hzDataList.addAll(employeeList)
            runnable.searchEmployeesRemote(localResultList, true)
        }else{
            fragment.pyDataList.clear()
            fragment.pyDataList.addAll(employeeList)
            // 拼音数据不重复添加汉字数据
            val addDataList = ArrayList<ShowListItem>()
            addDataList.addAll(fragment.hzDataList)
            fragment.pyDataList.forEach { pyData ->
                var repeat = false
                fragment.hzDataList.forEach { hzData ->
                    if (pyData.id == hzData.id) {
                        repeat = true
                        return@forEach
                    }
                }
                if (!repeat) {
                    addDataList.add(pyData)
                }
            }

            val resultList = ArrayList<ShowListItem>()
            resultList.addAll(localResultList)
            resultList.addAll(addDataList)

            //显示远端 附带本地
            runnable.filterResult(resultList)
            // With matches, the tab is refreshed and the found tip shows at once. With none, the
            // retry tip waits 300 ms and shows only if the fragment's resultList is still empty.
            if(resultList.isNotEmpty()){
                fragment.mSearchResultPagerAdapter.addResultData(SearchContent.SEARCH_USER_W6S)
                runnable.refreshResultData(SearchContent.SEARCH_USER_W6S, resultList, true)
                fragment.tipShow(BaseApplicationLike.baseContext.getString(R.string.robot_find),  true)
            } else {
                val handlerSearchEmployees = Handler()
                handlerSearchEmployees.postDelayed({
                    if (fragment.resultList.isEmpty()) {
                        fragment.tipShow(BaseApplicationLike.baseContext.getString(R.string.robot_say_again), false)
                    }

                }, 300)
                fragment.mSearchResultPagerAdapter.clearTargetData( SearchContent.SEARCH_USER_W6S)
            }
        }
    }

    /**
     * When the shared error handler does not take the error, the network toast appears only if
     * localResultList is empty. An unhandled error that arrives after local matches stays silent.
     */
    override fun networkFail(errorCode: Int, errorMsg: String) {

        val handled = ErrorHandleUtil.handleBaseError(errorCode, errorMsg)
        if (!handled) {
            if (ListUtil.isEmpty(localResultList)) {
                fragment.toast(R.string.network_not_avaluable)
            }

        }
    }
}
