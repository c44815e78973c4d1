/*
 * Loads an organization's locally stored apps and delivers them as a single flow emission.
 */
package com.selnotro.atwork.modules.appStore.repository

import com.velbevan.db.service.repository.AppRepository
import com.selnotro.atwork.infrastructure.model.app.App
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SelectAppRepository {


    fun loadLocalAppBundles(orgId: String): Flow<List<App>> {
        // The query runs lazily, once for each collection of this flow.
        return flow {
            val appList = AppRepository.getInstance().queryAppsByOrgId(orgId)

            emit(appList)

        }
    }

}
