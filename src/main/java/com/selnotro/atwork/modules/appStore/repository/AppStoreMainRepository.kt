/*
 * Fetches the app store categories for the current organisation and emits their records, throwing
 * the converted network error on failure. It also defines the marker id that the list fetch treats
 * as having no category filter.
 */
package com.selnotro.atwork.modules.appStore.repository

import com.selnotro.atwork.api.sdk.app.AppSyncNetService
import com.selnotro.atwork.api.sdk.app.responseJson.AppCategoryResp
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.modules.appStore.api.AppStoreUrlConstantManager
import com.w6s.CtxApp
import com.w6s.model.app.AppCategoryRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Compared against the category id when the list URL is built; when the two are equal, no
 * category_id parameter is sent.
 */
const val APP_STORE_ALL_CATEGORY_ID = "APP_STORE_ALL_CATEGORY_ID"

class AppStoreMainRepository {

    fun fetchAppStoreCategoriesRemote(): Flow<MutableList<AppCategoryRecord>> = flow {
        val orgId = PersonalShareInfo.getInstance().getCurrentOrg(CtxApp)
        val token = LoginUserInfo.getInstance().getLoginUserAccessToken(CtxApp)

        // String.format fills the template by position with org id and then token, so reordering
        // these arguments changes the request.
        val apiResult = AppSyncNetService.getInstance().fetchAppStoreCategoriesRemote(
            String.format(
                AppStoreUrlConstantManager.getInstance().fetchAppStoreCategoriesRemote(),
                orgId,
                token
            )
        )
        apiResult.let { response ->
            if (response.isRequestSuccess() && response.resultResponse is AppCategoryResp) {
                emit((response.resultResponse as AppCategoryResp).appCategory.records.toMutableList())
            } else {
                throw NetworkHttpResultErrorHandler.toException(response)
            }
        }
    }

}
