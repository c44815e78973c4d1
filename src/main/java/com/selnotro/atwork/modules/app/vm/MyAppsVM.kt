/*
 * Fetches the user's app order and the list of new apps from the remote repository on
 * Dispatchers.IO. It stores both per organisation in shared preferences, then fires an app refresh
 * event. The full fetch runs both steps in order before one heavy refresh, while each single fetch
 * triggers a medium refresh.
 */
package com.selnotro.atwork.modules.app.vm

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.event.AppEventDispatcher
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.shared.OrgPersonalShareInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.modules.app.repository.MyAppsRepository
import com.google.gson.Gson
import com.w6s.ctxApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyAppsVM : ViewModel() {
    private val myAppsRepository = MyAppsRepository()

    fun fetchCustomAppsData(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            onMyAppsFetch(context)
            onNewAppsFetch(context)
            AppEventDispatcher.dispatchAndRefreshAppHeavily()
        }
    }

    fun fetchMyAppsRemote(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            onMyAppsFetch(context)
            AppEventDispatcher.dispatchAndRefreshAppMedially()
        }
    }

    fun fetchNewsAppsRemote(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            onNewAppsFetch(context)
            AppEventDispatcher.dispatchAndRefreshAppMedially()
        }
    }

    private fun onMyAppsFetch(context: Context) {
        val result = AppBundles.toAppBundleIdList(myAppsRepository.fetchMyAppsFromRemote(context))

        // An empty remote result leaves the stored order and the sort flag untouched.
        if (result.isEmpty()) {
            return
        }

        // Ids are joined with a trailing comma, so ids a and b are stored as "a,b,".
        val sb = StringBuilder()
        result.forEach {
            sb.append(it)
            sb.append(",")
        }

        // The saved order is keyed by the value getCurrentOrg returns, whatever the variable name
        // suggests.
        val loginUserId = PersonalShareInfo.getInstance().getCurrentOrg(BaseApplicationLike.baseContext)
        OrgPersonalShareInfo.getInstance().setCustomAppBundleIdSort(
            BaseApplicationLike.baseContext,
            loginUserId,
            sb.toString()
        )

        // This flag is set to true only after a non-empty order has been saved.
        OrgPersonalShareInfo.getInstance().putCustomAppSortUserSet(
            context,
            true
        )
    }

    private fun onNewAppsFetch(context: Context) {
        val newApps = myAppsRepository.fetchNewAppsFromRemote(context)

        if (newApps.isEmpty()) {
            return
        }

        // The whole new-app list is stored as one JSON string under the current organisation.
        OrgPersonalShareInfo.getInstance().setNewAppBundleIdSort(
            context,
            PersonalShareInfo.getInstance().getCurrentOrg(context),
            Gson().toJson(newApps)
        )

        // Only the first entry's createTime is compared with the last recent-apps open time. If it
        // is newer, the update dot is turned on; nothing here ever turns it off.
        if (newApps.first().createTime > PersonalShareInfo.getInstance().getLastRecentAppOpenTime(ctxApp)) {
            PersonalShareInfo.getInstance().setShowRecentUpdateDot(ctxApp, true)
        }
    }
}
