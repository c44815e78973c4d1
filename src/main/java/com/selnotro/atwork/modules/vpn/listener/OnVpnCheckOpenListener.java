/*
 * Result of checking, and if needed opening, the VPN before an app is reached: ojbk lets the
 * caller go on, fail carries the reason the VPN could not be opened.
 */
package com.selnotro.atwork.modules.vpn.listener;

import android.content.Context;

public interface OnVpnCheckOpenListener {

    void ojbk();

    void fail(Context context, String description);
}
