/*
 * The full login form: account, password and, once the server asks for it, the secure code. An
 * account handed in by the account step is filled in. The scan icon binds the app to a company's
 * domain by its QR code (Lite binding).
 */
package com.selnotro.atwork.modules.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selnotro.atwork.databinding.FragmentLoginBinding
import com.selnotro.atwork.modules.lite.activity.LiteBindEntryActivity
import com.selnotro.atwork.modules.login.activity.LoginActivity
import com.selnotro.atwork.modules.login.util.LoginHelper

class LoginFragment : BasicLoginFragment() {

    private lateinit var binding: FragmentLoginBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.secureCodeLayout.visibility = View.GONE
        arguments?.getString(LoginActivity.DATA_USERNAME)?.let { binding.etLoginUsernameEditText.setText(it) }
        binding.loginLoginButton.setOnClickListener {
            login(binding.etLoginUsernameEditText.text.toString().trim(), binding.etLoginPassword.text.toString(),
                binding.etLoginSecureCode.text.toString(), binding.secureCodeLayout, binding.ivLoginSecureCode, binding.tvTips)
        }
        binding.ivLoginSecureCodeRefresh.setOnClickListener { LoginHelper.getSecureCodeRemote(binding.ivLoginSecureCode) }
        openApiSetting(binding.tvApiSetting)
        binding.ivScanQrcode.setOnClickListener { startActivity(LiteBindEntryActivity.getIntent(requireContext())) }
    }
}
