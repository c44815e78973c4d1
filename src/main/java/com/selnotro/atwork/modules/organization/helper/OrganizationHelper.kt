/*
 * Shows an organization switch dialog built from the locally stored organizations and reports the
 * confirmed choice through a callback. The labels are localized names, and the passed
 * organization's name is marked as the current entry. Tapping an item writes its index into the
 * file-level selectOrgPosition, confirm reads it back to pick from the same list, and dismissal
 * resets it to -1. The value is therefore shared by every call and only meaningful while one
 * dialog is open.
 */
@file:JvmName("OrganizationHelper")

package com.selnotro.atwork.modules.organization.helper

import androidx.fragment.app.FragmentActivity

import com.velbevan.workplus.ui.component.dialogFragment.CommonPopSelectData
import com.velbevan.workplus.ui.component.dialogFragment.W6sSelectDialogFragment
import com.velbevan.workplus.ui.component.skin.SkinW6sSelectDialogFragment
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.orgization.Organization
import com.selnotro.atwork.infrastructure.utils.DensityUtil
import com.selnotro.atwork.infrastructure.utils.ScreenUtils
import com.selnotro.atwork.manager.OrganizationManager

/**
 * Index of the entry tapped in the open dialog; -1 means no tap since the last dismissal.
 */
var selectOrgPosition = -1

fun popOrgSelect(context: FragmentActivity, selectOrg: Organization?, onSelectOrg: (Organization) -> Unit) {
    OrganizationManager.getInstance()
            .getLocalOrganizations(context) { it ->
                (it?.getOrNull(0) as? List<Organization>)?.let { data ->
                    val lastSelectOrgI18n = selectOrg?.getNameI18n(BaseApplicationLike.baseContext)

                    SkinW6sSelectDialogFragment()
                        .apply {
                            setTitle(context.getString(R.string.switch_orgs))
                            setData(CommonPopSelectData(data.map { it.getNameI18n(context) }.toMutableList(), lastSelectOrgI18n))
                            setDialogWidthDp(DensityUtil.px2dip(ScreenUtils.getScreenWidth(context) - DensityUtil.dip2px(86f)))
                            setTitleCenter(true)
                            setIsOrgSwitchView(true)

                            setOnClickConfirm(object : W6sSelectDialogFragment.OnClickConfirmListener {
                                override fun onClick() {
                                    // Indexes the same data list the labels were built from, so a
                                    // dialog position maps directly to an organization.
                                    data.getOrNull(selectOrgPosition)?.let(onSelectOrg)
                                    dismiss()
                                }
                            })

                            setOnClickItemListener(object : W6sSelectDialogFragment.OnClickItemListener{
                                override fun onClick(position: Int, value: String) {
                                    selectOrgPosition = position
                                }

                            })

                            show(context.supportFragmentManager, "orgSelect")

                            // Registered after show; resets the shared index so the next dialog
                            // starts with no selection.
                            setOnDismissListener {
                                selectOrgPosition = -1
                            }

                        }


                }
            }
}
