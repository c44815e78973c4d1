/*
 * Suspending wrapper that fetches the current item's ACL result from the shared common repository.
 */
package com.prirator.ui.protal

import com.prirator.api.request.DocCommonReq
import com.prirator.api.resp.DocRoleResp
import com.prirator.repository.RepositoryManager

internal suspend fun loadItemAcl(commonReq: DocCommonReq): DocRoleResp.Result{
    return RepositoryManager.instance.commonRepository.getCurrentItemAcl(commonReq)
}
