/*
 * Fills the common parts of a contact row and decides what the organisation tree lets be picked.
 */
package com.selnotro.atwork.modules.contact.util

import android.widget.ImageView
import android.widget.TextView
import com.selnotro.atwork.api.sdk.organization.responseModel.OrganizationResult
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.utils.AvatarHelper
import com.w6s.ctxApp

object ContactInfoViewUtil {

    /** The contact's avatar (round when needRound, the default one when it has none and showDefault) and its shown name. */
    @JvmStatic
    fun handleSetDisplayShowItemContactInfo(avatarView: ImageView?, nameView: TextView?, item: ShowListItem?, needRound: Boolean, showDefault: Boolean) {
        AvatarHelper.setUserAvatarByAvaId(item?.avatar, avatarView, needRound, showDefault)
        nameView?.text = item?.getTitleI18n(ctxApp) ?: item?.title ?: ""
    }

    /**
     * An organisation can be picked as a scope unless the organisation above it already is (it is
     * covered then); taking a pick off is always allowed.
     */
    @JvmStatic
    fun canEmployeeTreeOrgSelect(organization: OrganizationResult, selectedList: List<ShowListItem>): Boolean {
        if (organization.selected) {
            return true
        }
        val parentId = organization.parentOrgId ?: return true
        return selectedList.none { parentId == it.id }
    }
}
