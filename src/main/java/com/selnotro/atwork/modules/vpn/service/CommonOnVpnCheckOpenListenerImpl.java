/*
 * The usual VPN check listener: callers override ojbk with what runs once the VPN allows it, and a
 * failure shows the matching VPN authentication alert.
 */
package com.selnotro.atwork.modules.vpn.service;

import android.content.Context;

import com.selnotro.atwork.modules.vpn.listener.OnVpnCheckOpenListener;
import com.selnotro.atwork.modules.vpn.util.VpnHelper;

public class CommonOnVpnCheckOpenListenerImpl implements OnVpnCheckOpenListener {

    @Override
    public void ojbk() {
    }

    @Override
    public void fail(Context context, String description) {
        VpnHelper.authAlert(context, description);
    }
}
