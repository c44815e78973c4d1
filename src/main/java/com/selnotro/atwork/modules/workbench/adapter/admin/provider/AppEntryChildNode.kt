/*
 * One entry (bundle) of an app in the admin's entry picker.
 */
package com.selnotro.atwork.modules.workbench.adapter.admin.provider

import com.chad.library.adapter.base.entity.node.BaseNode
import com.selnotro.atwork.infrastructure.model.app.AppBundles

class AppEntryChildNode(val appBundle: AppBundles, var selected: Boolean = false) : BaseNode() {
    override val childNode: MutableList<BaseNode>? = null
}
