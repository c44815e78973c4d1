/*
 * Which apps a list strategy returns: at most limit apps, chosen by strategy.
 */
package com.selnotro.atwork.manager.model

class GetAppListRequest(
    var limit: Int = -1,
    var strategy: Int = 0
)
