/*
 * The outcome of a query that may be answered locally (cache or database) or by the server:
 * localResult holds the local answer, httpResult the server's reply when one was asked for.
 */
package com.selnotro.atwork.manager.model;

import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult;

public class MultiResult<T> {

    public T localResult;

    public HttpResult httpResult;
}
