/*
 * Mutable paging state holding a category id, skip offset, limit and app list.
 */
package com.w6s.model.app

import com.selnotro.atwork.infrastructure.model.app.App

class AppStoreDataConfig(
    var categoryId: String = "",
    var skip: Int = 0,
    var limit: Int = AppStoreFetchLimit,
    val appList: MutableList<App> = arrayListOf()
)
