/*
 * Callback for a request whose success carries the parsed data.
 */
package com.selnotro.atwork.api.sdk;

public interface BaseNetWorkListener<T> extends NetWorkFailListener {
    void onSuccess(T data);
}
