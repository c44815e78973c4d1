/*
 * Shows one access request together with the requested app and lets the administrator approve or
 * deny it. The layout is inflated in onCreateView and bound afterwards, so data and listeners are
 * applied only in onViewCreated. Approve and deny pass the view model to the same confirmation
 * helpers the list item uses, then close this dialog. Every constructor argument has a default so
 * that the no-argument constructor the framework needs to recreate the dialog exists.
 */
package com.selnotro.atwork.modules.appStore.ui.component

import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.velbevan.workplus.ui.component.dialogFragment.BasicUIDialogFragment
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.app.responseJson.AppApplyItem
import com.selnotro.atwork.databinding.DialogAppApprovalBinding
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.modules.appStore.util.showApproveDialog
import com.selnotro.atwork.modules.appStore.util.showDenialDialog
import com.selnotro.atwork.modules.appStore.vm.AppApplyListVM
import com.selnotro.atwork.utils.AppIconHelper

class AppApprovalDialog(
    val user: User = User(),
    val applyItem: AppApplyItem = AppApplyItem(),
    val app: App = App(),
    val vm: AppApplyListVM = AppApplyListVM()
) : BasicUIDialogFragment() {

    /**
     * Binds the view that onCreateView already inflated, so it is read only from onViewCreated
     * onward.
     */
    val binding: DialogAppApprovalBinding by binding(DialogAppApprovalBinding::bind)
    private var progressDialog: ProgressDialogHelper? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent container, so the layout's root layout parameters are not
        // resolved against one.
        return inflater.inflate(R.layout.dialog_app_approval, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        registerListener()
    }

    private fun initData() {
        AppIconHelper.setAppIcon(requireContext(), app, binding.ivAppIcon, false)
        binding.tvAppName.text = app.getTitleI18n(requireContext())
        binding.tvApplier.text = getString(R.string.app_applier) + "：" + applyItem.applicantName
        binding.tvApplierOrg.text = getString(R.string.position) + "：" + applyItem.applicantPathName
        // The position line gets its text but is always hidden.
        binding.tvApplierOrg.visibility = View.GONE
        binding.tvApplyTime.text = getString(R.string.app_apply_time, TimeUtil.getStringForMillis(applyItem.createTime, "yyyy-MM-dd HH:mm"))
        binding.tvReason.visibility = if (!TextUtils.isEmpty(applyItem.reason)) View.VISIBLE else View.GONE
        binding.tvReason.text = getString(R.string.app_apply_reason, applyItem.reason)
        // Lets a long reason scroll inside its TextView instead of being cut off.
        binding.tvReason.movementMethod = ScrollingMovementMethod.getInstance()
    }

    private fun registerListener() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvApprove.setOnClickListener {
            showApproveDialog(
                requireContext(),
                applyItem,
                user,
                vm
            )
            // Closes right after opening the confirmation, so only the confirmation stays on
            // screen.
            dismiss()
        }
        binding.tvDenial.setOnClickListener {
            showDenialDialog(
                requireContext(),
                applyItem,
                user,
                vm
            )
            dismiss()
        }
    }
}
