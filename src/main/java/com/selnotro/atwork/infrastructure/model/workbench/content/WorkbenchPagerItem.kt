package com.selnotro.atwork.infrastructure.model.workbench.content

/**
 * 占位类, 暂无内容
 */
class WorkbenchPagerItem
