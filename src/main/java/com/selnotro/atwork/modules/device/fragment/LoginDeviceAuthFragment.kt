/*
 * Authorises this device for a login the server did not trust: an SMS code is sent to the
 * account's mobile, and the typed code authorises the device. RESULT_OK is reported on success so
 * the login can be made again.
 */
package com.selnotro.atwork.modules.device.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.auth.model.LoginDeviceNeedAuthResult
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.databinding.FragmentLoginDeviceAuthBinding
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.selnotro.atwork.modules.device.activity.LoginDeviceAuthActivity
import com.selnotro.atwork.modules.device.service.LoginDeviceService
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.w6s.ioDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Both steps read needAuthResult. Sending a code uses its username, and authorising uses that
 * username with the typed code. Both go through request.
 */
class LoginDeviceAuthFragment : BackHandledFragment() {

    val binding by binding(FragmentLoginDeviceAuthBinding::bind)

    /**
     * An empty default, so the screen still works without arguments. The argument replaces it when
     * present.
     */
    private var needAuthResult = LoginDeviceNeedAuthResult()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_login_device_auth, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getParcelable<LoginDeviceNeedAuthResult>(LoginDeviceAuthActivity.DATA_LOGIN_DEVICE_NEED_AUTH_RESULT)?.let {
            needAuthResult = it
        }
        binding.vTitleBar.titleBarCommonTitle.setText(R.string.login_device_auth)
        binding.vTitleBar.titleBarCommonBack.setOnClickListener { onBackPressed() }
        // The code goes to this mobile. The same username is used later in auth.
        binding.tvMobile.text = needAuthResult.mobile

        binding.tvSendSecureCode.setOnClickListener {
            // Success only shows a toast. A new code can be asked for again at any time.
            request({ LoginDeviceService.sendDeviceAuthSecureCode(needAuthResult.username) }) {
                toast(R.string.secure_code_sent_successfully)
            }
        }
        binding.tvAuth.setOnClickListener { auth() }
    }

    internal fun auth() {
        // Empty input, or input of only spaces, is refused before any request is made.
        val code = binding.etInputSecureCode.text.toString().trim()
        if (code.isEmpty()) {
            toast(R.string.login_device_input_secure_code)
            return
        }
        request({ LoginDeviceService.authDevice(needAuthResult.username, code) }) {
            // RESULT_OK is set on the host activity before finish, so the caller sees it when this
            // screen closes.
            mActivity.setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun request(call: () -> HttpResult, onSuccess: () -> Unit) {
        // Tied to the view's lifecycle. If the view is destroyed mid-request, the coroutine is
        // cancelled and neither branch runs.
        viewLifecycleOwner.lifecycleScope.launch {
            val httpResult = withContext(ioDispatcher) { call() }
            if (httpResult.isRequestSuccess) {
                onSuccess()
            } else {
                // The failed result is turned into an exception only to read its code and message
                // for the shared error handling.
                val e = NetworkHttpResultErrorHandler.toException(httpResult)
                ErrorHandleUtil.handleError(e.errorCode, e.errorMsg)
            }
        }
    }

    public override fun onBackPressed(): Boolean {
        finish()
        return false
    }
}
