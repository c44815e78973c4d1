/*
 * A settings page: the top one lists W6sTopSetting, the account-and-security one (argument
 * DATA_SETTING_PAGE = ACCOUNT_AND_SECURE) lists W6sAccountAndSecureSetting. Entries the BeeWorks
 * setting page hides (InvisibleSettingConfig) and entries with no screen here (font care,
 * recommend, mobile) are left out, VPN unless the organisation has one; a tap opens the
 * entry's screen.
 */
package com.selnotro.atwork.modules.setting.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentBiometricAuthenticationGroupSettingsBinding
import com.selnotro.atwork.infrastructure.model.settingPage.W6sAccountAndSecureSetting
import com.selnotro.atwork.infrastructure.model.settingPage.W6sSetting
import com.selnotro.atwork.infrastructure.model.settingPage.W6sTopSetting
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.modules.aboutatwork.activity.AboutAtWorkActivity
import com.selnotro.atwork.modules.aboutatwork.activity.FeedbackActivity
import com.selnotro.atwork.modules.aboutme.activity.MyAccountActivity
import com.selnotro.atwork.modules.biometricAuthentication.activity.BiometricAuthenticationGroupSettingActivity
import com.selnotro.atwork.modules.device.activity.LoginDeviceManagerActivity
import com.selnotro.atwork.modules.setting.activity.BatchInformationNumberSettingActivity
import com.selnotro.atwork.modules.setting.activity.ChangePasswordActivity
import com.selnotro.atwork.modules.setting.activity.DarkModeSettingActivity
import com.selnotro.atwork.modules.setting.activity.MessagePushSettingActivity
import com.selnotro.atwork.modules.setting.activity.DiscussionShieldHelperSettingActivity
import com.selnotro.atwork.modules.setting.activity.TextSizeSettingActivity
import com.selnotro.atwork.modules.setting.activity.W6sSettingActivity
import com.selnotro.atwork.modules.setting.adapter.W6sSettingListAdapter
import com.selnotro.atwork.modules.setting.component.W6sSettingItemDecoration
import com.selnotro.atwork.modules.vpn.activity.VpnListActivity
import com.selnotro.atwork.modules.vpn.service.WorkplusVpnManager
import com.selnotro.atwork.support.BackHandledFragment

/**
 * Builds one page of settings as a list: the top page by default, or the account-and-security page
 * when the argument names it. The entries of the chosen enum are filtered once into settingList.
 * That same list feeds the adapter and the item decoration, and its index is used for clicks, so
 * positions match across all three. A tap maps the entry to an activity intent and starts it. The
 * biometric entry starts its own activity, and entries with no screen do nothing.
 */
class W6sSettingFragment : BackHandledFragment(R.layout.fragment_biometric_authentication_group_settings) {

    private val binding by binding(FragmentBiometricAuthenticationGroupSettingsBinding::bind)

    private val settingList = ArrayList<W6sSetting>()

    private val isAccountAndSecure
        get() = W6sTopSetting.ACCOUNT_AND_SECURE.name == arguments?.getString(W6sSettingActivity.DATA_SETTING_PAGE)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleBiometricAuthentication.titleBarCommonTitle.setText(
            if (isAccountAndSecure) R.string.account_and_secure else R.string.setting)
        binding.titleBiometricAuthentication.titleBarCommonBack.setOnClickListener { onBackPressed() }

        // Both enums are W6sSetting, so one list type holds either page's entries in their
        // declared order.
        val candidates: List<W6sSetting> = if (isAccountAndSecure) W6sAccountAndSecureSetting.values().toList() else W6sTopSetting.values().toList()
        // An entry is kept only if it has a screen here and the setting page config does not mark
        // it invisible. The VPN entry also needs an organisation VPN, through hasScreen.
        candidates.filterTo(settingList) { hasScreen(it) && !AtworkConfig.SETTING_PAGE_CONFIG.isInvisible(it) }
        val adapter = W6sSettingListAdapter(settingList)
        // Positions index settingList, the same list the adapter shows, so a position maps
        // straight to its entry.
        adapter.setOnItemClickListener { _, _, position -> open(settingList[position]) }
        binding.rvSettingList.layoutManager = LinearLayoutManager(requireContext())
        // The decoration gets the list and a single group holding the whole list.
        binding.rvSettingList.addItemDecoration(W6sSettingItemDecoration(settingList, listOf(settingList)))
        binding.rvSettingList.adapter = adapter
    }

    /**
     * Returns false for entries with no screen in this fragment. For VPN it returns whether a VPN
     * is available at the time the list is built. Every other entry returns true.
     */
    private fun hasScreen(setting: W6sSetting) = when (setting) {
        W6sTopSetting.FONT_CARE, W6sTopSetting.RECOMMEND_TO_FRIEND, W6sAccountAndSecureSetting.MOBILE -> false
        W6sAccountAndSecureSetting.VPN -> WorkplusVpnManager.havingVpn()
        else -> true
    }

    /**
     * Maps the entry to an intent for its screen and starts it. Entries with no branch here, and
     * the biometric entry that starts itself, return before startActivity.
     */
    private fun open(setting: W6sSetting) {
        val context = requireContext()
        val intent = when (setting) {
            W6sTopSetting.ACCOUNT_AND_SECURE -> W6sSettingActivity.getAccountAndSecureIntent(context)
            W6sTopSetting.MESSAGE_PUSH -> MessagePushSettingActivity.getIntent(context)
            W6sTopSetting.DISCUSSION_HELPER -> DiscussionShieldHelperSettingActivity.getIntent(context)
            // The general entry opens the dark mode setting screen.
            W6sTopSetting.GENERAL -> DarkModeSettingActivity.getIntent(context)
            W6sTopSetting.FONT -> TextSizeSettingActivity.getIntent(context)
            W6sTopSetting.FEEDBACK -> FeedbackActivity.getIntent(context, null)
            W6sTopSetting.INFORM -> BatchInformationNumberSettingActivity.getIntent(context)
            W6sTopSetting.ABOUT -> AboutAtWorkActivity.getIntent(context)
            W6sAccountAndSecureSetting.ACCOUNT -> MyAccountActivity.getIntent(context)
            // Opens the change-password screen with false for its flag.
            W6sAccountAndSecureSetting.MODIFY_PWD -> ChangePasswordActivity.getIntent(context, false)
            W6sAccountAndSecureSetting.BIOMETRIC_AUTHENTICATION -> {
                // This entry starts its activity itself instead of giving back an intent, hence
                // the early return.
                BiometricAuthenticationGroupSettingActivity.startSetupBiometricAuthenticationGroupSettingsActivity(context)
                return
            }
            W6sAccountAndSecureSetting.VPN -> VpnListActivity.getIntent(context)
            W6sAccountAndSecureSetting.DEVICES -> LoginDeviceManagerActivity.getIntent(context)
            else -> return
        }
        startActivity(intent)
    }

    override fun onBackPressed(): Boolean {
        finish()
        return false
    }
}
