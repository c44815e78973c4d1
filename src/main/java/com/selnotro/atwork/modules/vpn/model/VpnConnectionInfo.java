/*
 * Address, port and credentials for one VPN connection, built with chained setters.
 */
package com.selnotro.atwork.modules.vpn.model;

/**
 * The fields are public and mutable. Each setter returns this, so a connection is built as
 * newInstance().setAddress(a).setPort(p).setUsername(u).setPassword(w). Unset strings stay null
 * and an unset port stays 0.
 */
public class VpnConnectionInfo {

    public String mAddress;
    public int mPort;
    public String mUsername;
    public String mPassword;

    /**
     * This is the same as calling the constructor. It only lets a chain start without new.
     */
    public static VpnConnectionInfo newInstance() {
        return new VpnConnectionInfo();
    }

    public VpnConnectionInfo setAddress(String address) {
        this.mAddress = address;
        return this;
    }

    public VpnConnectionInfo setPort(int port) {
        this.mPort = port;
        return this;
    }

    public VpnConnectionInfo setUsername(String username) {
        this.mUsername = username;
        return this;
    }

    public VpnConnectionInfo setPassword(String password) {
        this.mPassword = password;
        return this;
    }
}
