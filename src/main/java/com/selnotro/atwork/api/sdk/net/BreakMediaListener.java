/*
 * Told on the main thread once a download or upload has been broken off by its connect id.
 */
package com.selnotro.atwork.api.sdk.net;

public interface BreakMediaListener {
    void onFinish();
}
