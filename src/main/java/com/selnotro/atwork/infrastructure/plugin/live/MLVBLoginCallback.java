/*
 * Callback for a login result: success, or an error code with message.
 */
package com.selnotro.atwork.infrastructure.plugin.live;

public interface MLVBLoginCallback {
    void onSuccess();

    void onError(int errCode, String errInfo);
}
