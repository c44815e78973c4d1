/*
 * Holds two service-app message history switches, both true by default, set either through the
 * constructor or by parse from the shared BeeWorks instance.
 */
package com.selnotro.atwork.infrastructure.support

import com.selnotro.atwork.infrastructure.beeworks.BeeWorks

class ServiceAppHistoricalMessageConfig: BaseConfig {

    constructor() {}

    var searchable: Boolean = true


    /**
     * 标注, 默认true
     */
    var tags: Boolean = true


    constructor(searchable: Boolean, tags: Boolean) {
        this.searchable = searchable
        this.tags = tags
    }

    override fun parse() {
        // Without that BeeWorks section, parse returns early and the current values stay.
        val mBeeworksServiceAppHistoricalMessage = BeeWorks.getInstance().mBeeworksServiceAppHistoricalMessage ?: return

        this.searchable = mBeeworksServiceAppHistoricalMessage.searchable
        this.tags = mBeeworksServiceAppHistoricalMessage.tags
    }
}
