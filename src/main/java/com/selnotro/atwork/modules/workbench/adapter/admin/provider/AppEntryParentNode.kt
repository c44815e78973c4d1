/*
 * An app in the admin's entry picker of an app container card: its entries are its child rows,
 * shown when the row is expanded; selected when the whole app is picked.
 */
package com.selnotro.atwork.modules.workbench.adapter.admin.provider

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.selnotro.atwork.infrastructure.model.app.App

class AppEntryParentNode(val app: App, override val childNode: MutableList<BaseNode>?, var selected: Boolean = false) : BaseExpandNode() {
    init {
        isExpanded = false
    }
}
