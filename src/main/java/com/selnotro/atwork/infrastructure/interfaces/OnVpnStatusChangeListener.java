/*
 * Told of the VPN connection's steps: the client set up or not, authentication passed or not, no
 * network, logged out.
 */
package com.selnotro.atwork.infrastructure.interfaces;

public interface OnVpnStatusChangeListener {

    void onInitFail(String description);

    void onInitSuccess();

    void onAuthFail(String description);

    void onAuthSuccess();

    void onNoNetwork();

    void onLogout();
}
