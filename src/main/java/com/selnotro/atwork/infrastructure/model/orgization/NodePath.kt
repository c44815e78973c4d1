/*
 * One step of the breadcrumb above the org tree: the node's id and the name shown.
 */
package com.selnotro.atwork.infrastructure.model.orgization

class NodePath(
    var mNodePathId: String = "",

    var mNodePathName: String = ""
)
