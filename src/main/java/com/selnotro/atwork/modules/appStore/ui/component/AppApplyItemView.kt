/*
 * Renders one app access request in a list and drives its approve and deny actions.
 * showApplyDetail sets button visibility from the list status, then looks up the applicant
 * asynchronously. Only after that lookup succeeds are the texts, click handlers and the result
 * observer attached. The result observer reacts to the view model's appApplyOps by closing
 * this row's dialogs; the page shows the toast and broadcasts the local refresh.
 */
package com.selnotro.atwork.modules.appStore.ui.component

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.app.responseJson.AppApplyItem
import com.selnotro.atwork.api.sdk.users.UserAsyncNetService
import com.selnotro.atwork.databinding.ItemAppApplyBinding
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.manager.UserManager
import com.selnotro.atwork.modules.app.manager.AppManager
import com.selnotro.atwork.modules.appStore.util.showApproveDialog
import com.selnotro.atwork.modules.appStore.util.showDenialDialog
import com.selnotro.atwork.modules.appStore.vm.AppApplyListVM
import com.selnotro.atwork.utils.AvatarHelper
import com.w6s.ctxApp

/**
 * The lint check is suppressed because the view is built only in code from a fragment and has no
 * constructor that XML inflation could call.
 */
@SuppressLint("ViewConstructor")
class AppApplyItemView(private val fragment: Fragment, private val vm: AppApplyListVM, val status: String) :
    LinearLayout(fragment.requireContext()) {

    val binding = inflate(ItemAppApplyBinding::inflate)
    var approveDialog: AppApprovalDialog? = null
    var dialog: AtworkAlertDialog? = null
    private var observing = false

    /**
     * A null item leaves only the status-based visibility applied. Because the applicant lookup is
     * asynchronous, the item shows no text or click handlers until onSuccess, and a failed lookup
     * leaves it that way.
     */
    fun showApplyDetail(appApplyItem: AppApplyItem?) {
        initView()
        if (appApplyItem != null) {
            UserManager.getInstance()
                .queryUserByUserId(
                    fragment.requireContext(),
                    appApplyItem.applicantUserId,
                    appApplyItem.domainId,
                    object : UserAsyncNetService.OnQueryUserListener {
                        override fun onSuccess(user: User) {
                            initData(appApplyItem, user)
                            initListener(appApplyItem, user)
                            observeData()
                        }

                        override fun networkFail(errorCode: Int, errorMsg: String) {
                        }
                    })
        }
    }

    private fun initView() {
        // Approve and deny appear only on the "applying" list, and the result line only on the
        // "approved" list; a list status of "rejected" hides all three.
        binding.tvApprove.visibility = if (status == "applying") View.VISIBLE else View.GONE
        binding.tvDenial.visibility = if (status == "applying") View.VISIBLE else View.GONE
        binding.tvAppApplyResult.visibility = if (status != "approved") View.GONE else View.VISIBLE
    }

    private fun initData(applyItem: AppApplyItem, user: User) {
        AvatarHelper.setUserAvatarByAvaId(user.mAvatar, binding.ivAvatar, false, false)
        binding.tvAppApplyTitle.text = String.format(fragment.requireContext().getString(R.string.app_apply_title), applyItem.applicantName, applyItem.showAppName)
        binding.tvAppApplyTime.text = String.format(fragment.getString(R.string.app_apply_time, TimeUtil.getStringForMillis(applyItem.createTime, "yyyy-MM-dd HH:mm")))
        binding.tvAppApplyReason.visibility = if (!TextUtils.isEmpty(applyItem.reason)) View.VISIBLE else View.GONE
        binding.tvAppApplyReason.text = fragment.getString(R.string.app_apply_reason, applyItem.reason)
        // On the approved list, the item's own status picks the result line. "approved" shows the
        // approver tip in the secondary color, and any other value shows the denial tip with the
        // remark in the accent color.
        if (status == "approved") {
            binding.tvAppApplyResult.run {
                if (applyItem.status == ApplyAppOpsApprove) {
                    text = fragment.getString(R.string.app_apply_admin_approve_tip, applyItem.approvalName, TimeUtil.getStringForMillis(applyItem.approvalTime, "yyyy-MM-dd HH:mm"))
                    setTextColor(ContextCompat.getColor(ctxApp, R.color.skin_secondary))
                } else {
                    text = fragment.getString(R.string.app_apply_admin_denial_tip, applyItem.approvalName, TimeUtil.getStringForMillis(applyItem.approvalTime, "yyyy-MM-dd HH:mm"), applyItem.approvalRemark)
                    setTextColor(ContextCompat.getColor(ctxApp, R.color.skin_accent0))
                }
            }
        }
    }

    private fun initListener(applyItem: AppApplyItem, user: User) {
        binding.vRoot.setOnClickListener {
            // The app is loaded before the detail dialog opens, because AppApprovalDialog needs
            // the App for its icon and title.
            AppManager.getInstance().queryApplyingApp(ctxApp, applyItem.appId, applyItem.ownerId, false, object : AppManager.GetAppFromMultiListener {
                override fun onSuccess(app: App) {
                    // On the "approved" list a tap opens nothing, even after the app has loaded.
                    if (status == ApplyAppOpsApprove) return
                    approveDialog = AppApprovalDialog(user, applyItem, app, vm)
                    approveDialog?.show(fragment.childFragmentManager, "App_Approve_Dialog")
                }

                override fun networkFail(errorCode: Int, errorMsg: String) {
                    AtworkToast.showResToast(R.string.app_apply_ops_fail)
                }
            })
        }

        // Both buttons open the shared confirmation helpers with the same view model that
        // observeData watches.
        binding.tvApprove.setOnClickListener {
            showApproveDialog(
                fragment.requireContext(),
                applyItem,
                user,
                vm
            )
        }
        binding.tvDenial.setOnClickListener {
            showDenialDialog(
                fragment.requireContext(),
                applyItem,
                user,
                vm
            )
        }
    }

    private fun observeData() {
        // The observer is tied to the fragment's view lifecycle, one to a row: it closes this
        // row's dialogs, and the page tells the result of the operation once.
        if (observing) return
        observing = true
        vm.appApplyOps.observe(fragment.viewLifecycleOwner) {
            dialog?.dismiss()
            approveDialog?.dismiss()
        }
    }
}
