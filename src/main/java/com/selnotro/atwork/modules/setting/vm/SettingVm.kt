/*
 * Backs the settings screens by loading an organization's local service apps and by reading and
 * changing conversation notification settings on the server. Each public method starts a coroutine
 * in viewModelScope on the IO dispatcher, makes one repository or network call, and posts the
 * result to its own private MutableLiveData, which is exposed read-only. Failed requests switch to
 * the main dispatcher to show a toast with the server's message. The calls share no state apart
 * from these LiveData holders, and a later call's result replaces an earlier one.
 */
package com.selnotro.atwork.modules.setting.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velbevan.db.service.repository.AppRepository
import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.api.sdk.configSetting.conversationSetting.ConversionConfigSettingSyncNetService
import com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model.BatchConversionConfigSettings
import com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model.ConversionConfigSettingItem
import com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model.request.ConversionConfigSettingRequest
import com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model.response.ConversionConfigSettingsResponse
import com.selnotro.atwork.api.sdk.users.UserSyncNetService
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.google.gson.Gson
import com.w6s.ioDispatcher
import com.w6s.mainDispatcher
import kotlinx.coroutines.launch

class SettingVm : ViewModel() {

    private val _appListLiveData = MutableLiveData<List<App>>()
    val appListLiveData: LiveData<List<App>>
        get() = _appListLiveData

    fun queryLocalServiceAppByOrgId(orgCode: String) {
        viewModelScope.launch(ioDispatcher) {
            val appList = AppRepository.getInstance().queryAppsByOrgId(orgCode)
            // Only apps whose isServiceApp flag is set are kept, so an organization with no
            // service apps still posts an empty list.
            val buildInServiceAppList = appList.filter { it.isServiceApp }.toMutableList()
            // postValue is used because this runs off the main thread, where setting a LiveData
            // value directly is not allowed.
            _appListLiveData.postValue(buildInServiceAppList)
        }
    }


    private val _conversationSettingsLiveData = MutableLiveData<List<ConversionConfigSettingItem>>()
    val conversationSettingsLiveData: LiveData<List<ConversionConfigSettingItem>>
        get() = _conversationSettingsLiveData

    fun requestBatchConversationSettings(conversionConfigSettingItems: BatchConversionConfigSettings) {
        viewModelScope.launch(ioDispatcher) {
            val httpResult: HttpResult = ConversionConfigSettingSyncNetService.getBatchConversationsSetting(
                AtworkApplicationLike.baseContext,
                conversionConfigSettingItems
            )
            // A response counts only if the request succeeded and has the expected type. If it
            // succeeds but conversations is null, nothing is posted and no toast appears, so
            // observers keep their previous list.
            if (httpResult.isRequestSuccess && httpResult.resultResponse is ConversionConfigSettingsResponse) {
                (httpResult.resultResponse as ConversionConfigSettingsResponse).result.conversations?.let {
                    _conversationSettingsLiveData.postValue(it)
                }
            } else {
                // The toast is shown from a main-dispatcher coroutine started in viewModelScope,
                // so it is cancelled together with the ViewModel.
                viewModelScope.launch(mainDispatcher) {
                    handleErrorToastInMain(httpResult)
                }
            }
        }
    }

    private val _informationNotifyStatus = MutableLiveData<Boolean>()
    val informationNotifyStatus: LiveData<Boolean>
        get() = _informationNotifyStatus

    fun batchModifyConversationSettings(
        batchConversionConfigSettings: List<ConversionConfigSettingItem>,
        notifyEnabled: Boolean
    ) {
        viewModelScope.launch(ioDispatcher) {

            val httpResult: HttpResult = ConversionConfigSettingSyncNetService.batchModifyConversationSettings(
                AtworkApplicationLike.baseContext,
                batchConversionConfigSettings
            )
            if (httpResult.isRequestSuccess) {
                // The caller's notifyEnabled flag is posted rather than a value read from the
                // response, so observers see the new state only after the server accepts the
                // batch.
                _informationNotifyStatus.postValue(notifyEnabled)
            } else {
                viewModelScope.launch(mainDispatcher) {
                    handleErrorToastInMain(httpResult)
                }
            }
        }
    }

    private val _informationSingleNotifyStatus = MutableLiveData<Pair<Boolean, String>>()
    val informationSingleNotifyStatus: LiveData<Pair<Boolean, String>>
        get() = _informationSingleNotifyStatus

    fun setConversationSettings(
        type: String,
        request: ConversionConfigSettingRequest,
        afterChangeNotifyStatus: Boolean,
        appId: String
    ) {
        viewModelScope.launch(ioDispatcher) {
           // The request object is serialized to a JSON string with Gson, and type is passed
           // through unchanged.
           val httpResult = UserSyncNetService.getInstance().setConversationSetting(
                AtworkApplicationLike.baseContext,
                Gson().toJson(request),
                type
           )
            if (httpResult.isRequestSuccess) {
                // The new status is paired with appId so that a single observer can tell which
                // app's setting changed.
                _informationSingleNotifyStatus.postValue(Pair(afterChangeNotifyStatus, appId))
            } else {
                viewModelScope.launch(mainDispatcher) {
                    handleErrorToastInMain(httpResult)
                }
            }
        }
    }


    /**
     * The message may be null. Any exception from showing the toast is caught and printed, so the
     * error path never fails the coroutine.
     */
    private fun handleErrorToastInMain(httpResult: HttpResult) {
        try {
            AtworkToast.showToast(httpResult.resultResponse?.message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
