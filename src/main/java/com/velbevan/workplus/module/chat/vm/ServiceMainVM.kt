/*
 * Declares the shared constant QueryMessageSize, fixed at 20.
 */
package com.velbevan.workplus.module.chat.vm

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velbevan.db.service.repository.AppAnalyseDBRepository
import com.velbevan.db.service.repository.MessageAppRepository
import com.velbevan.db.service.repository.MessageRepository
import com.velbevan.db.service.repository.MessageTagsRepository
import com.velbevan.workplus.module.chat.repository.ServiceMainRepository
import com.selnotro.atwork.api.sdk.app.AppSyncNetService
import com.selnotro.atwork.api.sdk.app.model.InstallOrDeleteAppJSON
import com.selnotro.atwork.api.sdk.app.model.ServiceVideo
import com.selnotro.atwork.api.sdk.app.requestJson.ServiceVideoReq
import com.selnotro.atwork.api.sdk.message.MessageSyncNetService
import com.selnotro.atwork.api.sdk.message.model.QueryMessageHistoryRequest
import com.selnotro.atwork.api.sdk.message.model.QueryMessageHistoryResponse
import com.selnotro.atwork.api.sdk.message.model.QueryMessageTagResponse
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.model.app.ServiceColumn
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.AppUtil
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.MessageCovertUtil
import com.selnotro.atwork.modules.app.dao.AppDaoService
import com.selnotro.atwork.modules.app.manager.AppManager
import com.selnotro.atwork.modules.app.util.isAppInstalled
import com.selnotro.atwork.modules.app.util.AppRefreshHelper
import com.selnotro.atwork.modules.chat.adapter.MessageHistoryAdapter
import com.selnotro.atwork.modules.chat.adapter.MessageVideoHistoryAdapter
import com.selnotro.atwork.modules.chat.dao.ChatDaoService
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.clickStatistics.ClickStatisticsManager
import com.selnotro.atwork.modules.search.component.SearchListItemView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.w6s.ctxApp
import com.w6s.ioDispatcher
import com.w6s.mainDispatcher
import com.w6s.module.MessageTags
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

const val QueryMessageSize = 20

/*
 * Drives a service app's main screen: message tags, paged message history, install and uninstall
 * state, service columns and service videos. Database and network work runs in viewModelScope on
 * ioDispatcher, and every LiveData write is sent back to mainDispatcher through the post helpers.
 * History paging keeps its cursor and finish flags on the caller's QueryMessageHistoryRequest,
 * which is mutated across calls. The message and video lists only grow by appending until
 * resetMsgList or updateVideoData clears them.
 */
class ServiceMainVM : ViewModel() {

    private val repository = ServiceMainRepository()

    private val _messageTagList = MutableLiveData<List<MessageTags>>()
    val messageTagList : LiveData<List<MessageTags>> = _messageTagList

    /**
     * Holds every history page loaded so far; postMessageList appends to this same ArrayList
     * instance and then reassigns it so observers fire.
     */
    private val _messageList = MutableLiveData<ArrayList<ChatPostMessage>>()
    val messageList = _messageList

    private val _installAppBtn = MutableLiveData<Boolean>()
    val installAppBtn : LiveData<Boolean> = _installAppBtn

    private val _serviceColumns = MutableLiveData<List<ServiceColumn>>()
    val serviceColumns : LiveData<List<ServiceColumn>> = _serviceColumns

    /**
     * Accumulates video pages the same way, and updateVideoData replaces the list.
     */
    private val _serviceVideos = MutableLiveData<List<ServiceVideo>>()
    val serviceVideos = _serviceVideos


    /**
     * Posts the cached tags at once, then fetches the remote tags and saves them. The remote list
     * is posted only when the cache was empty, so with a non-empty cache the fresh tags only show
     * on the next load.
     */
    fun loadMessageTagList(appBundles: AppBundles) {
        viewModelScope.launch(ioDispatcher) {
            val tagListLocal = MessageTagsRepository.getInstance().getMessageTags(appBundles.appId)
            postMessageTagList(ArrayList<MessageTags>().apply {
                addAll(tagListLocal)
            })

            val result = MessageSyncNetService.queryMessageTags(ctxApp, appBundles.mOrgId, appBundles.appId)
            if (result.isRequestSuccess) {
                val resultResponse = result.resultResponse as QueryMessageTagResponse
                val listTagRemote = resultResponse.result.records

                ChatDaoService.getInstance().saveTags(listTagRemote, appBundles.appId);
                if (ListUtil.isEmpty(tagListLocal) && !ListUtil.isEmpty(listTagRemote)) {
                    postMessageTagList(ArrayList<MessageTags>().apply {
                        addAll(listTagRemote)
                    })
                }
            }
        }
    }

    /**
     * Callers run on ioDispatcher, so the write to value is moved to the main dispatcher.
     */
    internal fun postMessageTagList(messageTagList: List<MessageTags>) {
        viewModelScope.launch(mainDispatcher) {
            _messageTagList.value = messageTagList
        }
    }

    /**
     * Clears in place without setting value, so observers are not notified and the next
     * postMessageList appends to the emptied list.
     */
    fun resetMsgList(){
        _messageList.value?.clear();
    }

    /**
     * While local is not finished, one call reads a local page of up to 20 rows, posts the
     * filtered result and then calls itself again. Each call is a new coroutine, so one request
     * drains all local pages and then makes one remote request; later calls only query the server.
     */
    fun loadHistoryMessage(context: Context, queryMessageHistoryRequest: QueryMessageHistoryRequest, messageHistoryAdapter: MessageHistoryAdapter?) {
        viewModelScope.launch(ioDispatcher) {
            if(!queryMessageHistoryRequest.isQueryLocalFinish){
                val listLocal = MessageRepository.getInstance().queryLastMessagesInLimitCount(
                    context,
                    queryMessageHistoryRequest.appId,
                    queryMessageHistoryRequest.lastMsgTime,
                    20
                )

                if(!ListUtil.isEmpty(listLocal)){
                    // The last row's delivery time becomes the cursor for the next local page and
                    // for the remote query.
                    queryMessageHistoryRequest.lastMsgTime = listLocal.get(listLocal.size - 1).deliveryTime
                }

                // Only messages sent by this app as an App participant are kept, and template
                // messages are dropped.
                var list = listLocal.filter { it.from == queryMessageHistoryRequest.appId && it.mFromType == ParticipantType.App }
                list = list.filter { it.mBodyType.stringValue() != "TEMPLATE" && true}
                if (!queryMessageHistoryRequest.tagId.isNullOrEmpty()) { //filter by tagId
                    // Tag matching is a substring check on the message's tag string.
                    list = list.filter{ !TextUtils.isEmpty(it.messageTags) && it.messageTags.contains(queryMessageHistoryRequest.tagId!!) && true}
                }
                if (queryMessageHistoryRequest.messageType.isNotEmpty()) { //filter by messageType
                    // The body type name is compared ignoring case.
                    list = list.filter{it.mBodyType.stringValue().equals(queryMessageHistoryRequest.messageType, true) && true}
                }
                if (!TextUtils.isEmpty(queryMessageHistoryRequest.keyword)) { //filter by keyword
                    list = list.filter{ it.getSearchAbleString().contains(queryMessageHistoryRequest.keyword) && true }
                }
                // A limit of -1 means unlimited roaming; otherwise messages delivered at or before
                // messagePullLatestTime are hidden.
                if (DomainSettingsManager.getInstance().messageRoamingLimitDays != -1) {
                    list = list.filter{ it.deliveryTime > DomainSettingsManager.getInstance().messagePullLatestTime && true }
                }

                val historyMessageList = ArrayList<ChatPostMessage>()
                if (!ListUtil.isEmpty(list)) {
                    historyMessageList.addAll(list)
                }
                // This is posted even when filtering removed everything. The load-more flags
                // follow the filtered size, e.g. 20 rows with 3 templates post 17 and switch
                // load-more off.
                postMessageList(messageHistoryAdapter, historyMessageList)

                // Uses the unfiltered row count: 20 rows keeps reading locally, while 12 rows
                // marks local done so the recursive call goes to the server.
                if(listLocal.size < 20){
                    queryMessageHistoryRequest.isQueryLocalFinish = true
                    //fewer than a page left locally, continue with the remote history
                }
                loadHistoryMessage(context, queryMessageHistoryRequest, messageHistoryAdapter)
            }else{
                val result = MessageSyncNetService.queryMessageHistory(context, queryMessageHistoryRequest);
                if (result.isRequestSuccess) {
                    val resultResponse = result.resultResponse as QueryMessageHistoryResponse
                    when(val historyResult = resultResponse.result){
                        // A null result posts nothing and leaves the flags unchanged, so the next
                        // call asks the server again.
                        null -> {

                        }
                        else -> {
                            // Remote records are serialized back to JSON and converted into
                            // message objects.
                            val dataArray = JsonUtil.toJsonList(historyResult.records)
                            val historyMsgList = ArrayList(MessageCovertUtil.coverJsonToMessageHistoryList(dataArray))
                            postMessageList(messageHistoryAdapter, historyMsgList)

                            // A remote page under 20 ends paging in both modes.
                            if(historyMsgList.size < 20){
                                queryMessageHistoryRequest.isQueryLocalFinish = true
                                queryMessageHistoryRequest.setQueryRemoteFinish(true) //is remote return data volume less 20 means no data
                            }
                        }
                    }
                }else{
                    // On a failed request paging stops and an empty list is posted, which also
                    // turns off the adapter's load-more.
                    queryMessageHistoryRequest.isQueryLocalFinish = true
                    queryMessageHistoryRequest.setQueryRemoteFinish(true)
                    postMessageList(messageHistoryAdapter, ArrayList());
                }
            }
        }
    }

    /**
     * Sets the adapter's load-more flags from this page's size (20 or more keeps them on) and
     * appends the page to the accumulated list.
     */
    internal fun postMessageList(messageHistoryAdapter: MessageHistoryAdapter?, messageList: ArrayList<ChatPostMessage>) {
        viewModelScope.launch(mainDispatcher){
            messageHistoryAdapter?.shouldLoadMore = messageList.size >= 20
            messageHistoryAdapter?.setEnableLoadMore(messageList.size >= 20);
            val srcList = _messageList.value ?: ArrayList()
            srcList.addAll(messageList)
            _messageList.value = srcList

        }
    }

    /**
     * If the app is a native package installed on the device, only the system uninstall is
     * started. Otherwise this bundle is removed locally and on the server, and its stats,
     * recent-use entry, session and messages are cleaned up.
     */
    fun unInstallApp(activity: Activity, appBundles: AppBundles) {
        viewModelScope.launch(ioDispatcher) {
            if (appBundles.isNativeAppBundleMaybeDownload && isAppInstalled(appBundles.mPackageId)) {
                AppUtil.unInstallApp(activity, appBundles.mPackageId);
                return@launch
            }
            // Only this entrance's bundle id is sent, so other entrances of the same app are not
            // removed.
            val bundleIds = ArrayList<String>()
            bundleIds.add(appBundles.mBundleId)

            //从移动端入口删除时, 只能删除该 AppEntrance 对应的 BundleId
            val jsonArrayString =
                InstallOrDeleteAppJSON.AppEntrances()
            jsonArrayString.mAppId = appBundles.appId
            jsonArrayString.mEntries = bundleIds
            val arrayList =
                ArrayList<InstallOrDeleteAppJSON.AppEntrances>()
            arrayList.add(jsonArrayString)
            val json = InstallOrDeleteAppJSON.createInstance(
                arrayList,
                PersonalShareInfo.getInstance().getCurrentOrg(activity),
                false,
                true
            )
            // The local bundle record is removed before the server request is made.
            AppDaoService.getInstance().removeAppBundle(appBundles.appId, appBundles.mBundleId, null)
            AppSyncNetService.getInstance().installOrRemoveAppFromRemote(activity, json)
            ClickStatisticsManager.deleteNewsSummaryClickEventById(jsonArrayString.mAppId)
            AppAnalyseDBRepository.getInstance().deleteRecentUsedAppById(appBundles)
            AppManager.getInstance().refreshAppBundleAnalyseEvent()

            //删除会话
            ChatSessionDataWrap.getInstance().removeSessionSyncSafely(appBundles.appId, true)
            MessageAppRepository.getInstance().removeAppMessages(appBundles.appId)
            // Runs only on the non-native path, after all cleanup.
            updateInstallBtn(false)
        }
    }

    /**
     * Only onInstalledApp reacts: it shows the installed state and forces an app refresh; applying
     * and update callbacks do nothing.
     */
    fun installApp(context: Context, appBundles: AppBundles) {
        AppManager.getInstance().onInstallApp(context, appBundles, object : SearchListItemView.OnItemActionListener {
            override fun onInstalledApp(bundleId: String) {
                updateInstallBtn(true)
                AppRefreshHelper.refreshAppAbsolutely()
            }

            override fun onApplyingApp(bundleId: String) {

            }

            override fun onUpdatedApp(bundleId: String) {

            }
        })
    }

    /**
     * Can be called from IO or callback threads, so the write is moved to the main dispatcher.
     */
    internal fun updateInstallBtn(install: Boolean) {
        viewModelScope.launch(mainDispatcher){
            _installAppBtn.value = install
        }

    }

    /**
     * Collects the repository flow in viewModelScope with upstream work on ioDispatcher. Errors
     * are swallowed, so observers keep their previous columns.
     */
    fun loadServiceColumns(appId: String, orgId: String) {
        repository.loadServiceColumns(appId, orgId)
            .flowOn(ioDispatcher)
            .onEach {
                _serviceColumns.postValue(it);
            }
            .catch {

            }
            .launchIn(viewModelScope)
    }

    /**
     * Each emitted page is appended. A page under 20 marks loading finished; otherwise skip
     * advances by limit, e.g. skip 0 and limit 20 with 20 items gives skip 20 for the next
     * request.
     */
    fun loadServiceVideos(req: ServiceVideoReq, serviceVideoAdapter: MessageVideoHistoryAdapter?) {
        repository.loadServiceVideos(req)
            .flowOn(ioDispatcher)
            .onEach {
                if (it.size < 20) {
                    req.isLoadFinish = true
                } else {
                    req.skip += req.limit
                }
                postServiceVideoList(serviceVideoAdapter, it)
            }
            .catch {
                req.isLoadFinish = true
                postServiceVideoList(serviceVideoAdapter, ArrayList())
            }
            .launchIn(viewModelScope)
    }

    /**
     * Replaces the video list with the list cached as JSON for this app; a null or empty cache
     * leaves the list as it is.
     */
    fun updateVideoData(context: Context, appId: String){
        val str = PersonalShareInfo.getInstance().getServiceVideoString(context, appId)
        if (str == null) {
            return
        }
        if (TextUtils.isEmpty(str)) {
            return
        }
        // Parsing runs on the calling thread before the coroutine starts.
        val videoList: ArrayList<ServiceVideo> = Gson().fromJson(str, object : TypeToken<List<ServiceVideo?>?>() {}.type)
        // The old list is cleared in place before the new one is set, so any holder of the old
        // instance sees it empty.
        viewModelScope.launch(mainDispatcher){
            (_serviceVideos.value as MutableList<ServiceVideo>?)?.clear()
            _serviceVideos.value = videoList
        }
    }

    /**
     * Same load-more rule as postMessageList: 20 or more keeps loading enabled, and the page is
     * appended to the current list.
     */
    internal fun postServiceVideoList(messageHistoryAdapter: MessageVideoHistoryAdapter?, videoList: ArrayList<ServiceVideo>) {
        viewModelScope.launch(mainDispatcher){

            messageHistoryAdapter?.shouldLoadMore = videoList.size >= 20
            messageHistoryAdapter?.setEnableLoadMore(videoList.size >= 20);
            val list = (_serviceVideos.value as MutableList<ServiceVideo>?) ?: arrayListOf()

            list.addAll(videoList)
            _serviceVideos.value = list
        }
    }
}
