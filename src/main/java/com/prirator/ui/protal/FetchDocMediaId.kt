/*
 * Fetches a doc's media id through the RepositoryManager singleton's common repository, without
 * switching dispatcher.
 */
package com.prirator.ui.protal

import com.prirator.api.request.DocCommonReq
import com.prirator.repository.RepositoryManager

suspend fun fetchDocMediaId(request: DocCommonReq): String {
    return RepositoryManager.getInstance().commonRepository.getDocMediaId(request)
}
