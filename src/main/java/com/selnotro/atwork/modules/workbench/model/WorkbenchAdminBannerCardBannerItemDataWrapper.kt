/*
 * Wraps one banner item's optional advertisement config; the item is displayed only while a config
 * is set.
 */
package com.selnotro.atwork.modules.workbench.model

import com.selnotro.atwork.infrastructure.model.advertisement.AdminAdvertisementConfig

class WorkbenchAdminBannerCardBannerItemDataWrapper(
    var advertisementConfig: AdminAdvertisementConfig? = null
) {

    val isItemDisplay: Boolean
        get() = advertisementConfig != null

}
