/*
 * Renames a login device: the name is edited in place and saved from the title bar.
 */
package com.selnotro.atwork.modules.device.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.databinding.FragmentLoginDeviceModifyInfoBinding
import com.selnotro.atwork.infrastructure.model.device.LoginDeviceInfo
import com.selnotro.atwork.modules.device.activity.LoginDeviceModifyInfoActivity
import com.selnotro.atwork.modules.device.service.LoginDeviceService
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.w6s.ioDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Renames one device without changing the one it was given. The new name goes into a copy, the
 * copy is sent to the server, and only after success is the copy handed back to the caller as the
 * activity result. It is returned under the same key it arrived under.
 */
class LoginDeviceModifyInfoFragment : BackHandledFragment() {

    val binding by binding(FragmentLoginDeviceModifyInfoBinding::bind)

    /**
     * Set in onViewCreated; everything else in this class reads it after that.
     */
    private lateinit var device: LoginDeviceInfo

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_login_device_modify_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no argument, a default LoginDeviceInfo() is edited instead, so the screen still
        // opens.
        device = arguments?.getParcelable(LoginDeviceModifyInfoActivity.DATA_LOGIN_DEVICE_DETAIL) ?: LoginDeviceInfo()
        binding.vTitleBar.titleBarCommonTitle.setText(R.string.device_name)
        binding.vTitleBar.titleBarCommonBack.setOnClickListener { onBackPressed() }
        binding.vTitleBar.titleBarCommonRightText.setText(R.string.save)
        binding.vTitleBar.titleBarCommonRightText.visibility = View.VISIBLE
        binding.vTitleBar.titleBarCommonRightText.setOnClickListener { save() }
        // The field starts with the current name. The clear button below empties it, and save then
        // refuses an empty name.
        binding.etModify.setText(device.name)
        binding.ivModifyCancelBtn.setOnClickListener { binding.etModify.setText("") }
    }

    internal fun save() {
        // Trimmed before checking, so "   " becomes "" and shows the empty-name toast without
        // sending any request.
        val name = binding.etModify.text.toString().trim()
        if (name.isEmpty()) {
            toast(R.string.login_device_name_empty)
            return
        }
        // Only the name changes; id and every other field go out as they were. modifyLoginDevice
        // posts the whole object to the path built from device.id.
        val changed = device.copy(name = name)
        val context = requireContext().applicationContext
        viewLifecycleOwner.lifecycleScope.launch {
            val httpResult = withContext(ioDispatcher) { LoginDeviceService.modifyLoginDevice(context, changed) }
            if (httpResult.isRequestSuccess) {
                toast(R.string.save_success)
                // The result is set before finish() so the caller receives RESULT_OK together with
                // the renamed device.
                activity?.setResult(Activity.RESULT_OK, Intent().putExtra(LoginDeviceModifyInfoActivity.DATA_LOGIN_DEVICE_DETAIL, changed))
                finish()
            } else {
                // On failure the screen stays open with the typed name kept, so the user can save
                // again.
                val e = NetworkHttpResultErrorHandler.toException(httpResult)
                ErrorHandleUtil.handleError(e.errorCode, e.errorMsg)
            }
        }
    }

    /**
     * Leaving this way sets no result, so the caller keeps Android's default RESULT_CANCELED.
     */
    public override fun onBackPressed(): Boolean {
        finish()
        return false
    }
}
