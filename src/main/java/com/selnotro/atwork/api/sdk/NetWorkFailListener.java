/*
 * The failure half shared by the network callbacks: an error code (the server's status, or the
 * HTTP code when the request never got a reply envelope) and its message.
 */
package com.selnotro.atwork.api.sdk;

public interface NetWorkFailListener {
    void networkFail(int errorCode, String errorMsg);
}
