/*
 * Draws one employee row in the organization tree. It shows the job title, name and avatar, plus a
 * selection box whose look depends on the select mode and on whether the employee may be picked.
 * The adapter fills the row through setNodeData and passes in onExpandListener when it creates the
 * row. Taps on the box are reported to that listener, which owns the real selection state.
 */
package com.velbevan.workplus.module.contact.component

import android.app.Activity
import android.widget.RelativeLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.velbevan.workplus.module.contact.inter.OnOrgNodeExpandListener
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.organization.requstModel.OrganizationViewRangeAction
import com.selnotro.atwork.api.sdk.organization.responseModel.EmployeeResult
import com.selnotro.atwork.databinding.ItemEmployeeNodeBinding
import com.selnotro.atwork.infrastructure.model.ContactModel
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.modules.contact.util.ContactInfoViewUtil
import com.selnotro.atwork.modules.group.activity.UserSelectActivity
import com.selnotro.atwork.modules.group.module.UserSelectControlAction

class EmployeeNodeItemView (val activity: Activity, val notAllowSelectedList: ArrayList<String>) : RelativeLayout(activity), BaseNodeItemView {
    val binding: ItemEmployeeNodeBinding = inflate(ItemEmployeeNodeBinding::inflate)

    /**
     * Set by the adapter when the row is created. While it is null, taps on the selection box do
     * nothing.
     */
    var onExpandListener: OnOrgNodeExpandListener? = null

    /**
     * Only EmployeeResult models are drawn. Any other model leaves the row showing whatever it
     * held before.
     */
    override fun setNodeData(model: ContactModel, selectAction: UserSelectControlAction, range: OrganizationViewRangeAction) {

        if (model is EmployeeResult) {
            binding.tvEmployeePos.run {
                // The job title appears only when the global employee config allows peers' titles.
                visibility = if (AtworkConfig.EMPLOYEE_CONFIG.showPeerJobTitle) {
                    VISIBLE
                } else {
                    GONE
                }

                text = model.jobTitle
            }

            ContactInfoViewUtil.handleSetDisplayShowItemContactInfo(binding.ivEmployeeAvatar, binding.tvEmployeeName, model as ShowListItem, false, false)

            binding.ivSelect.run {
                // The box shows only for multi-select. In single-select mode, or when not
                // selecting at all, it stays hidden.
                visibility = if (range.isSelectMode && !selectAction.isSingleSelectMode) {
                    VISIBLE
                }else {
                    GONE
                }

                isChecked = model.selected

                // The disabled image wins over the checked state. It is used when the model
                // forbids selection, or when the host is UserSelectActivity and this user id is in
                // notAllowSelectedList.
                background = if((activity is UserSelectActivity && notAllowSelectedList.contains(model.userId)) || model.notAllowSelect){
                    activity.getDrawable(R.mipmap.w6s_skin_img_icon_selected_disable)
                } else {
                    activity.getDrawable(if (model.selected) {
                        R.mipmap.icon_bing_item_selected
                    } else {
                        R.mipmap.icon_bing_item_unselected
                    })
                }

                setOnClickListener {
                    onExpandListener?.onItemClick(model)
                }
            }
        }
    }
}
