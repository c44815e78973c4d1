/*
 * Renders one organization node row in a contact tree and forwards taps on it to an
 * OnOrgNodeExpandListener. setNodeData fills the name and the select toggle from an
 * OrganizationResult, and it sets the click handlers again on every call, so a reused view always
 * reports the model it was last given. The owner must assign the listener; while it is null, taps
 * do nothing.
 */
package com.velbevan.workplus.module.contact.component

import android.content.Context
import android.widget.RelativeLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.velbevan.workplus.module.contact.inter.OnOrgNodeExpandListener
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.organization.requstModel.OrganizationViewRangeAction
import com.selnotro.atwork.api.sdk.organization.responseModel.OrganizationResult
import com.selnotro.atwork.databinding.ItemOrganizationNodeBinding
import com.selnotro.atwork.infrastructure.model.ContactModel
import com.selnotro.atwork.modules.group.module.UserSelectControlAction

class OrganizationNodeItemView(val ctx: Context, val notAllowSelectedList: ArrayList<String>) : RelativeLayout(ctx), BaseNodeItemView {

    val binding = inflate(ItemOrganizationNodeBinding::inflate)

    var onExpandListener: OnOrgNodeExpandListener? = null

    override fun setNodeData(model: ContactModel, selectAction: UserSelectControlAction, rangeAction: OrganizationViewRangeAction) {
        // Models of any other type are ignored, and the row keeps showing whatever it was last
        // bound to.
        if (model !is OrganizationResult) {
            return
        }
        binding.apply {
            tvOrgNodeName.text = model.name
            ivSelect.apply {
                // The toggle shows only in select mode when selection is not single; for example,
                // select mode combined with single-select hides it.
                visibility = if (rangeAction.isSelectMode && !selectAction.isSingleSelectMode) VISIBLE else GONE
                isChecked = model.selected
                // A node marked notAllowSelect gets the disabled icon whatever its selected flag
                // says.
                background = if (model.notAllowSelect) {
                    ctx.getDrawable(R.mipmap.w6s_skin_img_icon_selected_disable)
                } else {
                    ctx.getDrawable(if (model.selected) R.mipmap.icon_bing_item_selected else R.mipmap.icon_bing_item_unselected)
                }
                setOnClickListener {
                    onExpandListener?.onItemClick(model)
                }
            }

            // The expand label and the name both request expansion, while only the toggle reports
            // a click as an item click.
            tvExpand.setOnClickListener {
                onExpandListener?.onExpand(model)
            }

            tvOrgNodeName.setOnClickListener {
                onExpandListener?.onExpand(model)
            }
        }
    }

}
