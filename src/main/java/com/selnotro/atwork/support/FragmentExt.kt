/*
 * Shows a consent dialog for the user agreement and privacy policy, and reports the outcome
 * through OnDialogCallback. The two inline links open ProtocolWebviewActivity with the privacy or
 * protocol URL. The right button dismisses the dialog and calls onAgree. The left button does not
 * close the first dialog; it stacks a second confirmation dialog on top. There, the left button
 * calls onDenial, while the right button only closes the confirmation and returns to the consent
 * dialog.
 */
package com.selnotro.atwork.support

import android.content.Context
import androidx.fragment.app.Fragment
import com.selnotro.atwork.R
import com.selnotro.atwork.modules.app.activity.ProtocolWebviewActivity
import com.selnotro.atwork.modules.protocol.EditAlertDialogFragment

fun Fragment.showAgreementAndPrivacyDialog(context: Context, privacyUrl: String, protocolUrl: String, dialogCallback: OnDialogCallback?) {
    if (!isAdded) return
    val editAlertDialogFragment = EditAlertDialogFragment()
    editAlertDialogFragment.setTitle(context, R.string.user_agreement_and_privacy_policy_title)
    editAlertDialogFragment.setTvContent(context, R.string.user_agreement_and_privacy_policy_content, true)
    editAlertDialogFragment.setTvLeft(context, R.string.left_btn_content)
    editAlertDialogFragment.setTvRight(context, R.string.right_btn_content)
    editAlertDialogFragment.setViewUnderLine(R.color.tangsdk_menu_item_pressed_color, 1)
    // The link labels are wrapped in "<<" and ">>" and come from the fragment's own resources
    // through getString, not from the context argument.
    editAlertDialogFragment.setTvContentOther("<<" + getString(R.string.policy_protocol) + ">>")
    editAlertDialogFragment.setTvContentThird("<<" + getString(R.string.policy_service) + ">>")
    editAlertDialogFragment.isColseOutSideView(true)
    editAlertDialogFragment.setContentOtherOnclick {
        // Here requireNotNull sits outside any try, so a click while the fragment has no activity
        // throws IllegalArgumentException.
        ProtocolWebviewActivity.startActivity(requireNotNull(activity), privacyUrl)
    }
    editAlertDialogFragment.setContentThirdOnclick {
        ProtocolWebviewActivity.startActivity(requireNotNull(activity), protocolUrl)
    }
    editAlertDialogFragment.setLeftOnclick {
        // A new confirmation dialog is built on every left click, and the consent dialog
        // underneath stays shown.
        val editAlertDialogFragment1 = EditAlertDialogFragment()
        editAlertDialogFragment1.setTitle(requireNotNull(activity), R.string.policy_reject_confirm)
        editAlertDialogFragment1.setTvLeft(context, R.string.reject_and_logout)
        editAlertDialogFragment1.setLeftOnclick {
            editAlertDialogFragment1.dismiss()
            // The confirmation is dismissed before onDenial runs, so the callback starts with no
            // dialog of this chain in front of it.
            dialogCallback?.onDenial()
        }
        editAlertDialogFragment1.setTvRight(context, R.string.back_action)
        editAlertDialogFragment1.setRightOnclick { editAlertDialogFragment1.dismiss() }
        try {
            editAlertDialogFragment1.show(requireNotNull(activity).supportFragmentManager, "MAIN_ACTIVITY")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    editAlertDialogFragment.setRightOnclick {
        editAlertDialogFragment.dismiss()
        dialogCallback?.onAgree()
    }
    // When the fragment is not added, nothing is shown and neither callback is ever called.
    // Failures from show, including a null activity, are printed and swallowed.
    if (isAdded) {
        try {
            editAlertDialogFragment.show(requireNotNull(activity).supportFragmentManager, "MAIN_ACTIVITY")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
