/*
 * Mutable paging state with an app id, kw, skip offset, limit and app list.
 */
package com.w6s.model.app

import com.selnotro.atwork.infrastructure.model.app.App

const val AppApplyFetchLimit = 20

class AppApplyConfig(
    var appId: String = "",
    var kw: String = "",
    var skip: Int = 0,
    var limit: Int = AppApplyFetchLimit,
    val appList: MutableList<App> = arrayListOf()
)
