/*
 * The VPN products an org can configure.
 */
package com.selnotro.atwork.infrastructure.model.organizationSetting;

public enum VpnType {

    OPENVPN,

    SANGFOR,

    IPSEC;

    /**
     * The type with exactly this name, or null for an unknown name.
     */
    public static VpnType lookUp(String name) {
        for (VpnType type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return null;
    }
}
