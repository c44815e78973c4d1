/*
 * Receives the result of an asynchronous local query.
 */
package com.selnotro.atwork.manager.listener;

public interface BaseQueryListener<T> {
    void onSuccess(T result);
}
