/*
 * Runs the synchronous multi-source query and returns the App it found. If no App is found, it
 * throws the result's HTTP error as an exception, so callers always get either a value or a
 * failure.
 */
package com.selnotro.atwork.modules.app.service

import android.content.Context

import com.selnotro.atwork.api.sdk.util.toException
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.modules.app.manager.AppManager

fun AppManager.queryAppFromMultiResult(context: Context, appId: String, orgCode: String?, forcedRemote: Boolean, ignoreIntercept: Boolean): App
        = queryAppMultiResultSync(context, appId, orgCode, forcedRemote, ignoreIntercept)
        .let {
            getAppFromMultiResult(it) ?: throw it.httpResult.toException()
        }
