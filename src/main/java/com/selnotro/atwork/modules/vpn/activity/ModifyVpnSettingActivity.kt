/*
 * Hosts ModifyVpnSettingFragment for the VpnSettings passed in DATA_VPN_SETTINGS.
 */
package com.selnotro.atwork.modules.vpn.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.infrastructure.model.organizationSetting.VpnSettings
import com.selnotro.atwork.modules.vpn.fragment.ModifyVpnSettingFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class ModifyVpnSettingActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        // All intent extras become the fragment's arguments. That is how DATA_VPN_SETTINGS reaches
        // ModifyVpnSettingFragment, which reads it with getParcelable.
        return ModifyVpnSettingFragment().apply { arguments = intent.extras }
    }

    companion object {
        /**
         * getIntent writes this key and the fragment reads it, so both must keep using this
         * constant.
         */
        const val DATA_VPN_SETTINGS = "DATA_VPN_SETTINGS"

        @JvmStatic
        fun getIntent(context: Context, vpnSettings: VpnSettings): Intent {
            // The VpnSettings travels as an intent extra. The edited VPN is therefore the one
            // passed here, not a live object shared with the list.
            return Intent(context, ModifyVpnSettingActivity::class.java).putExtra(DATA_VPN_SETTINGS, vpnSettings)
        }
    }
}
