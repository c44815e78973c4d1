/*
 * Suspends on the repository's edit-id lookup for the given request and returns its result
 * unchanged.
 */
package com.prirator.ui.protal

import com.prirator.api.request.DocCommonReq
import com.prirator.api.resp.DocEditResp
import com.prirator.repository.CommonRepository

suspend fun fetchEditResult(repository: CommonRepository, req: DocCommonReq): DocEditResp.Result {
    return repository.getOnlyOfficeEditId(req)
}
