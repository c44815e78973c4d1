/*
 * Whose credentials log in to an org's VPN: the user's own, one account the org shares, or ones
 * the user enters for this VPN.
 */
package com.selnotro.atwork.infrastructure.model.organizationSetting;

public enum VpnCredentialType {

    USER,

    GLOBAL,

    OTHER
}
