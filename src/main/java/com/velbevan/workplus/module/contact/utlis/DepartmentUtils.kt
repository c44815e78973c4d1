/*
 * Splits slash-separated paths and pairs a name path with an id path by position to build NodePath
 * breadcrumbs for a department.
 */
package com.velbevan.workplus.module.contact.utlis

import android.text.TextUtils
import com.selnotro.atwork.infrastructure.model.orgization.NodePath
import com.selnotro.atwork.infrastructure.utils.ListUtil

fun splitPathToList(fullPath: String, prefix: String): List<String> {
    if (TextUtils.isEmpty(fullPath)) {
        return ArrayList()
    }

    var mFullPath = fullPath
    if (mFullPath.startsWith(prefix)) {
        // Trims one character from each end, which matches the single-character "/" used here;
        // "/a/b/" becomes "a/b", which then splits to ["a","b"].
        mFullPath = mFullPath.substring(1, mFullPath.length)
    }

    if (mFullPath.endsWith(prefix)) {
        mFullPath = mFullPath.substring(0, mFullPath.length - 1)
    }
    return mFullPath.split(prefix)
}

fun makeDepartmentPathList(fullNamePath: String, path: String): ArrayList<NodePath> {
    val namePathList = splitPathToList(fullNamePath, "/")
    val pathList = splitPathToList(path, "/")

    if (ListUtil.isEmpty(namePathList) || ListUtil.isEmpty(pathList)) {
        return ArrayList()
    }

    var departmentList = ArrayList<NodePath>()
    try {
        // Names drive the loop, so when the id list is shorter, indexing throws, the trace is
        // printed and the entries built so far are returned; names [A,B] with ids [1] give only
        // A/1.
        namePathList.forEachIndexed { index, name ->
            departmentList.add(NodePath().apply {
                mNodePathName = name
                mNodePathId = pathList[index]
            })
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return departmentList
}
