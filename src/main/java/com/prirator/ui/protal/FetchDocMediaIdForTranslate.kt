/*
 * Looks up a doc's media id through the RepositoryManager singleton, for translateDoc's use.
 */
package com.prirator.ui.protal

import com.prirator.api.request.DocCommonReq
import com.prirator.repository.RepositoryManager

suspend fun fetchDocMediaIdForTranslate(request: DocCommonReq): String {
    return RepositoryManager.getInstance().commonRepository.getDocMediaId(request)
}
