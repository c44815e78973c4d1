/*
 * Lists the department path segments as a breadcrumb, one NodePathItem per NodePath.
 */
package com.velbevan.workplus.module.contact.component

import android.content.Context
import android.view.ViewGroup
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.infrastructure.model.orgization.NodePath

class NodePathAdapter (val context: Context, var nodePathList: List<NodePath>): BaseQuickAdapter<NodePath, NodePathVH>(nodePathList) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): NodePathVH {
        return NodePathVH(NodePathItem(context))
    }

    override fun convert(helper: NodePathVH?, item: NodePath) {
        helper?.nodePathItem?.run {
            // For example, with three paths the one at position 2 equals 3 - 1, so it gets the
            // last-segment style with no arrow.
            showPath(item.mNodePathName, getItemPosition(item) == itemCount -1)
        }
    }

}
