/*
 * Shows one VPN's name, type, host and port, and lets the user enter the account and password
 * used for it. Saving stores them for the current organisation and this VPN, where
 * WorkplusVpnManager reads manual credentials.
 */
package com.selnotro.atwork.modules.vpn.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentModifyVpnSettingBinding
import com.selnotro.atwork.infrastructure.model.organizationSetting.VpnSettings
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.shared.VpnSettingPersonalShareInfo
import com.selnotro.atwork.modules.vpn.activity.ModifyVpnSettingActivity
import com.selnotro.atwork.support.BackHandledFragment

class ModifyVpnSettingFragment : BackHandledFragment() {

    /**
     * The binding is made from the view inflated in onCreateView, so it can be used only from
     * onViewCreated on.
     */
    val binding by binding(FragmentModifyVpnSettingBinding::bind)

    /**
     * This stays null when the argument is missing. In that case initViews and save return early,
     * so the screen shows empty fields and saving does nothing.
     */
    private var vpnSettings: VpnSettings? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_modify_vpn_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must be read before initViews and registerListener, since both depend on it.
        vpnSettings = arguments?.getParcelable(ModifyVpnSettingActivity.DATA_VPN_SETTINGS)
        initViews()
        registerListener()
    }

    private fun initViews() {
        val settings = vpnSettings ?: return
        binding.modifyTelTitle.titleBarCommonTitle.text = settings.mName
        binding.modifyTelTitle.titleBarCommonRightText.setText(R.string.save)
        binding.modifyTelTitle.titleBarCommonRightText.visibility = View.VISIBLE

        binding.etVpnRouteName.setText(settings.mName)
        binding.etVpnRouteType.setText(settings.mType)
        binding.modifyVpnHostEdit.setText(settings.mHost)
        // The port is a number and is shown as its decimal text.
        binding.modifyVpnPortEdit.setText(settings.mPort.toString())
        // Name, type, host and port are shown but disabled. Only the account and password can be
        // changed.
        listOf(binding.etVpnRouteName, binding.etVpnRouteType, binding.modifyVpnHostEdit, binding.modifyVpnPortEdit).forEach {
            it.isEnabled = false
        }

        // Credentials are stored per organisation and VPN id, the same key save uses. The same VPN
        // can therefore show different credentials under another current organisation.
        val orgId = PersonalShareInfo.getInstance().getCurrentOrg(requireContext())
        // If nothing is stored for this key, both fields stay empty.
        VpnSettingPersonalShareInfo.getInstance().getManualVpnInfo(requireContext(), orgId, settings.mId)?.let {
            binding.modifyVpnUsernameEdit.setText(it.mUsername)
            binding.modifyVpnPasswordEdit.setText(it.mPassword)
        }
    }

    private fun registerListener() {
        binding.modifyTelTitle.titleBarCommonBack.setOnClickListener { onBackPressed() }
        // The clear buttons only empty their field. Nothing stored changes until save.
        binding.modifyVpnUsernameCancelBtn.setOnClickListener { binding.modifyVpnUsernameEdit.setText("") }
        binding.modifyVpnPasswordCancelBtn.setOnClickListener { binding.modifyVpnPasswordEdit.setText("") }
        binding.modifyTelTitle.titleBarCommonRightText.setOnClickListener { save() }
    }

    internal fun save() {
        val settings = vpnSettings ?: return
        // The account is trimmed but the password is not. For example, "  bob " is saved as "bob",
        // while spaces in a password are kept.
        val username = binding.modifyVpnUsernameEdit.text.toString().trim()
        val password = binding.modifyVpnPasswordEdit.text.toString()
        // If either field is empty after this, an error toast is shown and the screen stays open.
        if (username.isEmpty() || password.isEmpty()) {
            toast(R.string.vpn_username_or_pwd_not_valid)
            return
        }
        val orgId = PersonalShareInfo.getInstance().getCurrentOrg(requireContext())
        // This overwrites any earlier credentials stored for this organisation and VPN.
        VpnSettingPersonalShareInfo.getInstance().setManualVpnInfo(requireContext(), orgId, settings.mId,
            VpnSettingPersonalShareInfo.VpnLoginInfo(username, password))
        toast(R.string.save_success)
        // The screen closes only after a successful save, following the success toast.
        finish()
    }

    /**
     * Leaving by the title bar or by back closes the screen without saving. Unsaved edits are
     * lost.
     */
    public override fun onBackPressed(): Boolean {
        finish()
        return false
    }
}
