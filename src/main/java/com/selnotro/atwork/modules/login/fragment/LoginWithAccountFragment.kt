/*
 * The login of the account that logged in here last: only its password (and a secure code when
 * the server asks for one) is typed. Without a known account, or on "switch account", the full
 * login form opens. "Face login" takes a face photo with the camera and logs the account in by it.
 */
package com.selnotro.atwork.modules.login.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selnotro.atwork.cordova.plugin.faceBio.FaceLoginRequest
import com.selnotro.atwork.databinding.FragmentLoginWithAccountBinding
import com.selnotro.atwork.modules.login.activity.LoginActivity
import com.selnotro.atwork.modules.login.util.LoginHelper
import com.selnotro.atwork.modules.main.service.HandleLoginService
import com.selnotro.atwork.utils.IntentUtil
import java.io.File

class LoginWithAccountFragment : BasicLoginFragment() {

    private lateinit var binding: FragmentLoginWithAccountBinding

    private var facePhotoPath = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoginWithAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val username = HandleLoginService.getInstance().getLastLoginUsername(requireContext())
        if (username.isNullOrEmpty()) {
            switchAccount()
            return
        }
        binding.tvUserName.text = username
        binding.secureCodeLayout.visibility = View.GONE
        binding.loginButton.setOnClickListener {
            login(username, binding.etPasswordInput.text.toString(), binding.etLoginSecureCode.text.toString(),
                binding.secureCodeLayout, binding.ivLoginSecureCode, binding.tvTips)
        }
        binding.ivLoginSecureCodeRefresh.setOnClickListener { LoginHelper.getSecureCodeRemote(binding.ivLoginSecureCode) }
        binding.switchAccount.setOnClickListener { switchAccount() }
        binding.tvFaceLogin.setOnClickListener { facePhotoPath = IntentUtil.camera(this, REQUEST_FACE_PHOTO) }
        openApiSetting(binding.tvApiSetting)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (REQUEST_FACE_PHOTO == requestCode && Activity.RESULT_OK == resultCode) {
            val username = binding.tvUserName.text.toString()
            faceLogin(FaceLoginRequest(username, username, "", null), File(facePhotoPath), binding.tvTips)
        }
    }

    private fun switchAccount() {
        startActivity(LoginActivity.getLoginIntent(requireContext(), false))
        finish()
    }

    companion object {
        private const val REQUEST_FACE_PHOTO = 1
    }
}
