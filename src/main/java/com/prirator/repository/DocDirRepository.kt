package com.prirator.repository

import com.prirator.DocExecutors
import com.prirator.api.request.DocCommonReq
import com.prirator.data.DocDaoManager

/**
 * 文档目录仓库(目录跟列表数据结构一样)
 */
class DocDirRepository(private val request: DocCommonReq,
                       private val executor: DocExecutors,
                       private val daoManager: DocDaoManager) : DocListRepository(request, executor, daoManager) {

}
