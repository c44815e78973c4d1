/*
 * Kinds of VPN authentication failure that VpnHelper tells apart in the VPN's error text.
 */
package com.selnotro.atwork.modules.vpn.model;

public enum VpnConnectError {
    UNKNOWN,
    USERNAME_OR_PWD_WRONG,
    TOO_FREQUENT
}
