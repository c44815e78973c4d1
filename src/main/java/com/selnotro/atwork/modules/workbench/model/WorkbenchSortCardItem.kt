/*
 * One entry of a sortable card list: a title row when titleContent is non-empty, otherwise a card
 * with a display flag.
 */
package com.selnotro.atwork.modules.workbench.model

import com.selnotro.atwork.infrastructure.model.workbench.WorkbenchCard
import com.selnotro.atwork.infrastructure.utils.StringUtils

import java.security.SecureRandom

/**
 * 用于排序相关的
 */
class WorkbenchSortCardItem(
    var titleContent: String? = null,
    var card: WorkbenchCard? = null,
    var cardDisplay: Boolean = true
) {

    /**
     * Set once at construction, so changing card afterwards keeps the old id.
     */
    var id: Long =
        card?.id ?: SecureRandom().nextLong() // title 情况下, 随便生成一个 id

    fun isTitle() = !StringUtils.isEmpty(titleContent)
}
