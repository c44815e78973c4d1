/*
 * Clicks on the service-app notification list: a row's switch, a group header's fold toggle and
 * its one-key button.
 */
package com.selnotro.atwork.modules.setting.adapter

import com.selnotro.atwork.modules.setting.InformationNotifyStatus
import com.selnotro.atwork.modules.setting.InformationNumberApp
import com.selnotro.atwork.modules.setting.InformationOneKeyType

interface ItemInformationNumberClick {

    fun onItemContentStatusSwitch(item: InformationNumberApp)

    fun expandItemContent(expandStatus: Boolean, notifyStatus: InformationNotifyStatus)

    fun doOneKeyNotifyStatus(oneKeyType: InformationOneKeyType?)
}
