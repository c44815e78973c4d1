/*
 * Called once switching the current organisation (and closing its VPN if one was open) is done.
 */
package com.selnotro.atwork.modules.vpn.listener;

public interface OnOrgSwitcherListener {

    void onFinished();
}
