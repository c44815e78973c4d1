/*
 * Receives a hooked URL together with its UrlHook for native handling.
 */
package com.velbevan.webview.x5.tbs.inter

import org.apache.cordova.UrlHook

/**
 * H5和Native 的交互底层
 */
interface OnUrlHookCallback
{
    fun onHook(url: String, urlHook: UrlHook)
}
