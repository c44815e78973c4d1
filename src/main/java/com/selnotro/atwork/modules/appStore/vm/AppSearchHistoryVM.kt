/*
 * Holds app-store search state: recent search tags, saved through PersonalShareInfo and mirrored
 * in LiveData, plus the latest search result. Work runs in viewModelScope on the IO dispatcher.
 * Every tag change ends in refreshHistoryTagOnMain, which saves the list and then posts it to
 * historyList on the main dispatcher. Stored tags are loaded once at construction, and
 * updateSearchHistoryTag and deleteSearchHistoryTag edit them afterwards.
 */
package com.selnotro.atwork.modules.appStore.vm

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selnotro.atwork.api.sdk.app.AppSyncNetService
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.selnotro.atwork.modules.app.manager.AppManager
import com.selnotro.atwork.modules.appStore.api.AppStoreUrlConstantManager
import com.selnotro.atwork.modules.appStore.repository.AppSearchRepository
import com.selnotro.atwork.modules.search.model.AppSearchResultCompat
import com.w6s.ioDispatcher
import com.w6s.mainDispatcher
import kotlinx.coroutines.launch
import java.net.URLEncoder

class AppSearchHistoryVM : ViewModel() {

    private var appSearchRepository = AppSearchRepository()

    private val _historyList = MutableLiveData<ArrayList<String>>()
    val historyList: LiveData<ArrayList<String>>
        get() = _historyList

    private val _appSearchResultCompat = MutableLiveData<AppSearchResultCompat>()
    val appSearchResultCompat: LiveData<AppSearchResultCompat>
        get() = _appSearchResultCompat

    init {
        loadHistoryTags()
    }

    fun loadHistoryTags() {
        viewModelScope.launch(ioDispatcher) {
            val list = appSearchRepository.loadLocalAppSearchTagList(appContext)
            refreshHistoryTagOnMain(list)
        }
    }

    /**
     * Fills the remote app-list format string with the login user id, the current org, the numbers
     * 0 and 200 and the access token, then appends the search value as kw. It fetches bundles and
     * menus, passes both to combineAppBundles, and posts that bundle list on the main dispatcher,
     * tagged with searchKey and searchValue.
     */
    fun searchApp(context: Context, searchKey: String, searchValue: String) {
        viewModelScope.launch(ioDispatcher) {
            val loginUserInfo = LoginUserInfo.getInstance()
            val bundlesUrl = String.format(
                AppStoreUrlConstantManager.getInstance().fetchAppStoreAppsRemote(),
                loginUserInfo.getLoginUserId(context),
                PersonalShareInfo.getInstance().getCurrentOrg(context),
                0,
                200,
                loginUserInfo.getLoginUserAccessToken(context)
            )
            val searchBundlesUrl = "$bundlesUrl&kw=${URLEncoder.encode(searchValue, "UTF-8")}"
            val remoteBundlesResult = AppManager.getInstance().parseRemoteAppBundles(AppSyncNetService.getInstance().fetchAppStoreListRemote(searchBundlesUrl))
            val remoteAppBundles = remoteBundlesResult.second
            val remoteAppMenus = AppSyncNetService.getInstance().searchAppMenuSync(context, searchValue)

            AppManager.getInstance().combineAppBundles(remoteAppBundles, remoteAppMenus)

            val appSearchResultCompat = AppSearchResultCompat(searchKey, searchValue, remoteAppBundles)

            viewModelScope.launch(mainDispatcher) {
                _appSearchResultCompat.value = appSearchResultCompat
            }
        }
    }

    /**
     * Moves the tag to the front and keeps each tag only once. With stored [b, a, c] and newTag a,
     * a is removed from index 1 and reinserted, giving [a, b, c]. With newTag d the result is [d,
     * b, a, c].
     */
    fun updateSearchHistoryTag(newTag: String) {
        viewModelScope.launch(ioDispatcher) {
            val list: ArrayList<String> = appSearchRepository.loadLocalAppSearchTagList(appContext)
            if (ListUtil.isEmpty(list)) {
                list.add(newTag)
                makeUpdateList(list)
            } else {
                if (!list.contains(newTag)) {
                    list.add(0, newTag)
                    makeUpdateList(list)
                } else {
                    val removeIndex = list.indexOf(newTag)
                    list.removeAt(removeIndex)
                    list.add(0, newTag)
                    makeUpdateList(list)
                }
            }
        }
    }

    fun appSearchLog(context: Context, keyword: String) {
        viewModelScope.launch(ioDispatcher) {
            appSearchRepository.appSearchLog(context, keyword)
        }
    }

    /**
     * Keeps only the first 20 tags. New tags go to index 0, so with 20 stored tags a new one
     * pushes the oldest tag off the end.
     */
    private fun makeUpdateList(tagList: ArrayList<String>) {
        val updateList = ArrayList<String>()
        if (tagList.size < 20) {
            updateList.addAll(tagList)
        } else {
            tagList.forEachIndexed { index, item ->
                // 最多20条数据
               if (index < 20) {
                   updateList.add(item)
               }
            }
        }
        refreshHistoryTagOnMain(updateList)
    }

    fun deleteSearchHistoryTag(deleteTag: String) {
        viewModelScope.launch(ioDispatcher) {
            // Edits a copy of the list held by historyList, and that copy is then saved and
            // assigned. If nothing has been posted yet, value is null and nothing is
            // removed or saved.
            val current = _historyList.value?.let { ArrayList(it) }
            current?.remove(deleteTag)
            current?.let {
                // 存本地
                refreshHistoryTagOnMain(it)
            }
        }
    }

    /**
     * Saving runs on the caller's thread, which is IO for every caller here. Only the LiveData
     * assignment is moved to main, because setting value requires the main thread.
     */
    private fun refreshHistoryTagOnMain(tagList: ArrayList<String>) {
        PersonalShareInfo.getInstance().setAppSearchHistoryList(appContext, tagList)

        viewModelScope.launch(mainDispatcher) {
            _historyList.value = tagList
        }
    }
}

/*
 * A package-level compile-time constant with the value 20.
 */
const val Max_History_Tag=20
