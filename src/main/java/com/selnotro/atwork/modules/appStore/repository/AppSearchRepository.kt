/*
 * Reads the app-search history tags stored locally for the user and hands search keywords to the
 * network service for logging.
 */
package com.selnotro.atwork.modules.appStore.repository

import android.content.Context
import com.selnotro.atwork.api.sdk.app.AppSyncNetService
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo

class AppSearchRepository {

    fun loadLocalAppSearchTagList(context: Context): ArrayList<String> = PersonalShareInfo.getInstance().getAppSearchHistoryTagList(context)


    fun appSearchLog(context: Context, keyword: String) {
        AppSyncNetService.getInstance().appSearchLog(context, keyword)
    }

}
