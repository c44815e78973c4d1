/*
 * Holds one process-wide list of ActivityInfo entries matched by id. Both lookups take the last
 * match, so when ids repeat, the newest entry is the one removed or updated.
 */
package com.selnotro.atwork.modules.route.manager

import com.selnotro.atwork.modules.route.model.ActivityInfo

object ActivityStack {

    val activityInfoStack = ArrayList<ActivityInfo>()

    /**
     * Returns false when no entry has the id, otherwise the result of removing the matched entry.
     */
    fun removeActivityInfo(id: Int): Boolean? {
        val activityInfo = activityInfoStack.lastOrNull { it.id == id }

        activityInfo?.let {
            return activityInfoStack.remove(activityInfo)
        }
        return false
    }

    /**
     * With no matching id the given info is appended; otherwise only tags and from are copied onto
     * the existing entry.
     */
    fun updateActivityInfo(updateInfo: ActivityInfo) {
        val activityInfo = activityInfoStack.lastOrNull { it.id == updateInfo.id }

        if (activityInfo == null) {
            activityInfoStack.add(updateInfo)
            return
        }

        activityInfo.tags = updateInfo.tags
        activityInfo.from = updateInfo.from
    }
}
