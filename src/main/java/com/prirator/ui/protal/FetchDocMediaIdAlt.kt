/*
 * Returns a doc's media id from the shared common repository, the same call as fetchDocMediaId.
 */
package com.prirator.ui.protal

import com.prirator.api.request.DocCommonReq
import com.prirator.repository.RepositoryManager

suspend fun fetchDocMediaIdAlt(request: DocCommonReq): String {
    return RepositoryManager.getInstance().commonRepository.getDocMediaId(request)
}
