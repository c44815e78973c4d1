/*
 * One row of the grouped app list: a group title (type 0) or the apps of that group (type 1).
 */
package com.selnotro.atwork.infrastructure.model.app

class GroupAppItem(
    var type: Int = 0,

    var title: String = "",

    var mAppBundleList: MutableList<AppBundles> = mutableListOf(),

    /**
     * Whether the title row offers the switch that folds the group.
     */
    var showSwitch: Boolean = false,

    /**
     * Whether the group shows its empty hint.
     */
    var showNoData: Boolean = false
)
