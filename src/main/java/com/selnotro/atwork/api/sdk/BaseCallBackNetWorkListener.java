/*
 * Callback for a request whose success carries no data.
 */
package com.selnotro.atwork.api.sdk;

public interface BaseCallBackNetWorkListener extends NetWorkFailListener {
    void onSuccess();
}
