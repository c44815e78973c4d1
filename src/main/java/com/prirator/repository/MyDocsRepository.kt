/*
 * Adds nothing to DocListRepository and passes the request, executors and DAO manager through
 * unchanged.
 */
package com.prirator.repository

import com.prirator.DocExecutors
import com.prirator.api.request.DocCommonReq
import com.prirator.data.DocDaoManager

class MyDocsRepository(
    request: DocCommonReq,
    val executor: DocExecutors,
    val docManager: DocDaoManager
) : DocListRepository (request, executor, docManager)
