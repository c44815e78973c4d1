/*
 * One login device: its name (tap to rename), platform, last login time and whether it is
 * authenticated (the switch saves the change at once), and removing it from the account.
 */
package com.selnotro.atwork.modules.device.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.databinding.FragmentLoginDeviceDetailBinding
import com.selnotro.atwork.infrastructure.model.device.LoginDeviceInfo
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.selnotro.atwork.modules.device.activity.LoginDeviceDetailActivity
import com.selnotro.atwork.modules.device.activity.LoginDeviceModifyInfoActivity
import com.selnotro.atwork.modules.device.service.LoginDeviceService
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.w6s.ioDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * device is the one source of what is shown. refreshUI paints it, a rename result replaces it with
 * the edited copy, and a successful switch call replaces it. request repaints after every call.
 */
class LoginDeviceDetailFragment : BackHandledFragment() {

    val binding by binding(FragmentLoginDeviceDetailBinding::bind)

    /**
     * Set in onViewCreated before any use. It is an empty LoginDeviceInfo when the argument is
     * missing.
     */
    private lateinit var device: LoginDeviceInfo

    /**
     * Registered as a field because result launchers must be registered before the fragment is
     * created. A result without an edited device, such as going back, changes nothing.
     */
    private val rename = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getParcelableExtra<LoginDeviceInfo>(LoginDeviceModifyInfoActivity.DATA_LOGIN_DEVICE_DETAIL)?.let {
            device = it
            refreshUI()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_login_device_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        device = arguments?.getParcelable(LoginDeviceDetailActivity.DATA_LOGIN_DEVICE_DETAIL) ?: LoginDeviceInfo()
        binding.vTitleBar.titleBarCommonTitle.setText(R.string.login_device_detail)
        binding.vTitleBar.titleBarCommonBack.setOnClickListener { onBackPressed() }
        refreshUI()

        binding.rlDeviceName.setOnClickListener {
            rename.launch(LoginDeviceModifyInfoActivity.getIntent(requireContext(), device))
        }
        binding.switchBtn.setOnClickListener {
            // The switch has already toggled when the click arrives. The change is sent as a copy,
            // and device takes it only on success.
            val changed = device.copy(authenticated = binding.switchBtn.isChecked)
            // On failure, the refreshUI at the end of request sets the switch back to
            // device.authenticated, which undoes the toggle.
            request({ LoginDeviceService.modifyLoginDevice(it, changed) }) { device = changed }
        }
        binding.tvDeleteDevice.setOnClickListener {
            AtworkAlertDialog(requireContext(), AtworkAlertDialog.Type.SIMPLE)
                .setContent(R.string.login_device_remove_confirm)
                .setClickBrightColorListener {
                    // Removal runs only after confirmation, and on success the screen closes.
                    request({ LoginDeviceService.removeLoginDevice(it, device) }) { finish() }
                }
                .show()
        }
    }

    private fun refreshUI() {
        binding.tvDeviceName.text = device.name
        binding.tvDeviceType.text = device.platform
        binding.tvDeviceLastLoginTime.text =
            if (0 < device.lastLoginTime) TimeUtil.getStringForMillis(device.lastLoginTime, TimeUtil.getUnitTimeFormat(requireContext())) else ""
        binding.switchBtn.isChecked = device.authenticated
    }

    /** Runs the call off the main thread; success runs onSuccess, failure restores the screen. */
    private fun request(call: (android.content.Context) -> HttpResult, onSuccess: () -> Unit) {
        // The application context is taken on the main thread before launching. The call then
        // receives it on the IO dispatcher.
        val context = requireContext().applicationContext
        viewLifecycleOwner.lifecycleScope.launch {
            val httpResult = withContext(ioDispatcher) { call(context) }
            if (httpResult.isRequestSuccess) {
                onSuccess()
            } else {
                val e = NetworkHttpResultErrorHandler.toException(httpResult)
                ErrorHandleUtil.handleError(e.errorCode, e.errorMsg)
            }
            // Repaints after both success and failure. After a failed switch change this resets
            // the switch, and after a removal finish has already been asked for.
            refreshUI()
        }
    }

    public override fun onBackPressed(): Boolean {
        finish()
        return false
    }
}
