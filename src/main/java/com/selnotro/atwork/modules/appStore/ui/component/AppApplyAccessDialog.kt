/*
 * A dialog for requesting access to an app: it shows the bundle's icon and name, takes an
 * application reason of up to 500 characters and sends it through the shared list view model. On
 * apply it shows a loading overlay and calls onApplyAccessApp; a coroutine started in initData
 * listens on appResult, removes the overlay on every result and, on success, marks both app and
 * bundle with access type 0, notifies the callback and closes. setApplyAppDataCallback must be
 * called before a success arrives for the caller to hear about it, and dismissing always calls
 * reset on the view model.
 */
package com.selnotro.atwork.modules.appStore.ui.component

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.dialogFragment.BasicUIDialogFragment
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.DialogAppApplyAccessBinding
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.utils.language.LanguageUtil
import com.selnotro.atwork.listener.TextWatcherAdapter
import com.selnotro.atwork.modules.appStore.vm.AppStoreListVM
import com.selnotro.atwork.utils.AppIconHelper
import com.selnotro.atwork.utils.setEditTextMaxStringLengthInput
import com.w6s.ctxApp

import kotlinx.coroutines.launch

class AppApplyAccessDialog(val app: App?, val appBundles: AppBundles, val appStoreListVM: AppStoreListVM) : BasicUIDialogFragment() {

    /**
     * Optional; when unset, a successful request still closes the dialog but nobody is notified.
     */
    private var callback: OnApplyAppCallback? = null
    /**
     * Set in onApply so the appResult collector can close the overlay once the request answers.
     */
    private var progressDialog: ProgressDialogHelper? = null

    val binding by binding(DialogAppApplyAccessBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_app_apply_access, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        registerListener()
    }

    fun setApplyAppDataCallback(callback: OnApplyAppCallback) {
        this.callback = callback
    }

    private fun initData() {
        binding.edAppApplyReason.setEditTextMaxStringLengthInput(500)
        // The label string takes a format argument; an empty one is passed here.
        binding.tvApplyReasonLabel.text = getString(R.string.app_apply_reason, "")

        AppIconHelper.setAppIcon(requireContext(), appBundles, binding.ivAppIcon, false)
        binding.tvAppName.text = appBundles.getTitleI18n(requireContext())
        binding.tvApplyTipLabel.text = String.format(getString(R.string.app_apply_tip), appBundles.getTitleI18n(requireContext()))

        // The collection stops with the dialog's lifecycle. A false result only removes the
        // overlay and leaves the dialog open so the user can retry.
        lifecycleScope.launch {
            appStoreListVM.appResult.collect {
                progressDialog?.dismiss()
                if (it) {
                    // Both objects are updated because the caller receives both, and app may be
                    // null.
                    app?.mAppAccessType = 0
                    appBundles.mAppAccessType = 0
                    callback?.onDataCallback(app, appBundles)
                    dismiss()
                }
            }
        }

    }


    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal: after success, close, cancel, or a tap outside.
        appStoreListVM.reset()
        super.onDismiss(dialog)
    }

    private fun registerListener() {
        binding.edAppApplyReason.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                // Counter against the same 500 limit set on the field in initData, e.g. 12 typed
                // characters show "12/500".
                binding.tvReasonNumber.text = "${s.length}/500"
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.tvApply.setOnClickListener {
            onApply()
        }
    }

    private fun onApply() {
        val s = binding.edAppApplyReason.text.toString()
        // A reason is required only when the app's settings ask for one; with a null app or
        // missing settings, an empty reason is allowed.
        if (app?.generalSettings?.needApplicationReason == true && TextUtils.isEmpty(s)) {
            AtworkToast.showResToast(R.string.app_apply_reason_not_empty)
            return
        }

        progressDialog = ProgressDialogHelper(requireContext()).apply {
            // The loading image is picked by app locale: English for English locales, Chinese
            // otherwise.
            show(if (LanguageUtil.isEnLocal(ctxApp)) R.mipmap.loading_app_store_main_en else R.mipmap.loading_app_store_main_zh, "")
        }
        // Sends the reason text with the bundle id; the answer comes back through appResult rather
        // than a return value.
        appStoreListVM.onApplyAccessApp(requireContext(), app, binding.edAppApplyReason.text.toString(), appBundles.mBundleId)
    }


    /**
     * Receives the app and bundle after their access type has been set to 0.
     */
    interface OnApplyAppCallback {
        fun onDataCallback(app: App?, appBundles: AppBundles)
    }

}
