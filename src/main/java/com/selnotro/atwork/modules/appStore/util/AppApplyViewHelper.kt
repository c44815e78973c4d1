/*
 * Builds the two confirmation dialogs an approver uses for a pending app application and sends the
 * decision to AppApplyListVM.onApproveAppApply. Both dialogs share the same title and button
 * styling. Approval sends a fixed status. Denial requires a typed reason and sends it with the
 * rejected status as a Gson-serialized ApplyAppOpsReq body.
 */
package com.selnotro.atwork.modules.appStore.util

import android.content.Context
import android.text.TextUtils

import com.velbevan.workplus.skin.theme.core.skin.extension.toSkinColor
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.app.responseJson.AppApplyItem
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.modules.appStore.model.ApplyAppOpsReq
import com.selnotro.atwork.modules.appStore.vm.AppApplyListVM
import com.google.gson.Gson
import com.w6s.ctxApp

fun showApproveDialog(context: Context, applyItem: AppApplyItem, user: User, vm: AppApplyListVM) {
    AtworkAlertDialog(context).apply {
        setTitleText(context.getString(R.string.app_apply_alert_title, applyItem.showAppName))
        setContent(context.getString(R.string.app_apply_alert_content, user.showName))
        showBrightBtn()
        setBrightBtnText(context.getString(R.string.app_apply_approve_confirm))
        setBrightBtnTextColor(R.color.skin_secondary.toSkinColor(ctxApp))
        setClickBrightColorListener {
            // The status string is passed twice: serialized inside the request body, and as the
            // ops argument so the view model can tell approvals from rejections when it posts its
            // result code.
            val json = Gson().toJson(ApplyAppOpsReq("approved"))
            vm.onApproveAppApply(applyItem.id, "approved", json)
        }
        showDeadBtn()
        setDeadBtnText(context.getString(R.string.cancel))
    }.show()
}

fun showDenialDialog(context: Context, applyItem: AppApplyItem, user: User, vm: AppApplyListVM) {
    AtworkAlertDialog(context).apply {
        // The INPUT2 type supplies the text field that the click listener below reads as
        // mEtInputContent2.
        setType(AtworkAlertDialog.Type.INPUT2)
        setTitleText(context.getString(R.string.app_apply_alert_title, applyItem.showAppName))
        showBrightBtn()
        setBrightBtnText(context.getString(R.string.app_apply_denial_confirm))
        setBrightBtnTextColor(R.color.skin_secondary.toSkinColor(ctxApp))
        setClickBrightColorListener {
            val content = mEtInputContent2?.text.toString()
            // An empty reason shows a hint toast and returns before any request is made, so a
            // rejection is never sent without text.
            if (TextUtils.isEmpty(content)) {
                AtworkToast.showResToast(R.string.app_apply_denail_reason_hint)
                return@setClickBrightColorListener
            }
            vm.onApproveAppApply(
                applyItem.id,
                "rejected",
                Gson().toJson(ApplyAppOpsReq("rejected", content))
            )
        }
        showDeadBtn()
        setDeadBtnText(context.getString(R.string.cancel))
        // Caps the typed reason at 500 characters.
        setEditMaxLength(500)
        setInputHint(context.getString(R.string.app_apply_denail_reason_hint))
    }.show()
}
