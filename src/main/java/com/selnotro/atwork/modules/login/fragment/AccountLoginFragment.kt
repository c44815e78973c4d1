/*
 * The account step of the face login entry: the account typed here is handed to the login form.
 */
package com.selnotro.atwork.modules.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selnotro.atwork.databinding.FragmentAccountLoginBinding
import com.selnotro.atwork.modules.login.activity.LoginActivity

/**
 * Only forwards the account. The login itself happens in LoginFragment, which fills the account in
 * from DATA_USERNAME in its arguments.
 */
class AccountLoginFragment : BasicLoginFragment() {

    private lateinit var binding: FragmentAccountLoginBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the root to container itself.
        binding = FragmentAccountLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btNext.setOnClickListener {
            // Surrounding spaces are cut, so " bob " is passed as "bob" and an entry of only
            // spaces counts as empty.
            val username = binding.etLoginUsername.text.toString().trim()
            // An empty account does nothing: no tip is shown and no screen opens.
            if (username.isEmpty()) {
                return@setOnClickListener
            }
            // clearTask is false, so this screen stays under the login form.
            startActivity(LoginActivity.getLoginIntent(requireContext(), false).putExtra(LoginActivity.DATA_USERNAME, username))
        }
        // Tapping the API setting text opens the server address setup.
        openApiSetting(binding.tvApiSetting)
    }
}
