/*
 * One row of the service-app notification settings: a content row for one app, or a group
 * header (one-key close or one-key start) that folds the rows of its notify status.
 */
package com.selnotro.atwork.modules.setting

import com.selnotro.atwork.infrastructure.model.app.App

class InformationNumberApp {

    var app: App? = null

    var notifyStatus: InformationNotifyStatus = InformationNotifyStatus.CLOSE

    var oneClickType: InformationOneKeyType = InformationOneKeyType.CONTENT

    /** Whether the rows of this notify status are shown; groups start expanded. */
    var expandStatus: Boolean = true
}
