/*
 * Works out which organization the user means and hands it to a callback, asking only when there
 * is a choice. The local organization list is fetched asynchronously. A single organization is
 * passed straight through; otherwise a centered selection dialog opens with the current
 * organization preselected. Tapping an item only moves a captured index, and confirm calls the
 * callback with the organization at that index, then dismisses the dialog.
 */
package com.selnotro.atwork.modules.organization

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.velbevan.workplus.ui.component.dialogFragment.CommonPopSelectData
import com.velbevan.workplus.ui.component.dialogFragment.W6sSelectDialogFragment
import com.velbevan.workplus.ui.component.skin.SkinW6sSelectDialogFragment
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.orgization.Organization
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.DensityUtil
import com.selnotro.atwork.infrastructure.utils.ScreenUtils
import com.selnotro.atwork.manager.OrganizationManager
import com.w6s.ctxApp

fun getOrganizationIfMultiPopSelectDialog(context: Context, getOrgHandler: (organization: Organization) -> Unit) {

    // A FragmentActivity is needed to host the dialog; any other Context returns without calling
    // the handler.
    val fragmentActivity = context as? FragmentActivity ?: return

    OrganizationManager.getInstance().getLocalOrganizations(context) { localData ->

        val orgList = (localData?.firstOrNull() as? List<Organization>)?.takeIf { it.isNotEmpty() } ?: return@getLocalOrganizations

        if (orgList.size == 1) {
            orgList.single().apply {
                getOrgHandler(this)
            }
        } else {
            var itemSelectIndex = 0

            SkinW6sSelectDialogFragment().apply {

                val dataList = orgList.map {
                    it.getNameI18n(ctxApp)
                }

                // Starts at the organization whose code matches the stored current organization,
                // or the first one if none matches, so confirming without tapping returns that one.
                itemSelectIndex = orgList.indexOfFirst { it.mOrgCode == PersonalShareInfo.getInstance().getCurrentOrg(ctxApp) }.coerceAtLeast(0)

                setTitle(fragmentActivity.getString(R.string.choice_orgs))
                        .setDialogWidthDp(300)
                        .setData(CommonPopSelectData(dataList.toMutableList(), orgList[itemSelectIndex].getNameI18n(ctxApp)))
                        .setDialogWidthDp(DensityUtil.px2dip(ScreenUtils.getScreenWidth(fragmentActivity) - DensityUtil.dip2px(86f)))
                        .setTitleCenter(true)
                        .setIsOrgSwitchView(true)
                        .setOnClickItemListener(object : W6sSelectDialogFragment.OnClickItemListener {
                            override fun onClick(position: Int, value: String) {
                                // Only remembers the tap; the handler waits for confirm.
                                itemSelectIndex = position
                            }
                        })
                        .setOnClickConfirm(object : W6sSelectDialogFragment.OnClickConfirmListener {
                            override fun onClick() {
                                getOrgHandler(orgList[itemSelectIndex])
                                dismiss()
                            }
                        })
                        .show(fragmentActivity.supportFragmentManager, "org_select")

            }
        }
    }
}
