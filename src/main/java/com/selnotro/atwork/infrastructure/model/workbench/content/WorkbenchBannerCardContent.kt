/*
 * Holds a banner card's advertisement records under its widget id; the content counts as empty
 * when ListUtil.isEmpty reports the records list empty.
 */
package com.selnotro.atwork.infrastructure.model.workbench.content

import com.selnotro.atwork.infrastructure.model.advertisement.AdvertisementConfig
import com.selnotro.atwork.infrastructure.utils.ListUtil

class WorkbenchBannerCardContent(override var widgetsId: Long, var records: ArrayList<AdvertisementConfig> = arrayListOf()): IWorkbenchCardContent {

    override fun isContentDataEmpty(): Boolean {
        return ListUtil.isEmpty(records)
    }
}
