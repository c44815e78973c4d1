/*
 * Suspending wrapper that asks the shared common repository for a document's media id.
 */
package com.prirator.ui.protal

import com.prirator.api.request.DocCommonReq
import com.prirator.repository.RepositoryManager

internal suspend fun loadDocMediaId(commonReq: DocCommonReq): String{
    return RepositoryManager.instance.commonRepository.getDocMediaId(commonReq)
}
