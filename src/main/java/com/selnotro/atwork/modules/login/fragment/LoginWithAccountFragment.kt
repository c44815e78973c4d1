/*
 * The login of the account that logged in here last: only its password (and a secure code when
 * the server asks for one) is typed. Without a known account, or on "switch account", the full
 * login form opens.
 */
package com.selnotro.atwork.modules.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selnotro.atwork.databinding.FragmentLoginWithAccountBinding
import com.selnotro.atwork.modules.login.activity.LoginActivity
import com.selnotro.atwork.modules.login.util.LoginHelper
import com.selnotro.atwork.modules.main.service.HandleLoginService

class LoginWithAccountFragment : BasicLoginFragment() {

    private lateinit var binding: FragmentLoginWithAccountBinding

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
        openApiSetting(binding.tvApiSetting)
    }

    private fun switchAccount() {
        startActivity(LoginActivity.getLoginIntent(requireContext(), false))
        finish()
    }
}
