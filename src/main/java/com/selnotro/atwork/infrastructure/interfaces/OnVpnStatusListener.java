/*
 * Told the VPN's current status when asked for it.
 */
package com.selnotro.atwork.infrastructure.interfaces;

public interface OnVpnStatusListener {

    void onVpnStatus(boolean isOpen);
}
