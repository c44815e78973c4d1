/*
 * A row of the organisation tree (an organisation node or an employee), filled from its model with
 * the picker's selection rules and the view range of the current query.
 */
package com.velbevan.workplus.module.contact.component

import com.selnotro.atwork.api.sdk.organization.requstModel.OrganizationViewRangeAction
import com.selnotro.atwork.infrastructure.model.ContactModel
import com.selnotro.atwork.modules.group.module.UserSelectControlAction

interface BaseNodeItemView {

    fun setNodeData(model: ContactModel, selectAction: UserSelectControlAction, range: OrganizationViewRangeAction)
}
