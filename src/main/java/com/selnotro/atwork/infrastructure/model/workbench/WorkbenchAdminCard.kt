/*
 * A workbench card whose id, sort order, type and name are fixed in init.
 */
package com.selnotro.atwork.infrastructure.model.workbench

class WorkbenchAdminCard : WorkbenchCard() {

    init {
        // Every instance gets the same constant ID, whatever WorkbenchCard set before.
        this.id = ID
        this.sortOrder =
            DEFAULT_SORT_ORDER
        this.type =
            WorkbenchCardType.ADMIN
        this.name = "管理控制（仅超级管理员可见）"
    }

    companion object {
        const val DEFAULT_SORT_ORDER = -1

        val ID: Long = 160664754L
    }
}
