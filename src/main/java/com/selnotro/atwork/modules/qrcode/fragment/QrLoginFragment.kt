/*
 * Asks the login user to confirm a web login whose QR code was scanned. Confirming tells the
 * server, which then lets the web page in as this user; cancelling closes the screen and the web
 * page's code is left to expire.
 */
package com.selnotro.atwork.modules.qrcode.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.qrcode.QrcodeSyncNetService
import com.selnotro.atwork.databinding.FragmentQrLoginBinding
import com.selnotro.atwork.modules.qrcode.activity.QrLoginActivity
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.w6s.ioDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QrLoginFragment : BackHandledFragment() {

    private lateinit var binding: FragmentQrLoginBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentQrLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no code argument an empty string is used, and a confirm sends that empty code to
        // the server unchanged.
        val code = arguments?.getString(QrLoginActivity.DATA_CODE) ?: ""
        binding.titleBarCommon.titleBarCommonTitle.setText(R.string.qr_login_title)
        binding.titleBarCommon.titleBarCommonBack.setOnClickListener { finish() }
        binding.qrLoginText.setText(R.string.qr_login_tip)
        binding.qrLoginPc.setText(R.string.qr_login_confirm)
        binding.tvCancelLogin.setText(R.string.qr_login_cancel)
        binding.tvCancelLogin.setOnClickListener { finish() }
        // The code is read once when the view is made, and every confirm tap sends that same
        // value.
        binding.qrLoginPc.setOnClickListener { confirm(code) }
    }

    private fun confirm(code: String) {
        // The progress dialog goes up before the request and is dismissed once the result is back,
        // whether it succeeded or not.
        val progress = ProgressDialogHelper(mActivity)
        progress.show()
        lifecycleScope.launch {
            // The blocking network call runs on ioDispatcher; the coroutine then resumes on
            // lifecycleScope's main thread, where the dialog, toast and finish calls are made.
            val httpResult = withContext(ioDispatcher) { QrcodeSyncNetService.getInstance().confirmQrLogin(mActivity, code) }
            progress.dismiss()
            // Only a successful request closes the screen; on failure it stays open, so the user
            // can tap confirm again.
            if (httpResult.isRequestSuccess) {
                AtworkToast.showResToast(R.string.qr_login_done)
                finish()
                return@launch
            }
            // When isNetSuccess holds, the server's status is reported; otherwise the HTTP status
            // code is, together with the response message if there is one.
            ErrorHandleUtil.handleError(if (httpResult.isNetSuccess) httpResult.status else httpResult.httpStatusCode, httpResult.resultResponse?.message)
        }
    }

    /**
     * Back closes the screen in the same way as the title-bar back button and the cancel text.
     */
    override fun onBackPressed(): Boolean {
        finish()
        return false
    }
}
