/*
 * Told how logging in to the VPN again goes: started, succeeded or failed.
 */
package com.selnotro.atwork.infrastructure.interfaces;

public interface OnVpnReLoginListener {

    void onStartReLogin();

    void onReLoginSuccessful();

    void onReLoginFailed();
}
