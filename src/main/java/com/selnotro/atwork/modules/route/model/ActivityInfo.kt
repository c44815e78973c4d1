/*
 * One screen as the biometric lock sees it: its id (the activity's hash code, or null for a screen
 * not started yet), its class name, its protect tags and where it came from.
 */
package com.selnotro.atwork.modules.route.model

class ActivityInfo @JvmOverloads constructor(
    var id: Int? = null,
    className: String,
    activityTagList: List<String>,
    var from: String? = null
) {
    var name: String = className

    var tags: List<String> = activityTagList
}
