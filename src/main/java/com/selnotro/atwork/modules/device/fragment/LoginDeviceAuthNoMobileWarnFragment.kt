/*
 * Tells the user that this device cannot be authorised because the account has no mobile to send
 * the SMS code to; only going back is offered.
 */
package com.selnotro.atwork.modules.device.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentLoginDeviceNoMobileWarnBinding
import com.selnotro.atwork.support.BackHandledFragment

class LoginDeviceAuthNoMobileWarnFragment : BackHandledFragment() {

    val binding by binding(FragmentLoginDeviceNoMobileWarnBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_login_device_no_mobile_warn, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vTitleBar.titleBarCommonTitle.setText(R.string.login_device_auth)
        binding.vTitleBar.titleBarCommonBack.setOnClickListener { onBackPressed() }
        binding.tvWarnTip.setText(R.string.login_device_no_mobile_warn)
    }

    public override fun onBackPressed(): Boolean {
        finish()
        return false
    }
}
